package com.drarerix.came.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meitu.core.types.FaceData;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lies over the photo in the editor and tells which part of a face was tapped, so the tool for
 * that part opens. The photo fills the view fitted and centered; the faces are those the editing
 * session found.
 */
public class FaceHotAreaView extends View {

    /**
     * 0 no face part, 1 skin, 2 eyes, 3 cheekbones, 4 cheeks, 5 nose, 6 mouth.
     */
    @IntDef({0, 1, 2, 3, 4, 5, 6})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FaceArea {
    }

    public interface OnFaceAreaClickListener {
        /**
         * facePoints are the tapped face's left, top, right and bottom in view pixels.
         */
        void onFaceAreaClick(int faceIndex, @FaceArea int faceArea, float[] facePoints);
    }

    /**
     * Hears that the photo moved or was resized in the view.
     */
    public interface OnMatrixChangeListener {
        void onMatrixChange();
    }

    private OnFaceAreaClickListener faceAreaClickListener;
    private OnMatrixChangeListener matrixChangeListener;
    private boolean hotAreaShown = true;
    private boolean clickAnimationEnable = true;

    public FaceHotAreaView(Context context) {
        this(context, null);
    }

    public FaceHotAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFaceAreaClick(OnFaceAreaClickListener listener) {
        faceAreaClickListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        matrixChangeListener = listener;
    }

    public void setClickAnimationEnable(boolean enable) {
        clickAnimationEnable = enable;
    }

    public void showHotArea() {
        hotAreaShown = true;
    }

    /**
     * While hidden, taps find no face part.
     */
    public void hideHotArea() {
        hotAreaShown = false;
    }

    /**
     * Where the finger of the tap guide points: the nose of the first face, or null without a
     * face.
     */
    public PointF getBillingPointF() {
        RectF face = getFaceRect(0);
        return face == null ? null : new PointF(face.centerX(), face.top + face.height() * 0.55f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (matrixChangeListener != null) {
            matrixChangeListener.onMatrixChange();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hotAreaShown || faceAreaClickListener == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            FaceData faceData = ControllerRegistry.getInstance().getFaceData();
            int count = faceData == null ? 0 : faceData.getFaceCount();
            for (int i = 0; i < count; i++) {
                RectF face = getFaceRect(i);
                if (face != null && face.contains(event.getX(), event.getY())) {
                    faceAreaClickListener.onFaceAreaClick(i, classify(face, event.getX(), event.getY()),
                            new float[]{face.left, face.top, face.right, face.bottom});
                    return true;
                }
            }
            faceAreaClickListener.onFaceAreaClick(-1, 0, null);
        }
        return true;
    }

    /**
     * The part of the face at (x, y), by where it lies in the face's rectangle.
     */
    private static int classify(RectF face, float x, float y) {
        float fx = (x - face.left) / face.width();
        float fy = (y - face.top) / face.height();
        boolean middle = fx > 0.3f && fx < 0.7f;
        if (fy < 0.3f) {
            return 1;
        } else if (fy < 0.45f) {
            return middle ? 2 : 3;
        } else if (fy < 0.7f) {
            return middle ? 5 : 4;
        } else if (middle) {
            return 6;
        }
        return 4;
    }

    private RectF getFaceRect(int index) {
        ControllerRegistry registry = ControllerRegistry.getInstance();
        FaceData faceData = registry.getFaceData();
        Bitmap image = registry.getSourceBitmap();
        if (faceData == null || index < 0 || index >= faceData.getFaceCount() || image == null
                || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        float left = (getWidth() - image.getWidth() * scale) / 2f;
        float top = (getHeight() - image.getHeight() * scale) / 2f;
        Rect face = faceData.getFaceRect(index);
        return new RectF(left + face.left * scale, top + face.top * scale,
                left + face.right * scale, top + face.bottom * scale);
    }
}
