package com.drarerix.came.billing.activity;

import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Counts down the new-user discount window as CountdownTimer does. When it ends the offer line
 * gives way to the plain title.
 */
class DiscountCountdownTimer extends CountdownTimer {

    DiscountCountdownTimer(SubscribeActivity activity, long millisInFuture, long countDownInterval) {
        super(activity, millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        activity.binding.priceText1.setVisibility(View.INVISIBLE);
        activity.binding.periodText.setText(R.string.sub_access_features);
    }
}
