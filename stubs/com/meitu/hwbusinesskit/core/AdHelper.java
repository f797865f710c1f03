// Stand-in for the outside ad SDK's (hwbusinesskit) per-screen ad helper. The stand-in SDK delivers no
// ads, so there is never a third-party view to add or a click to report.
package com.meitu.hwbusinesskit.core;

import android.app.Activity;
import android.view.View;

import com.meitu.hwbusinesskit.core.bean.AdData;

public class AdHelper {

    public static AdHelper getAdHelper(Activity activity) {
        return new AdHelper();
    }

    public void addNativeAdView(AdData adData, View parentView) {
    }

    public void onAdClick(AdData adData) {
    }
}
