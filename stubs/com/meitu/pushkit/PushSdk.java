// Stand-in for the outside push SDK: it starts, but no push service stands behind it, so the device
// never gets a push token and no push message arrives.
package com.meitu.pushkit;

import android.content.Context;

public final class PushSdk {

    private PushSdk() {
    }

    /** Starts the SDK, which would register the device with the push service. */
    public static void init(Context context) {
    }

    /** The device's push token, or null while it has none: no push service gives one here. */
    public static String getToken() {
        return null;
    }
}
