package com.drarerix.came.beautymain.utils;

import android.app.Activity;

import com.drarerix.came.billing.activity.SubscribeActivity;

/**
 * The beauty editor's promotion of the subscription.
 */
public final class BeautyPromoUtils {

    private static final BeautyPromoUtils INSTANCE = new BeautyPromoUtils();

    private BeautyPromoUtils() {
    }

    public static BeautyPromoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the subscription page, telling it the editor's promotion led there.
     */
    public void show(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            SubscribeActivity.startWithSource(activity, "beauty_promo");
        }
    }
}
