/*
 * Stores wall-clock millisecond timestamps in static fields and passes elapsed times, with text
 * labels, to Debug.b under the "perf" tag.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import com.meitu.library.util.Debug.Debug;

//布局动画耗时
public class LayoutAnimTimer {

    private static long startTime;

    private static long initStartTime;

    private static long layoutStartTime;

    private static long animStartTime;

    private static int frameCount;

    public static void markLayoutStart() {
        layoutStartTime = System.currentTimeMillis();
    }

    public static void logLayoutTime() {
        // Both log methods subtract startTime, so markStart must run first; after reset, startTime
        // is 0 and the logged value is the raw current time.
        Debug.b("perf", "布局耗时=" + (System.currentTimeMillis() - startTime));
    }

    public static void logFrame() {
    }

    public static void markStep(int step) {
    }

    public static void markAnimStart() {
        animStartTime = System.currentTimeMillis();
    }

    public static void logAnimTime() {
        Debug.b("perf", "动画耗时=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Zeroes every timestamp and the frame counter.
     */
    public static void reset() {
        initStartTime = 0;
        layoutStartTime = 0;
        startTime = 0;
        frameCount = 0;
        animStartTime = 0;
    }

    public static void markStart() {
        startTime = System.currentTimeMillis();
    }
}
