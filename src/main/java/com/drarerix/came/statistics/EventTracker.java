/*
 * Forwards each event name and any params to Analytics.log under its own tag, ignoring the
 * Context, so the events reach only the log.
 */
package com.drarerix.came.statistics;

import android.content.Context;

import java.util.Map;

/**
 * Marketing events (install, loyalty). Logged only.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    public static void logEvent(Context context, String eventName) {
        Analytics.log(TAG, eventName, null);
    }

    public static void logEvent(Context context, String eventName, Map<?, ?> params) {
        Analytics.log(TAG, eventName, params);
    }
}
