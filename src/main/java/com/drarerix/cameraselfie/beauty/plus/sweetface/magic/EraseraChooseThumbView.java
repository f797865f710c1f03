/*
 * Draws five dots of growing size across the content width and turns touches into size events for
 * a listener. The width is split into five equal cells: onDraw highlights the cell at position,
 * and onTouchEvent reports a live fraction while dragging, then on release stores the touched cell
 * and tells the listener. setPosition lets callers select a dot without a touch, clamped into
 * range.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.magic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Chooser of the eraser's size: five dots of growing size in a row (positions 0 to 4). Dragging
 * previews a size, releasing picks the nearest dot.
 */
public class EraseraChooseThumbView extends View {
    private static final int COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private OnThumbChangeListener listener;

    public interface OnThumbChangeListener {
        /**
         * The size previewed while dragging, from 0 to 1 across the view.
         */
        void onSizeChanged(float size);

        void onStop();

        void onEraserPositionChanged(int position);
    }

    public EraseraChooseThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(int position) {
        this.position = Math.max(0, Math.min(COUNT - 1, position));
        invalidate();
    }

    public void setOnCheckedPositionListener(OnThumbChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Width of one dot's cell. It is 0 or less before layout, and onTouchEvent then handles no
     * touch.
     */
    private float cellWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        float maxRadius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i == position ? Color.parseColor("#FF5986") : Color.WHITE);
            // Radii step from a third of maxRadius up to all of it: with a cell of 100 and a
            // height of 80, maxRadius is 40 and the dots get about 13, 20, 27, 33 and 40.
            float radius = maxRadius * (i + 2) / (COUNT + 1);
            canvas.drawCircle(getPaddingLeft() + cell * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = cellWidth();
        if (!isEnabled() || cell <= 0) {
            return false;
        }
        // Clamping keeps the reported fraction between 0 and 1 even when the finger leaves the
        // view.
        float x = Math.max(0, Math.min(event.getX() - getPaddingLeft(), cell * COUNT));
        switch (event.getAction()) {
            // Consuming DOWN is what makes the view receive the MOVE and UP that follow.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onSizeChanged(x / (cell * COUNT));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Cell index: with cells of 100, x = 250 gives 2, and x at the right edge gives 5,
                // which setPosition clamps to 4.
                setPosition((int) (x / cell));
                if (listener != null) {
                    listener.onEraserPositionChanged(position);
                    listener.onStop();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStop();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
