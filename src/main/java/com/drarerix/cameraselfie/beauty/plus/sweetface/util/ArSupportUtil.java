package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import com.meitu.library.application.BaseApplication;

import app.common.prefs.AppPrefs;

/**
 * Whether this device can run the AR stickers, which need OpenGL ES 3.0.
 */
public final class ArSupportUtil {
    private static final int GLES_3 = 0x30000;

    private ArSupportUtil() {
    }

    public static boolean isArSupported() {
        Context context = BaseApplication.getApplication();
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= GLES_3;
    }

    /**
     * Downloaded AR materials can be deleted where AR runs and is switched on.
     */
    public static boolean isArDeleteSupported() {
        return isArSupported() && AppPrefs.isArOn(BaseApplication.getApplication());
    }
}
