/*
 * Finishes the cover fade started by VideoBannerViewHolder. When the alpha animation ends, it
 * hides the cover image and clears the animation.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.view.View;
import android.view.animation.Animation;

class BannerFadeOutListener implements Animation.AnimationListener {
    final VideoBannerViewHolder holder;

    BannerFadeOutListener(VideoBannerViewHolder videoBannerViewHolder) {
        this.holder = videoBannerViewHolder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE is needed because a view animation does not change the view's real alpha; without
        // it the cover would show again once the animation ends.
        this.holder.coverImage.setVisibility(View.GONE);
        this.holder.coverImage.clearAnimation();
    }
}
