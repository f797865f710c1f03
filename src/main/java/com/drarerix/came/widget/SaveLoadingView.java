/*
 * Draws a ring from the top whose sweep follows fraction, from 0 to 1. startLoading animates from
 * the current fraction to 0.9 over three seconds. completeLoading animates from wherever the ring
 * is to 1 over 300 ms. If not cancelled, it then resets, hides the view and calls the listener.
 * Only one animator is kept, because every run and every stop cancels the one before.
 */
package com.drarerix.came.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills while something is being saved. Started, it creeps toward 90%; completed, it
 * runs to the full ring and then tells its listener. Stopping or cancelling hides it.
 */
public class SaveLoadingView extends View {
    private static final float CREEP_END = 0.9f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private ValueAnimator animator;
    private float fraction;
    private boolean loading;
    private OnLoadingListener listener;

    public SaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(0xffff5986);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
        // Starts from the current fraction. After stopLoading, which keeps fraction, a new start
        // resumes from where the ring stopped. restartLoading resets it to zero first, and
        // cancelLoading resets it afterwards.
        runTo(CREEP_END, 3000, false);
    }

    public void restartLoading() {
        fraction = 0f;
        startLoading();
    }

    public void completeLoading() {
        // Leaves loading and visibility as they are, and the end listener clears them. The 300 ms
        // covers only what is left; from 0.9 it is the last tenth.
        runTo(1f, 300, true);
    }

    public void stopLoading() {
        loading = false;
        endAnimator();
        setVisibility(GONE);
    }

    public void cancelLoading() {
        stopLoading();
        // Zeroed after the stop so the next startLoading begins from an empty ring.
        fraction = 0f;
    }

    private void runTo(float end, long duration, boolean notifyEnd) {
        // Cancelling the old animator here fires its cancel callback first. A completion run
        // replaced by a new start or a stop therefore never reaches its end actions.
        endAnimator();
        animator = ValueAnimator.ofFloat(fraction, end);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (notifyEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                // ValueAnimator also calls onAnimationEnd after onAnimationCancel. This flag keeps
                // a cancelled completion from hiding the view or telling the listener.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        return;
                    }
                    loading = false;
                    // Reset so the next startLoading begins from zero instead of a full ring.
                    fraction = 0f;
                    setVisibility(GONE);
                    if (listener != null) {
                        listener.onLoadingComplete();
                    }
                }
            });
        }
        animator.start();
    }

    private void endAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees puts the start at the top, and the sweep is 360 times fraction. Example: 0.9
        // gives 324 degrees clockwise.
        canvas.drawArc(ring, -90f, 360f * fraction, false, ringPaint);
    }

    /** Told when a completed save has finished its ring. */
    public interface OnLoadingListener {
        void onLoadingComplete();
    }
}
