/*
 * Stores the most recent server response text under one key of a private preferences file; each
 * call replaces the previous value, and the write is applied in the background.
 */
package shared.common.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Cached server responses.
 */
public class CachePrefs {

    private static final String NAME = "cache_prefs";
    private static final String KEY_LAST_RESPONSE = "last_response";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setLastResponse(Context context, String response) {
        prefs(context).edit().putString(KEY_LAST_RESPONSE, response).apply();
    }
}
