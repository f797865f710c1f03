package com.drarerix.came.beautymain.fragment;

import android.animation.ValueAnimator;

/**
 * Fades the mask over the photo in during the first second and out in the rest.
 */
class MaskAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SoftFocusFragment fragment;

    MaskAlphaUpdateListener(SoftFocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        float alpha = value <= 1f ? value : Math.max(0f, 1f - (value - 1f) / 0.8f);
        if (fragment.transMask != null) {
            fragment.transMask.setAlpha(alpha);
        }
    }
}
