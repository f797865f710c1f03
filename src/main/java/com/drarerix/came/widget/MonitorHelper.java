/*
 * Starts monitoring through MonitorInitializer with the application and records that it ran. Both
 * methods lock on the class, so every thread sees the flag as set once start has returned.
 */
package com.drarerix.came.widget;

import com.meitu.library.application.BaseApplication;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.MonitorInitializer;

/**
 * Starts the app's monitoring once per run.
 */
public class MonitorHelper {

    private static boolean started;

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized void start() {
        MonitorInitializer.init(BaseApplication.getApplication());
        started = true;
    }
}
