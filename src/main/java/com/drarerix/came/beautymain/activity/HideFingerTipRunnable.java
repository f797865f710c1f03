package com.drarerix.came.beautymain.activity;

/**
 * Hides the finger that points at a face part, once its time is up.
 */
class HideFingerTipRunnable implements Runnable {
    final MainActivityBeauty activity;

    HideFingerTipRunnable(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideFingerTips();
    }
}
