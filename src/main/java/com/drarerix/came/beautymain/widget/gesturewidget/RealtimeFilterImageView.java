package com.drarerix.came.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * A zoomable image that lays a filtered copy of the picture over the original at an adjustable
 * strength, optionally with a darkened blur layer on top. Showing the original hides both layers.
 */
public class RealtimeFilterImageView extends GestureImageView {
    private final Paint layerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap filterBitmap;
    private Bitmap blurDarkBitmap;
    private float filterAlpha = 1f;
    private boolean showOriginal;

    public RealtimeFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterBitmap(Bitmap bitmap) {
        filterBitmap = bitmap;
        invalidate();
    }

    public void setBlurDarkBitmap(Bitmap bitmap) {
        blurDarkBitmap = bitmap;
        invalidate();
    }

    public void setFilterAlpha(float alpha) {
        filterAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    public void setShowOriginalBitmap(boolean showOriginal) {
        this.showOriginal = showOriginal;
        invalidate();
    }

    /** Runs the action once the view has its size: now if it has, else after layout. */
    public void runWhenReady(Runnable action) {
        if (getWidth() > 0 && getHeight() > 0) {
            action.run();
        } else {
            post(() -> runWhenReady(action));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showOriginal) {
            return;
        }
        drawLayer(canvas, filterBitmap, filterAlpha);
        drawLayer(canvas, blurDarkBitmap, 1f);
    }

    private void drawLayer(Canvas canvas, Bitmap bitmap, float alpha) {
        Drawable drawable = getDrawable();
        if (bitmap == null || bitmap.isRecycled() || drawable == null) {
            return;
        }
        layerPaint.setAlpha(Math.round(alpha * 255));
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), layerPaint);
        canvas.restoreToCount(save);
    }
}
