package com.drarerix.came.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * What the device allows: features that need a capable phone, and whether the camera's shutter
 * sound may be turned off.
 */
public class DeviceUtil {

    /**
     * Japan and Korea require the shutter sound.
     */
    public static boolean isShutterSoundForced(Context context) {
        return DeviceInfo.isJapan(context) || DeviceInfo.isKorea(context);
    }

    /**
     * The device itself forces the shutter sound (the system's config_camera_sound_forced).
     */
    public static boolean isShutterSoundForcedModel(Context context) {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_camera_sound_forced", "bool", "android");
        try {
            return id != 0 && system.getBoolean(id);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /**
     * Smart beauty needs a device above the low grade.
     */
    public static boolean isSmartBeautySupported(Context context) {
        return DeviceGradeUtil.isMiddleEnd() || DeviceGradeUtil.isHighEnd() || DeviceGradeUtil.isTopEnd();
    }
}
