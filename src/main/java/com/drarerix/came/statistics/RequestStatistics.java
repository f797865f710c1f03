package com.drarerix.came.statistics;

/**
 * Counts requests the app starts (ad requests, model downloads). Logged only.
 */
public class RequestStatistics {

    private static final String TAG = "RequestStatistics";

    public static void logRequest(String requestName) {
        Analytics.log(TAG, requestName, null);
    }
}
