/*
 * Runs when the effect name's fade finishes and sets the label to GONE, so it leaves the layout
 * instead of staying at zero alpha.
 */
package com.drarerix.came.beautymain.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the effect name once it has faded out.
 */
class EffectNameAnimationListener implements Animation.AnimationListener {
    final SoftFocusFragment fragment;

    EffectNameAnimationListener(SoftFocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Nothing is done while the fragment's text view is null.
        if (fragment.defocusNameText != null) {
            fragment.defocusNameText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
