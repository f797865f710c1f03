package com.drarerix.came.beautymain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five dots of growing size for choosing a pen size. The checked dot is drawn filled; a
 * tap checks the dot under the finger and tells the listener its position.
 */
public class AimingChooseView extends View {
    private static final int COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int checkPosition;
    private OnAimingChooseListener listener;

    public AimingChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffff5986);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = Math.max(0, Math.min(COUNT - 1, checkPosition));
        invalidate();
    }

    public void setOnAimingChooseListener(OnAimingChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int position = (int) (event.getX() * COUNT / getWidth());
            setCheckPosition(position);
            if (listener != null) {
                listener.onAimingChoose(checkPosition);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) COUNT;
        float maxRadius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            paint.setStyle(i == checkPosition ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, maxRadius * (i + 1) / COUNT, paint);
        }
    }

    /** Told which position the user checked. */
    public interface OnAimingChooseListener {
        void onAimingChoose(int position);
    }
}
