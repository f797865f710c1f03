/*
 * Ties an endless alpha animation to the window: a fresh one starts on each attach and is
 * cancelled on each detach.
 */
package com.elrovio.camera.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that slowly fades in and out, like breathing, while it is on screen.
 */
public class BreathImageView extends ImageView {
    private ObjectAnimator breath;

    public BreathImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        breath = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.3f);
        // One pass fades from 1 to 0.3 in 1000 ms; REVERSE plays it back, so a full breath takes
        // 2000 ms.
        breath.setDuration(1000);
        breath.setRepeatMode(ValueAnimator.REVERSE);
        breath.setRepeatCount(ValueAnimator.INFINITE);
        breath.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this cancel the infinite animator would keep running after detach.
        breath.cancel();
        super.onDetachedFromWindow();
    }
}
