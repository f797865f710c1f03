package com.drarerix.came.util;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

/**
 * Startup bookkeeping: init() is called when the Application has finished onCreate and logs how
 * long the process took to get there.
 */
public class StartupConfig {

    private static final String TAG = "Startup";

    public static void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.i(TAG, "application ready after " + (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) + " ms");
        }
    }
}
