package com.drarerix.cameraselfie.beauty.plus.sweetface.other;

import android.app.Activity;
import android.content.SharedPreferences;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionManager;

/**
 * Asks for a rating after a screen has been opened a number of times: every times-th opening the
 * active promotions (among them the review prompt) get a chance to show.
 */
public final class RateApp {
    private static final String PREFS = "rate_app";

    private RateApp() {
    }

    public static void showRateLater(Activity activity, int times, boolean selection) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        String key = activity.getClass().getName();
        int opened = prefs.getInt(key, 0) + 1;
        prefs.edit().putInt(key, opened).apply();
        if (times > 0 && opened % times == 0) {
            PromotionManager.getInstance().tryShow(activity, selection);
        }
    }
}
