/*
 * Static accessors for dialog state stored through one lazily created SharedPrefsHelper under a
 * fixed preferences name: a first-time flag, a first-cancel timestamp and a show-dialog flag. Each
 * accessor returns a fixed value on a null context instead of touching storage.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.playservices;

import android.content.Context;

import com.drarerix.came.util.common.SharedPrefsHelper;

public class PrivacyPrefs extends SharedPrefsHelper {

    private static final String PREFS_NAME = "GCM_CONFIG";
    private static final String FIRST_TIME_KEY = "IS_FIRST_TIME_TP";
    private static final String FIRST_CANCEL_TIME_KEY = "FIRST_CANCEL_TIME";
    private static final String SHOW_DIALOG_KEY = "IS_NEED_SHOW_DIALOG";
    /**
     * Created on the first accessor call with that call's context and reused afterward, so
     * contexts passed by later calls are not used to build it.
     */
    private static PrivacyPrefs instance;

    public PrivacyPrefs(Context context, String spName) {
        super(context, spName);
    }

    private static SharedPrefsHelper getPrefs(Context context) {
        if (instance == null) {
            instance = new PrivacyPrefs(context, PREFS_NAME);
        }
        return instance;
    }

    public static void setFirstTime(Context context, boolean value) {
        if (context == null) {
            return;
        }
        SharedPrefsHelper prefs = getPrefs(context);
        prefs.putBoolean(FIRST_TIME_KEY, value);
    }

    public static boolean isFirstTime(Context context) {
        if (context == null) {
            return false;
        }
        SharedPrefsHelper prefs = getPrefs(context);
        // Defaults to true, so a fresh install counts as the first time.
        return prefs.getBoolean(FIRST_TIME_KEY, true);
    }

    public static void setFirstCancelTime(Context context, long value) {
        if (context == null) {
            return;
        }
        SharedPrefsHelper prefs = getPrefs(context);
        prefs.putLong(FIRST_CANCEL_TIME_KEY, value);
    }

    public static long getFirstCancelTime(Context context) {
        if (context == null) {
            // Zero also serves as the no-dismissal-recorded marker that the dialog helper checks.
            return 0;
        }
        SharedPrefsHelper prefs = getPrefs(context);
        return prefs.getLong(FIRST_CANCEL_TIME_KEY, 0L);
    }

    public static void setNeedShowDialog(Context context, boolean value) {
        if (context == null) {
            return;
        }
        SharedPrefsHelper prefs = getPrefs(context);
        prefs.putBoolean(SHOW_DIALOG_KEY, value);
    }

    public static boolean isNeedShowDialog(Context context) {
        if (context == null) {
            // A null context reads as false here, so the helper shows nothing.
            return false;
        }
        SharedPrefsHelper prefs = getPrefs(context);
        return prefs.getBoolean(SHOW_DIALOG_KEY, true);
    }
}
