package com.drarerix.came.statistics;

import android.util.Log;

/**
 * What happened to the launch ad in this run: whether it was shown and when. Every change is
 * logged.
 */
public class StartAdStatistics {

    private static final String TAG = "StartAdStatistics";
    private static final StartAdStatistics INSTANCE = new StartAdStatistics();

    private long showTime;

    public static StartAdStatistics getInstance() {
        return INSTANCE;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
        Log.i(TAG, "show time " + showTime);
    }

    public void setShown(boolean shown) {
        Log.i(TAG, "shown " + shown + " at " + showTime);
    }
}
