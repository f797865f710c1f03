// Stand-in for the outside ad SDK (hwbusinesskit) itself: it starts and is asked to load and show the
// app's ad slots, but no ad network stands behind it, so no slot ever holds an ad and nothing is shown.
package com.meitu.hwbusinesskit.core;

import android.content.Context;

import com.meitu.hwbusinesskit.core.bean.AdData;

public final class AdSdk {

    private AdSdk() {
    }

    /** Starts the SDK. */
    public static void init(Context context) {
    }

    /** Fetches the SDK's slot config; no ad network gives one here. */
    public static void loadConfig(Context context) {
    }

    /** Asks the network for an ad in the slot; none comes. */
    public static void load(String slot) {
    }

    /** The ad loaded in the slot, or null: no ad ever loads. */
    public static AdData getAd(String slot) {
        return null;
    }

    /** Shows a loaded full screen ad; true when it shows. There is never one to show. */
    public static boolean show(Context context, AdData adData) {
        return false;
    }
}
