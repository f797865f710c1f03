/*
 * Wraps one private preferences file for promotion counters and flags. Each getter opens the file
 * through prefs and gives false or 0 for a key that is missing. Each setter writes a single key
 * with apply.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counters and flags of the promotion items, kept in their own preferences file.
 */
public final class PromotionPrefs {
    private static final String NAME = "promotion_prefs";

    private PromotionPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * SharedPreferences throws ClassCastException when a key stored as a boolean is read with
     * getInt, so each key must keep one type.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
