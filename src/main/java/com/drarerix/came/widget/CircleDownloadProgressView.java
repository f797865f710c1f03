/*
 * Draws a ring as a dim full-circle track with a white arc over it. The arc's sweep is
 * proportional to a percentage set through setProgress, which clamps it and requests a redraw.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download's progress as a ring that fills clockwise from the top.
 */
public class CircleDownloadProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleDownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings use a 2dp stroke.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x66ffffff);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xffffffff);
    }

    /**
     * Percent done, 0 to 100.
     */
    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, so the arc never sweeps more than a full turn.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by the stroke width on each side, so the stroked ring stays inside the
        // view's bounds.
        float inset = trackPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The track is always a full circle behind the progress arc.
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint);
        // -90 degrees is the top of the oval, and positive sweeps run clockwise. At 25 percent,
        // the arc sweeps 90 degrees, to the right-hand side.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint);
    }
}
