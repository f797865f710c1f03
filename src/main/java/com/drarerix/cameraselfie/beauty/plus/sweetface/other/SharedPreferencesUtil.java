/*
 * Stores and reads boolean flags under caller-chosen keys in one private preferences file.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named on/off tags of the app, kept in their own preferences file.
 */
public final class SharedPreferencesUtil {
    private static final String NAME = "app_tags";

    private SharedPreferencesUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setTagEnable(Context context, String tag, boolean enable) {
        // apply writes to disk in the background, but a following isTagEnable already sees the new
        // value in memory.
        prefs(context).edit().putBoolean(tag, enable).apply();
    }

    public static boolean isTagEnable(Context context, String tag, boolean defaultValue) {
        return prefs(context).getBoolean(tag, defaultValue);
    }
}
