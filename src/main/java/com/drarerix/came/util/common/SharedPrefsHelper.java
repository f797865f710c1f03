/*
 * Wraps one private SharedPreferences file that is opened once in the constructor and kept, with
 * boolean and long reads and writes on it.
 */
package com.drarerix.came.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file; subclasses give the file's name and keys.
 */
public class SharedPrefsHelper {

    private final SharedPreferences prefs;

    public SharedPrefsHelper(Context context, String spName) {
        // Opening the file through the application context keeps the held preferences from pinning
        // an Activity that was passed in.
        prefs = context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply() saves asynchronously, and no write result is reported.
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }
}
