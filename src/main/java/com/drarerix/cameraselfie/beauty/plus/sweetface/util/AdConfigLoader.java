package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

/**
 * Loads the ad placement config. The app is built without an ad network, so there is no config to
 * load and no ad is ever placed.
 */
public final class AdConfigLoader {

    private AdConfigLoader() {
    }

    public static void load() {
        // no ad network: nothing to load
    }
}
