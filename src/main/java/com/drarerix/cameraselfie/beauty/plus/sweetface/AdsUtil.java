package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;

/**
 * Interstitial ads of the home screen. The app is built without an ad network, so no ad is ever
 * loaded or shown and the calls return at once.
 */
final class AdsUtil {

    private AdsUtil() {
    }

    static void start(Activity activity) {
        // no ad network
    }

    static void loadAds(Activity activity, String placement) {
        // no ad network: nothing to load
    }

    static void loadAndRunads(Activity activity, String placement) {
        // no ad network: nothing to show
    }
}
