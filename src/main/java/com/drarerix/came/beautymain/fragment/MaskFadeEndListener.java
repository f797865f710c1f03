/*
 * Ends the mask fade by setting the overlay to GONE, so once its alpha has run down it neither
 * draws nor takes touches.
 */
package com.drarerix.came.beautymain.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the mask over the photo when its fade ends.
 */
class MaskFadeEndListener extends AnimatorListenerAdapter {
    final SoftFocusFragment fragment;

    MaskFadeEndListener(SoftFocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skipped while the overlay field is null.
        if (fragment.transMask != null) {
            fragment.transMask.setVisibility(View.GONE);
        }
    }
}
