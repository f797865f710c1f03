/*
 * Spins the image one full turn per second, without end, while it is attached to a window. The
 * animator is built and started on attach and cancelled on detach, so it never runs off screen.
 */
package com.drarerix.came.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * An image that keeps turning round while it is on screen, such as a loading mark.
 */
public class ForeverRotateView extends ImageView {
    private ObjectAnimator spin;

    public ForeverRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach because detach cancels the previous one.
        // onDetachedFromWindow depends on this field having been set here first.
        spin = ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f);
        spin.setDuration(1000);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        spin.cancel();
        super.onDetachedFromWindow();
    }
}
