/*
 * Passes each trace message, under a fixed tag, to Debug.b.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.meitu.library.util.Debug.Debug;

public class TraceHelper {
    private static final String TAG = "BeautyPlusTraceHelper";

    public static void trace(String message) {
        Debug.b(TAG, message);
    }
}
