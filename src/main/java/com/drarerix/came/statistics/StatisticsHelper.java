/*
 * Sends each event to Analytics.log under one tag, with its parameters as a map: none, a given
 * map, one key/value pair, or a Bundle turned into a map by Analytics.toMap. No overload uses the
 * Context argument.
 */
package com.drarerix.came.statistics;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.Map;

/**
 * Event logging for screens that hold a Context. Logged only.
 */
public class StatisticsHelper {

    private static final String TAG = "StatisticsHelper";

    public static void logEvent(Context context, String eventId) {
        Analytics.log(TAG, eventId, null);
    }

    public static void logEvent(Context context, String eventId, Map<?, ?> params) {
        Analytics.log(TAG, eventId, params);
    }

    public static void logEventWithParam(Context context, String eventId, String key, String value) {
        // The single-entry map holds exactly one pair and cannot be changed.
        Analytics.log(TAG, eventId, Collections.singletonMap(key, value));
    }

    public static void logEventWithBundle(Context context, String eventId, Bundle bundle) {
        Analytics.log(TAG, eventId, Analytics.toMap(bundle));
    }
}
