/*
 * Pulses the view's alpha from full to half and back, each way in 800 ms, until stopTips cancels
 * it and restores full opacity.
 */
package com.drarerix.came.beautymain.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The help tip of the beauty editor: it pulses gently until it is tapped or stopped.
 */
public class BeautyTipsAnimatorView extends FrameLayout {

    private ObjectAnimator pulse;

    public BeautyTipsAnimatorView(Context context) {
        this(context, null);
    }

    public BeautyTipsAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTips() {
        // Cancelling any earlier pulse first keeps two animators from driving alpha at once.
        stopTips();
        pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    public void stopTips() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
        // A cancelled pulse leaves alpha where it stopped, so it is set back to opaque.
        setAlpha(1f);
    }
}
