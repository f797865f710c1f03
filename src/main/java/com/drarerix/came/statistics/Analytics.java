package com.drarerix.came.statistics;

import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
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

    public static void logEventWithParams(String eventId, Map<String, String> params) {
        log(TAG, eventId, params);
    }

    /**
     * Records an item the user owns; type names the kind of item (ar, filter, ...).
     */
    public static void logPurchase(String productId, String type) {
        log(TAG, "purchase", Collections.singletonMap(type, productId));
    }

    /**
     * A bought AR material: its group (0 when the group is not shown), whether the purchase was a
     * restore, and whether the camera was in video mode.
     */
    public static void logArPurchase(int groupNumber, boolean restored, boolean videoMode) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("group", groupNumber);
        params.put("restored", restored);
        params.put("video", videoMode);
        log(TAG, "ar_purchase", params);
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

    /**
     * The bundle's values by key; empty for no bundle.
     */
    static Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> values = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                values.put(key, bundle.get(key));
            }
        }
        return values;
    }

    static void log(String tag, String eventId, Map<?, ?> params) {
        Log.i(tag, params == null || params.isEmpty() ? eventId : eventId + " " + params);
    }
}
