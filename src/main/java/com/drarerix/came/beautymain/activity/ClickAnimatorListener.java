/*
 * Hides the activity's clickAnimView when the animator this listens to ends; onAnimationEnd also
 * runs after a cancel, so a cancelled animation hides it too.
 */
package com.drarerix.came.beautymain.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The tap feedback goes away when it has played.
 */
class ClickAnimatorListener extends AnimatorListenerAdapter {
    final MainActivityBeauty activity;

    ClickAnimatorListener(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.clickAnimView.setVisibility(View.GONE);
    }
}
