package com.elrovio.camera.beauty;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.drarerix.came.beautymain.widget.gesturewidget.RealtimeFilterImageView;

/**
 * The filtered photo with the app's name as a softly pulsing watermark in its lower right corner.
 * The photo can be turned by a given angle, and a listener is told when that turn is done.
 */
public class WaterMarkImageView extends RealtimeFilterImageView {
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CharSequence mark;
    private ValueAnimator pulse;
    private OnChangeListener changeListener;

    public WaterMarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mark = context.getApplicationInfo().loadLabel(context.getPackageManager());
        markPaint.setColor(0xffffffff);
        markPaint.setTextAlign(Paint.Align.RIGHT);
        markPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    /** Turns the photo to the given angle, over the context's short animation time. */
    public void setRotateDegree(Context context, float degree) {
        long duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        animate().rotation(degree).setDuration(duration).withEndAction(() -> {
            if (changeListener != null) {
                changeListener.onChanged(degree);
            }
        }).start();
    }

    public void resumeAnimation() {
        if (pulse == null) {
            pulse = ValueAnimator.ofInt(255, 90);
            pulse.setDuration(1500);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.addUpdateListener(animation -> invalidate());
            pulse.start();
        } else {
            pulse.resume();
        }
    }

    public void pauseAnimation() {
        if (pulse != null) {
            pulse.pause();
        }
    }

    public void release() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
        setFilterBitmap(null);
        setBlurDarkBitmap(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        markPaint.setAlpha(pulse == null ? 255 : (int) pulse.getAnimatedValue());
        float margin = markPaint.getTextSize();
        canvas.drawText(mark, 0, mark.length(), getWidth() - margin, getHeight() - margin, markPaint);
    }

    /** Told when a turn of the photo is done. */
    public interface OnChangeListener {
        void onChanged(float degree);
    }
}
