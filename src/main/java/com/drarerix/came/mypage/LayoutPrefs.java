package com.drarerix.came.mypage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How the user likes the album laid out: grid or grouped by date, and how many columns.
 */
public final class LayoutPrefs {

    private static final String PREFS_NAME = "my_page_layout";
    private static final String KEY_LAYOUT_TYPE = "layout_type";
    private static final String KEY_COLUMN_COUNT = "column_count";
    /**
     * Used whenever no column count has been saved yet.
     */
    private static final int DEFAULT_COLUMN_COUNT = 4;

    private LayoutPrefs() {
    }

    public static void saveLayoutType(Context context, int type) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate read already returns the new value.
        prefs(context).edit().putInt(KEY_LAYOUT_TYPE, type).apply();
    }

    public static int getLayoutType(Context context) {
        // Defaults to 0, which the adapter shows as one grid without date headers.
        return prefs(context).getInt(KEY_LAYOUT_TYPE, 0);
    }

    public static void saveColumnCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_COLUMN_COUNT, count).apply();
    }

    public static int getColumnCount(Context context) {
        return prefs(context).getInt(KEY_COLUMN_COUNT, DEFAULT_COLUMN_COUNT);
    }

    /**
     * Every accessor opens the same private preferences file, so the layout type and column count
     * are stored side by side.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
