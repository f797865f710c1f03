// Stand-in for the outside ad SDK's (hwbusinesskit) ad listener; the stand-in SDK delivers no ads, so these
// are never called.
package com.meitu.hwbusinesskit.core.listener;

import android.view.View;

import com.meitu.hwbusinesskit.core.bean.AdData;

public abstract class OnAdListener {
    public void onAddThirdPartyNativeAdView(AdData adData, View parentView) {
    }

    public void onShowed(AdData adData) {
    }

    public void onClick(AdData adData) {
    }
}
