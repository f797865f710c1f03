package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;

import com.meitu.hwbusinesskit.core.AdSdk;
import com.meitu.hwbusinesskit.core.bean.AdData;

/**
 * Interstitial ads of the home screen, each in its placement of the ad SDK. An ad shows when the
 * SDK has one loaded; after each try the placement is loaded again for the next one.
 */
final class AdsUtil {

    private AdsUtil() {
    }

    static void start(Activity activity) {
        AdSdk.init(activity.getApplicationContext());
    }

    static void loadAds(Activity activity, String placement) {
        AdSdk.load(placement);
    }

    static void loadAndRunads(Activity activity, String placement) {
        AdData ad = AdSdk.getAd(placement);
        if (ad != null) {
            AdSdk.show(activity, ad);
        }
        AdSdk.load(placement);
    }
}
