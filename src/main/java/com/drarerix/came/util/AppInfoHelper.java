package com.drarerix.came.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Steps run once when the app starts after an upgrade.
 */
public class AppInfoHelper {

    private static final String TAG = "AppInfoHelper";

    /**
     * Cached files of the previous version (web pages, thumbnails) are dropped; they are made
     * again on demand.
     */
    public static void migrateData(Context context, int lastVersionCode) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        Log.i(TAG, "cache of version " + lastVersionCode + " cleared");
    }

    /**
     * Every setting keeps its name and format across versions, so nothing is converted.
     */
    public static void migratePrefs(Context context, int lastVersionCode) {
        Log.i(TAG, "settings of version " + lastVersionCode + " kept as they are");
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
