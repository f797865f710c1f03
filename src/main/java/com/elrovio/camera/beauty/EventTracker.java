package com.elrovio.camera.beauty;

import android.os.SystemClock;

/**
 * Times a save of the movie screen: reset when the save starts, read when it ends.
 */
class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private long startTime = SystemClock.elapsedRealtime();

    static EventTracker getInstance() {
        return INSTANCE;
    }

    void reset() {
        startTime = SystemClock.elapsedRealtime();
    }

    long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
