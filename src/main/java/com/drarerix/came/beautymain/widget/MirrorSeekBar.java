/*
 * Draws a thin track, a filled segment and a round thumb, and maps touch positions inside the
 * padding to whole values from min to max. The filled segment runs from min, or from defaultValue
 * in two-sided mode, to the current value. setProgress clamps to the range. A drag reports its
 * start, each move and its end to one listener, while values set from code notify no one.
 */
package com.drarerix.came.beautymain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider over a range min..max. In two-sided mode the filled part grows from the default value
 * toward the thumb, in either direction; otherwise it grows from the left end.
 */
public class MirrorSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min;
    private int max = 100;
    private int defaultValue;
    private boolean isDouble;
    private int progress;
    private MirrorSeekBarListener listener;

    public MirrorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33000000);
        fillPaint.setColor(0xffff5986);
    }

    public void setOnMirrorSeekBarTouchListener(MirrorSeekBarListener listener) {
        this.listener = listener;
    }

    public void setRange(int min, int max, int defaultValue, boolean isDouble) {
        this.min = min;
        // Keeping max above min stops xOf and the touch mapping from dividing by zero; setRange(0,
        // 0, …) gives max 1.
        this.max = Math.max(min + 1, max);
        this.defaultValue = defaultValue;
        this.isDouble = isDouble;
        // The kept value is clamped again into the new range.
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    private float xOf(int value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A linear map, e.g. no padding, width 200, range -50..50: value 0 lands at x 100.
        return getPaddingLeft() + width * (value - min) / (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so its touches go on to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout, at zero width, the current value is kept. Otherwise x is rounded to the
        // nearest step, e.g. x 101 in width 200 over 0..100 gives 51; a finger beyond the ends is
        // clamped by setProgress.
        int value = width <= 0 ? progress : min + Math.round((event.getX() - getPaddingLeft()) * (max - min) / width);
        switch (event.getAction()) {
            // Down only announces the start and doesn't move the thumb; the value is taken from
            // moves and from the end.
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onMirrorStartTracking(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setProgress(value);
                if (listener != null) {
                    listener.onMirrorProgressChanged(this, progress);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancel also applies the finger's last position and ends the drag, the same as an
            // up.
            case MotionEvent.ACTION_CANCEL:
                setProgress(value);
                if (listener != null) {
                    listener.onMirrorStopTracking(this, progress);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float thickness = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(xOf(min), centerY - thickness / 2, xOf(max), centerY + thickness / 2, trackPaint);
        float from = xOf(isDouble ? defaultValue : min);
        float to = xOf(progress);
        // Ordering the two ends lets the segment be drawn whether the thumb lies left or right of
        // its start.
        canvas.drawRect(Math.min(from, to), centerY - thickness / 2, Math.max(from, to), centerY + thickness / 2, fillPaint);
        // The thumb's radius is four times the track's thickness.
        canvas.drawCircle(to, centerY, thickness * 4, fillPaint);
    }

    /** Told when a drag on the bar starts, moves and ends. */
    public interface MirrorSeekBarListener {
        void onMirrorStartTracking(MirrorSeekBar seekBar);

        void onMirrorProgressChanged(MirrorSeekBar seekBar, int progress);

        void onMirrorStopTracking(MirrorSeekBar seekBar, int progress);
    }
}
