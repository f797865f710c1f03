package com.drarerix.came.statistics;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * App events meant for the social network's app statistics. Logged only.
 */
public class FbEventLogger {

    private static final String TAG = "FbEventLogger";

    public static void logEvent(Context context, String eventName) {
        Analytics.log(TAG, eventName, null);
    }

    /**
     * An event with a value to sum (a price) and its parameters.
     */
    public static void logPurchase(Context context, String eventName, double valueToSum, Bundle params) {
        Map<String, Object> values = Analytics.toMap(params);
        values.put("value", valueToSum);
        Analytics.log(TAG, eventName, values);
    }
}
