package com.drarerix.came.util;

import android.content.Context;

/**
 * Whether a camera/editing session is running, kept across process restarts.
 */
public class SessionFlags {

    private static final String PREFS_NAME = "session_flags";

    public static void setActive(Context context, boolean active) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("active", active).apply();
    }
}
