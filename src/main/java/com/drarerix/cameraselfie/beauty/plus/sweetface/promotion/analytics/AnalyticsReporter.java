package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.analytics;

import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.statistics.Analytics;

import java.util.List;
import java.util.Map;

/**
 * Reports what was used on a picture saved from the beauty editor.
 */
public final class AnalyticsReporter {
    private static final String EVENT_BEAUTY_SAVE = "beauty_save_features";

    private AnalyticsReporter() {
    }

    /**
     * Sends params as one event, when the picture has at least one edit step.
     */
    public static void report(Map<String, String> params, List<ImageStackModel> steps) {
        if (params == null || steps == null || steps.isEmpty()) {
            return;
        }
        Analytics.logEventWithParams(EVENT_BEAUTY_SAVE, params);
    }
}
