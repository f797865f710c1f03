// Stand-in for the outside meitu crash fingerprint collector; this stand-in records and uploads nothing.
package com.meitu.crash.fingerprint;

import android.content.Context;

public class FingerprintCollector {
    private FingerprintCollector() {
    }

    /** Set-up in attachBaseContext. */
    public static void install(Context context) {
    }

    public static void collect(Thread.UncaughtExceptionHandler handler, Throwable throwable) {
    }
}
