/*
 * Shows a view found by resource name on the given activity, then hides it again after about 1.5
 * seconds and finishes that activity.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.libbackads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.cameraselfie.beauty.plus.sweetface.other.ModUtils;

public class BackAdsUtils {
    public static void funBackBoosterToMain(final Activity mActivity,
                                            String rl_BecomeVIP) {
        // The named view must exist in the activity's layout and be a ViewGroup. Otherwise
        // findViewById returns null or the cast on the next line fails.
        int id = ModUtils.findViewId(mActivity, rl_BecomeVIP);
        final ViewGroup vg_backads = (ViewGroup)mActivity.findViewById(id);
        vg_backads.setVisibility(View.VISIBLE);
        // Show the overlay briefly, then hide it and close the activity
        new CountDownTimer(1500,1000){

            @Override
            public void onTick(long millisUntilFinished) {

            }

            // With a 1500 ms total and a 1000 ms interval, onTick does nothing and onFinish runs
            // once, after the full 1.5 seconds.
            @Override
            public void onFinish() {
                vg_backads.setVisibility(View.GONE);
                mActivity.finish();
            }
        }.start();

    }
}
