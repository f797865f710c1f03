package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five sizes (positions 0 to 4) with a thumb. Dragging the thumb reports its place as a
 * fraction of the row; letting go settles it on the nearest position.
 */
public class ChooseThumbView extends View {

    private static final int POSITION_COUNT = 5;

    public interface ThumbPositionListener {
        /**
         * The thumb settled on a position, 0 to 4.
         */
        void onPositionChecked(int position);

        /**
         * The thumb is being dragged; 0 is the left end of the row, 1 the right end.
         */
        void onPositionChanged(float fraction);

        /**
         * The drag ended, after the position was reported.
         */
        void onStop();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ThumbPositionListener listener;
    private int position;
    private float fraction;

    public ChooseThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(density);
    }

    public void setOnCheckedPositionListener(ThumbPositionListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to a position without telling the listener.
     */
    public void setmPosition(int position) {
        this.position = Math.max(0, Math.min(POSITION_COUNT - 1, position));
        fraction = this.position / (float) (POSITION_COUNT - 1);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                fraction = toFraction(event.getX());
                invalidate();
                if (listener != null) {
                    listener.onPositionChanged(fraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setmPosition(Math.round(toFraction(event.getX()) * (POSITION_COUNT - 1)));
                if (listener != null) {
                    listener.onPositionChecked(position);
                    listener.onStop();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumbRadius = getHeight() / 2f;
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float centerY = getHeight() / 2f;
        paint.setAlpha(128);
        canvas.drawLine(left, centerY, right, centerY, paint);
        for (int i = 0; i < POSITION_COUNT; i++) {
            float x = left + (right - left) * i / (POSITION_COUNT - 1);
            canvas.drawCircle(x, centerY, density * (2 + i), paint);
        }
        paint.setAlpha(255);
        canvas.drawCircle(left + (right - left) * fraction, centerY, thumbRadius * 0.8f, paint);
    }

    private float toFraction(float x) {
        float thumbRadius = getHeight() / 2f;
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        if (right <= left) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (x - left) / (right - left)));
    }
}
