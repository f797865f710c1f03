package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal 0..100 slider that marks a default position on its track. It can appear with a
 * short rise from below and can swap its value while hidden for a moment.
 */
public class UpDownSeekBar extends View {
    private static final int MAX = 100;
    private static final long ANIM_MILLIS = 200L;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int defaultPosition = -1;

    public UpDownSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x66ffffff);
        progressPaint.setColor(0xffff5986);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        invalidate();
    }

    public void showAnimated() {
        setVisibility(VISIBLE);
        setAlpha(0f);
        setTranslationY(getHeight() / 2f);
        animate().alpha(1f).translationY(0f).setDuration(ANIM_MILLIS).start();
    }

    /** Hides the bar, runs change while it is hidden, then shows it again. */
    public void switchAnimated(Runnable change) {
        animate().alpha(0f).setDuration(ANIM_MILLIS / 2).withEndAction(() -> {
            change.run();
            animate().alpha(1f).setDuration(ANIM_MILLIS / 2).start();
        }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            setProgress(Math.round((event.getX() - getPaddingLeft()) * MAX / width));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float thickness = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, centerY - thickness / 2, left + width, centerY + thickness / 2, trackPaint);
        canvas.drawRect(left, centerY - thickness / 2, left + width * progress / MAX, centerY + thickness / 2, progressPaint);
        if (defaultPosition >= 0) {
            canvas.drawCircle(left + width * defaultPosition / MAX, centerY, thickness * 1.5f, trackPaint);
        }
        canvas.drawCircle(left + width * progress / MAX, centerY, thickness * 4, progressPaint);
    }
}
