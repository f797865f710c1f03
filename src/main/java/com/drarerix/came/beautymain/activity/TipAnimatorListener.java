package com.drarerix.came.beautymain.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The tip telling to tap a face part goes away when it has faded out.
 */
class TipAnimatorListener extends AnimatorListenerAdapter {
    final MainActivityBeauty activity;
    private boolean canceled;

    TipAnimatorListener(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            activity.clickWhereTips.setVisibility(View.GONE);
            activity.clickWhereTips.setAlpha(1f);
        }
    }
}
