/*
 * Clips an ImageView's drawing to a path that is rebuilt on every draw. The path is a circle on
 * the shorter side by default, or a rounded rectangle once a positive corner radius is set.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image clipped to a circle, or to a rounded rectangle once a corner radius is set.
 */
public class CircleImageView extends ImageView {
    private final Path clip = new Path();
    private float roundRadius;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt each time because the view's size may have changed since the last
        // draw.
        clip.reset();
        if (roundRadius > 0) {
            clip.addRoundRect(0, 0, getWidth(), getHeight(), roundRadius, roundRadius, Path.Direction.CW);
        } else {
            // The circle's diameter is the shorter side. For example, a 200x100 view shows a
            // 100-wide circle centred horizontally.
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        // Saving and restoring keeps the clip to the image drawing only, so anything drawn later
        // on this canvas is not cut by it.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
