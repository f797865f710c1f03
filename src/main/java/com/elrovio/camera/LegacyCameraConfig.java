package com.elrovio.camera;

import android.content.Context;
import android.content.SharedPreferences;

import com.meitu.library.application.BaseApplication;

/**
 * The camera settings that versions before 70095 kept in their own preferences file. An upgrade
 * from such a version drops them, so the camera starts from the current defaults.
 */
public class LegacyCameraConfig {

    private static final String PREFS_NAME = "camera_config";

    private static SharedPreferences getPrefs() {
        return BaseApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True while the old file still holds any setting.
     */
    public static boolean needsReset() {
        return !getPrefs().getAll().isEmpty();
    }

    public static void reset() {
        getPrefs().edit().clear().apply();
    }
}
