package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.Application;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.hwbusinesskit.core.AdSdk;

/**
 * Starts the ad SDK and has it load the ad shown after a save.
 */
public final class AdSdkInitializer {

    private AdSdkInitializer() {
    }

    public static void init(Application application) {
        AdSdk.init(application);
        AdSdk.load(application.getString(R.string.ad_slot_selfiesave));
    }
}
