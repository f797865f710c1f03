package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import com.drarerix.came.statistics.Analytics;

/**
 * Reports each time the home page comes into view.
 */
public class StatsTracker {
    private static final String EVENT_HOME_APPEAR = "homepageappr";

    public void track() {
        Analytics.logEvent(EVENT_HOME_APPEAR);
    }
}
