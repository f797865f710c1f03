/*
 * Rebuilds the displayed image matrix from three pieces of state: a base matrix that fits the
 * drawable centred in the view, a zoom factor kept in 1..4, and a pixel shift. Touch events go to
 * a scale detector and a gesture detector. The scale detector zooms around the view centre. The
 * gesture detector pans only while zoomed in and reports single taps. A change of view size or
 * drawable recomputes the base. Every change to base, zoom or shift ends in applyMatrix, so the
 * drawn matrix follows the fields. The projection methods convert the shift between pixels and the
 * -1..1 device range, with y flipped.
 */
package com.drarerix.came.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that fits the view and can be zoomed with two fingers and moved with one. The zoom and
 * shift can be read and set as a GL-style 4x4 projection matrix (column-major, shift in
 * normalized device units). A context that is a GestureListener is told when a touch starts and
 * ends.
 */
public class GestureImageView extends ImageView {
    /**
     * Zoom limits. A zoom of 1 is the fitted size, so the image is never shown smaller than its
     * fit.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    /**
     * Fit-centre transform from drawable pixels to view pixels. Zoom and shift are applied on top
     * of a copy of it and are never stored in it.
     */
    private final Matrix baseMatrix = new Matrix();
    private float scale = 1f;
    private float shiftX;
    private float shiftY;
    /**
     * Finger span at the previous scale event, so onScale can report how far the fingers moved
     * since then.
     */
    private float lastSpan;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnScaleChangedListener scaleListener;
    private OnSingleClickListener singleClickListener;

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastSpan = detector.getCurrentSpan();
                if (scaleListener != null) {
                    scaleListener.onScaleStart();
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies in this event's factor and clamps it: at zoom 3.5 a factor of 1.2
                // gives 4.2, which is clamped to 4.
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // Back at the fitted size, any pan is dropped so the image returns to centre.
                if (scale <= MIN_SCALE) {
                    shiftX = 0f;
                    shiftY = 0f;
                }
                applyMatrix();
                if (scaleListener != null) {
                    float span = detector.getCurrentSpan();
                    // Progress maps the zoom onto 0..1: a zoom of 2.5 gives (2.5-1)/(4-1) = 0.5.
                    // The same zoom is passed for both axes.
                    scaleListener.onScale(span - lastSpan, (scale - MIN_SCALE) / (MAX_SCALE - MIN_SCALE), scale, scale);
                    lastSpan = span;
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (scaleListener != null) {
                    scaleListener.onScaleEnd();
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets GestureDetector go on to deliver scrolls
                // and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is ignored at the fitted size, which keeps the shift at 0 while the zoom
                // is 1.
                if (scale > MIN_SCALE) {
                    // The distances are the previous position minus the new one, so they are
                    // subtracted to move the image with the finger.
                    shiftX -= distanceX;
                    shiftY -= distanceY;
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleClickListener != null) {
                    singleClickListener.onSingleClick();
                }
                return true;
            }
        });
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        scaleListener = listener;
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        singleClickListener = listener;
    }

    public float getCurrentScaleX() {
        return scale;
    }

    public void resetScale() {
        scale = 1f;
        shiftX = 0f;
        shiftY = 0f;
        applyMatrix();
    }

    public float[] getProjectMatrix() {
        float[] m = new float[16];
        m[0] = scale;
        m[5] = scale;
        m[10] = 1f;
        m[15] = 1f;
        // Turns the pixel shift into device units over the half-size: in a 1000-px wide view a
        // 250-px shift gives 2*250/1000 = 0.5. Y is negated because device y points up. A zero
        // width or height gives no translation.
        m[12] = getWidth() > 0 ? 2f * shiftX / getWidth() : 0f;
        m[13] = getHeight() > 0 ? -2f * shiftY / getHeight() : 0f;
        return m;
    }

    public void setProjectMatrix(float[] m) {
        // Only the x scale is read, clamped to 1..4. The shift is converted back using the current
        // size, so a view with zero size gets zero shift.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, m[0]));
        shiftX = m[12] * getWidth() / 2f;
        shiftY = -m[13] * getHeight() / 2f;
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The base fit depends on the drawable's size, so it is redone whenever the image changes.
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object context = getContext();
        if (context instanceof GestureListener) {
            // Only the first finger down and the final up or cancel are reported, not extra
            // pointers.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ((GestureListener) context).onGestureDown(this);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                ((GestureListener) context).onGestureUp(this);
            }
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the touch, so the rest of the gesture keeps arriving here.
        return true;
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or a positive intrinsic width, the base stays
        // identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0 && drawable.getIntrinsicWidth() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio: a 2000x1000 image in a 1000x1000 view is scaled by
            // 0.5 and moved 250 px down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // Copies the base so repeated calls never compound. The zoom is applied around the view
        // centre after the fit, then the pixel shift.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        matrix.postTranslate(shiftX, shiftY);
        setImageMatrix(matrix);
    }

    /** Told how a two-finger zoom goes. */
    public interface OnScaleChangedListener {
        void onScaleStart();

        void onScaleEnd();

        /**
         * distance is the span change in pixels since the previous call, and newProGress is the
         * zoom mapped onto 0..1.
         */
        void onScale(float distance, float newProGress, float scaleX, float scaleY);
    }

    /** Told of a single tap that is not part of a double tap. */
    public interface OnSingleClickListener {
        void onSingleClick();
    }

    /** Implemented by a context that wants to know when a touch on the image starts and ends. */
    public interface GestureListener {
        void onGestureDown(GestureImageView view);

        void onGestureUp(GestureImageView view);
    }
}
