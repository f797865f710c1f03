package com.drarerix.came.util;

import android.os.SystemClock;

/**
 * Times one editing session, from the moment it is made.
 */
public class EditTimer {

    private final long startTime = SystemClock.elapsedRealtime();

    /**
     * A timer started now.
     */
    public static EditTimer getInstance() {
        return new EditTimer();
    }

    /**
     * Milliseconds since the timer was made.
     */
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
