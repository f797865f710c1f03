/*
 * Each tick writes the remaining time, as formatted by the activity, into the first price line of
 * the activity's binding. Finishing writes a zero time.
 */
package com.drarerix.came.billing.activity;

import android.os.CountDownTimer;

/**
 * Counts down to the end the subscription config gives, once a second.
 */
class CountdownTimer extends CountDownTimer {

    final SubscribeActivity activity;

    CountdownTimer(SubscribeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The activity's binding must be set before the timer starts, because every tick writes
        // into it.
        activity.binding.priceText1.setText(activity.formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        activity.binding.priceText1.setText("0:0:0");
    }
}
