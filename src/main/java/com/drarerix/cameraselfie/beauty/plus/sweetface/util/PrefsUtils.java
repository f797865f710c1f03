package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Default values of the app's own settings.
 */
public final class PrefsUtils {
    private static final String KEY_FIRST_START_TIME = "first_start_time";

    private PrefsUtils() {
    }

    /**
     * Writes the values that must exist from the first start on; values already stored are kept.
     */
    public static void initDefaults(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.contains(KEY_FIRST_START_TIME)) {
            prefs.edit().putLong(KEY_FIRST_START_TIME, System.currentTimeMillis()).apply();
        }
    }
}
