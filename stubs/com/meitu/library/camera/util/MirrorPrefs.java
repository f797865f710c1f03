// Stand-in for the outside meitu camera library's mirror setting: kept in SharedPreferences.
package com.meitu.library.camera.util;

import android.content.Context;

public class MirrorPrefs {
    private static final String PREFS_NAME = "camera_mirror";
    private static final String KEY_MIRROR = "front_mirror_enabled";

    private MirrorPrefs() {
    }

    public static boolean isMirrorEnabled(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_MIRROR, true);
    }

    public static void setMirrorEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_MIRROR, enabled).apply();
    }
}
