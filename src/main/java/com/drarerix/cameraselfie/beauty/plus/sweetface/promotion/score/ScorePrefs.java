/*
 * Keeps one counter in its own private preferences file: how many times the rating dialog was
 * shown. getShowCount reads it, giving 0 when nothing was stored yet, and setShowCount overwrites
 * it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.score;

import android.content.Context;

/**
 * How often the rating dialog was shown.
 */
public final class ScorePrefs {
    private static final String NAME = "score_prefs";
    private static final String KEY_SHOW_COUNT = "show_count";

    private ScorePrefs() {
    }

    public static int getShowCount(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(KEY_SHOW_COUNT, 0);
    }

    public static void setShowCount(Context context, int count) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(KEY_SHOW_COUNT, count).apply();
    }
}
