package com.drarerix.came.statistics;

import android.content.Context;

import java.util.Map;

/**
 * Event logging for screens that hold a Context. Logged only.
 */
public class StatisticsHelper {

    private static final String TAG = "StatisticsHelper";

    public static void logEvent(Context context, String eventId, Map<?, ?> params) {
        Analytics.log(TAG, eventId, params);
    }
}
