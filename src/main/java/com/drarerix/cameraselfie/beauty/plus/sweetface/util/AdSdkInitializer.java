package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.Application;

/**
 * Starts the ad SDK. The app is built without an ad network, so nothing is started and no ad is
 * shown.
 */
public final class AdSdkInitializer {

    private AdSdkInitializer() {
    }

    public static void init(Application application) {
        // no ad network: nothing to start
    }
}
