package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import com.meitu.hwbusinesskit.core.AdSdk;
import com.meitu.library.application.BaseApplication;

/**
 * Has the ad SDK fetch its placement config, which says which slots get ads.
 */
public final class AdConfigLoader {

    private AdConfigLoader() {
    }

    public static void load() {
        AdSdk.loadConfig(BaseApplication.getApplication());
    }
}
