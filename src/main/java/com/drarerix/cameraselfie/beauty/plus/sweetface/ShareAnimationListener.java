/*
 * Only the end event does anything, and it updates the owning BaseShareFragment in a fixed order;
 * start and repeat are ignored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.view.animation.Animation;

/**
 * Listens for the end of the share animation, then removes the page.
 */
class ShareAnimationListener implements Animation.AnimationListener {
    final BaseShareFragment fragment;

    ShareAnimationListener(BaseShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared first so that code run from the callback already sees the animation as finished.
        this.fragment.animating = false;
        if (this.fragment.shareCallback != null) {
            this.fragment.shareCallback.onShareAnimationEnd();
        }
        // Runs last, after the callback, and whether or not a callback is set.
        this.fragment.removePage();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
