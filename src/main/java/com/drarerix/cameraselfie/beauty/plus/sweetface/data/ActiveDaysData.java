package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

/**
 * The launch record of the current 7-day window, stored as JSON: a is the window's start time in
 * milliseconds, b the launches counted in it, c whether the "active 3 times" event was logged.
 */
public class ActiveDaysData {
    public long a;
    public int b;
    public boolean c;
}
