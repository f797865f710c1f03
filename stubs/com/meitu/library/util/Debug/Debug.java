// Stand-in for the outside meitu logging library: writes to android.util.Log under the caller's tag.
package com.meitu.library.util.Debug;

import android.util.Log;

public class Debug {
    private static final String TAG = "Debug";

    private Debug() {
    }

    /** Logs a throwable at warning level under the given tag. */
    public static void a(String tag, Throwable t) {
        Log.w(tag, t);
    }

    /** Debug-level message. */
    public static void b(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Debug-level message under the default tag. */
    public static void b(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Logs a throwable with its stack trace. */
    public static void c(Throwable t) {
        Log.w(TAG, t);
    }

    /** Verbose-level message. */
    public static void d(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    /** Info-level message. */
    public static void h(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Info-level message under the default tag. */
    public static void h(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
