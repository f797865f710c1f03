package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.settings;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.storage.PromotionPrefs;

/**
 * The on/off switches of the promotions, stored with the promotion prefs. A switch that was never
 * set, or has no key, is off.
 */
public final class PromotionSwitch {

    private PromotionSwitch() {
    }

    public static boolean isOn(Context context, String key) {
        return context != null && key != null && PromotionPrefs.getBoolean(context, key);
    }
}
