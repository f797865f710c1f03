package com.drarerix.came.statistics;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

/**
 * The app's analytics front. Events are written to the log only; nothing is sent anywhere.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public static void logEvent(String eventId) {
        log(TAG, eventId, null);
    }

    public static void logEvent(String eventId, String key, String value) {
        log(TAG, eventId, Collections.singletonMap(key, value));
    }

    /**
     * Records an item the user owns; type names the kind of item (ar, filter, ...).
     */
    public static void logPurchase(String productId, String type) {
        log(TAG, "purchase", Collections.singletonMap(type, productId));
    }

    public static void onPageStart(String page) {
        log(TAG, "page_start", Collections.singletonMap("page", page));
    }

    public static void onPageEnd(String page) {
        log(TAG, "page_end", Collections.singletonMap("page", page));
    }

    /**
     * The analytics group id is handed out by an analytics server. This front talks to none, so
     * there is no id.
     */
    public static String getGid() {
        return null;
    }

    public static void onUserLoaded() {
        log(TAG, "user_loaded", null);
    }

    static void log(String tag, String eventId, Map<?, ?> params) {
        Log.i(tag, params == null || params.isEmpty() ? eventId : eventId + " " + params);
    }
}
