package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A horizontal 0..100 slider that marks a default position on its track. It can appear with a
 * short rise from below and can swap its value while hidden for a moment.
 */
public class UpDownSeekBar extends SeekBar {
    private static final long ANIM_MILLIS = 200L;

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int defaultPosition = -1;

    public UpDownSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        markPaint.setColor(0xffff5986);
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
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (defaultPosition >= 0) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float radius = 3 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getPaddingLeft() + width * defaultPosition / getMax(), getHeight() / 2f, radius, markPaint);
        }
    }
}
