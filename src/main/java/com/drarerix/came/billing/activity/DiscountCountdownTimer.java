package com.drarerix.came.billing.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Counts down the new-user discount window. When it ends the offer line gives way to the plain
 * title.
 */
class DiscountCountdownTimer extends CountDownTimer {

    final SubscribeActivity activity;

    DiscountCountdownTimer(SubscribeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.binding.priceText1.setText(activity.formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        activity.binding.priceText1.setVisibility(View.INVISIBLE);
        activity.binding.periodText.setText(R.string.sub_access_features);
    }
}
