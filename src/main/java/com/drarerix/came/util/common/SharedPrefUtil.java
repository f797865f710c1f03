/*
 * Static reads and writes of string and long values in a SharedPreferences file chosen by name on
 * each call, opened in private mode. The context and file name are given on each call, and nothing
 * is held between calls.
 */
package com.drarerix.came.util.common;

import android.content.Context;

/**
 * Values kept in a named SharedPreferences file.
 */
public class SharedPrefUtil {

    public static String getString(Context context, String prefName, String key) {
        // A key that was never written reads as an empty string, not null.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String prefName, String key, String value) {
        // apply() writes to disk in the background. A read in this process sees the new value at
        // once.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String prefName, String key, long defValue) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void putLong(Context context, String prefName, String key, long value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
