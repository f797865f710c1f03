/*
 * Draws a white outlined circle that one finger drags and a pinch resizes, and reports each change
 * to one listener in view pixels. setLightCenter and setLightRadius place or size it from code
 * without telling the listener. The drawn radius is the stored radius times showScale, which
 * playShowAnimation raises from 0 to 1, and the stroke's opacity comes from setPaintAlpha.
 */
package com.drarerix.came.beautymain.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The light of the relight tool: a circle over the photo that the user drags to move the light
 * and pinches to resize it.
 */
public class LightSourceView extends View {

    /**
     * Hears the light moved (its center in view pixels) or resized (its radius in view pixels).
     */
    public interface OnLightSourceChangedListener {
        void onPositionChanged(float x, float y);

        void onRadiusChanged(float radius);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private OnLightSourceChangedListener listener;
    private float centerX;
    private float centerY;
    private float radius;
    private float paintAlpha = 1f;
    /**
     * Starting at 1 shows the circle at full size when no show animation is played.
     */
    private float showScale = 1f;

    public LightSourceView(Context context) {
        this(context, null);
    }

    public LightSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch scales the radius by the gesture's factor, e.g. 40 with factor 1.5
                // becomes 60. The floor of 1 px keeps a radius of 0 from staying 0 under every
                // later pinch.
                radius = Math.max(1f, radius * detector.getScaleFactor());
                invalidate();
                if (listener != null) {
                    listener.onRadiusChanged(radius);
                }
                return true;
            }
        });
    }

    public void setOnLightSourceChangedListener(OnLightSourceChangedListener listener) {
        this.listener = listener;
    }

    public void setLightCenter(float x, float y) {
        centerX = x;
        centerY = y;
        invalidate();
    }

    public void setLightRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * How opaque the circle is, 0..1.
     */
    public void setPaintAlpha(float alpha) {
        paintAlpha = alpha;
        invalidate();
    }

    /**
     * The circle grows from nothing to its size.
     */
    public void playShowAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            showScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is fed every event, including drags, so that it can follow all pointers.
        scaleDetector.onTouchEvent(event);
        // Dragging is taken only with one finger and no pinch running, so a pinch doesn't also
        // move the circle.
        if (!scaleDetector.isInProgress() && event.getPointerCount() == 1
                && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setLightCenter(event.getX(), event.getY());
            if (listener != null) {
                listener.onPositionChanged(centerX, centerY);
            }
        }
        // Claiming every event keeps the move events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opacity maps to 0..255 and is rounded, e.g. 0.5 gives 128.
        paint.setAlpha(Math.round(255 * paintAlpha));
        canvas.drawCircle(centerX, centerY, radius * showScale, paint);
    }
}
