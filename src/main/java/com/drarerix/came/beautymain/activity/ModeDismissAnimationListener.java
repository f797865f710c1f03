package com.drarerix.came.beautymain.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the panel of the old pen mode has slid away, the new mode is set and its panel slides in.
 */
class ModeDismissAnimationListener implements Animation.AnimationListener {
    final MagicActivity activity;
    final View dismissView;
    final int mode;

    ModeDismissAnimationListener(MagicActivity activity, View dismissView, int mode) {
        this.activity = activity;
        this.dismissView = dismissView;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dismissView.setVisibility(View.GONE);
        activity.setMode(mode);
        // showMode starts the next switch step, which it refuses while a switch is in progress.
        activity.modeSwitching = false;
        activity.showMode(mode);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
