package com.drarerix.came.statistics;

import android.content.Context;

/**
 * App events meant for the social network's app statistics. Logged only.
 */
public class FbEventLogger {

    private static final String TAG = "FbEventLogger";

    public static void logEvent(Context context, String eventName) {
        Analytics.log(TAG, eventName, null);
    }
}
