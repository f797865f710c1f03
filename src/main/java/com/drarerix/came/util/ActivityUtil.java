/*
 * Sets the animation of a screen change that was just started or finished.
 */
package com.drarerix.came.util;

import android.app.Activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Screen transitions: call right after startActivity or finish.
 */
public class ActivityUtil {

    public static void afterStart(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The slide pair is the app's own resource, unlike the platform fade in afterStart.
     */
    public static void overrideExitTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
}
