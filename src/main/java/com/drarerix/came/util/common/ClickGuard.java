package com.drarerix.came.util.common;

import android.os.SystemClock;

/**
 * Drops a click that follows the previous one too closely (a double tap).
 */
public class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = Long.MIN_VALUE / 2;

    public static boolean isFastClick() {
        return isFastClick(MIN_INTERVAL_MS);
    }

    /**
     * True when this click comes less than intervalMs after the last click that was let through.
     * A check at the very instant of that click belongs to the same click (a handler that checks
     * again), so it is let through too.
     */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now != lastClickTime && now - lastClickTime < intervalMs;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
