/*
 * Draws a three-quarter arc and turns it once a second while attached to a window. The animator
 * feeds the arc's start angle and requests a redraw on every frame. It is built on attach and
 * cancelled on detach.
 */
package com.drarerix.came.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A spinning arc shown while something loads; it spins while it is on screen.
 */
public class LoadingView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator spin;
    private float startAngle;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        // The stroke is two density-independent pixels, so on a display density of 3 it is 6 px
        // wide.
        arcPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(0xffff5986);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spin = ValueAnimator.ofFloat(0f, 360f);
        spin.setDuration(1000);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.addUpdateListener(animation -> {
            // The value runs linearly from 0 to 360, so the arc's start moves 0.36 degrees per
            // millisecond.
            startAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spin.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        spin.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth();
        // The bounds are inset by the full stroke width so the stroke, which is centred on the
        // path, stays inside the view. Example: a 100 px view with a 6 px stroke gets bounds from
        // 6 to 94.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startAngle, 270f, false, arcPaint);
    }
}
