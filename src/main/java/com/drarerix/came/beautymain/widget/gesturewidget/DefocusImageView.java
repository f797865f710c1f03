package com.drarerix.came.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The photo of the soft focus tool with the mask of what stays sharp. In DRAW mode a stroke adds
 * to the mask, in ERASE mode it takes away; when a stroke ends the listener gets the points drawn
 * and the mask. The mask is kept in the photo's pixels and shown tinted over it.
 */
public class DefocusImageView extends AppCompatImageView {

    public enum Mode {
        NONE, DRAW, ERASE
    }

    public interface DefocusListener {
        /**
         * A stroke ended. history holds its points in photo pixels; empty tells the mask keeps
         * nothing sharp, modified that the stroke changed it; original is the photo shown and
         * current the mask.
         */
        void onConfirmDefocus(ArrayList<PointF> history, boolean empty, boolean modified, Bitmap original, Bitmap current);

        /**
         * Whether the view may take strokes now.
         */
        boolean canInteract();
    }

    private static final int MASK_TINT = Color.argb(110, 169, 69, 253);

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tintPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix inverse = new Matrix();
    private DefocusListener listener;
    private Mode mode = Mode.NONE;
    private Bitmap shown;
    private Bitmap mask;
    private Bitmap tempBitmap;
    private Canvas maskCanvas;
    private Path stroke;
    private ArrayList<PointF> history;
    private boolean showMask;
    private boolean showFocusChangeAnim;
    private float penSize;
    private boolean penPreview;

    public DefocusImageView(Context context) {
        this(context, null);
    }

    public DefocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.BLACK);
        tintPaint.setColorFilter(new android.graphics.PorterDuffColorFilter(MASK_TINT, PorterDuff.Mode.SRC_IN));
        previewPaint.setColor(MASK_TINT);
    }

    public void setOnDefocusListener(DefocusListener listener) {
        this.listener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        shown = bitmap;
        if (bitmap != null && (mask == null || mask.getWidth() != bitmap.getWidth()
                || mask.getHeight() != bitmap.getHeight())) {
            mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(mask);
        }
        super.setImageBitmap(bitmap);
    }

    /**
     * Shows the bitmap; withMask shows the mask over it too.
     */
    public void showBitmap(Bitmap bitmap, boolean withMask) {
        tempBitmap = bitmap;
        showMask = withMask;
        setImageBitmap(bitmap);
    }

    /**
     * Drops the bitmap shown last, so the next preview is drawn anew.
     */
    public void clearTempBitmap() {
        tempBitmap = null;
    }

    /**
     * While the pen size is chosen, a dot of the size shows in the middle.
     */
    public void setShowFocusChangeAnim(boolean show) {
        showFocusChangeAnim = show;
        invalidate();
    }

    public void setShowMask(boolean show) {
        showMask = show;
        invalidate();
    }

    /**
     * The pen radius in view pixels; with preview the dot shows.
     */
    public void setPenSize(float size, boolean preview) {
        penSize = size;
        penPreview = preview;
        showFocusChangeAnim = preview;
        invalidate();
    }

    /**
     * The mask of what stays sharp. In the automatic mode nothing is painted by hand, so there is
     * none.
     */
    public Bitmap getMaskBitmap(boolean autoMode) {
        if (autoMode || mask == null) {
            return null;
        }
        return mask.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Takes this mask as the one painted; empty clears it. showResult shows it over the photo.
     */
    public void updateMask(Bitmap newMask, boolean empty, boolean showResult) {
        if (maskCanvas != null) {
            mask.eraseColor(Color.TRANSPARENT);
            if (!empty && newMask != null) {
                maskCanvas.drawBitmap(newMask, null, new android.graphics.Rect(0, 0, mask.getWidth(), mask.getHeight()), null);
            }
        }
        showMask = showResult && !empty;
        invalidate();
    }

    public void resetMask() {
        if (mask != null) {
            mask.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.NONE || maskCanvas == null || (listener != null && !listener.canInteract())) {
            return super.onTouchEvent(event);
        }
        getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Path();
                stroke.moveTo(point[0], point[1]);
                history = new ArrayList<>();
                history.add(new PointF(point[0], point[1]));
                showMask = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(point[0], point[1]);
                    history.add(new PointF(point[0], point[1]));
                    drawStroke();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stroke != null) {
                    stroke.lineTo(point[0], point[1]);
                    history.add(new PointF(point[0], point[1]));
                    drawStroke();
                    stroke = null;
                    if (listener != null) {
                        listener.onConfirmDefocus(history, isMaskEmpty(), history.size() > 1,
                                shown, mask.copy(Bitmap.Config.ARGB_8888, false));
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showMask && mask != null) {
            canvas.save();
            canvas.concat(getImageMatrix());
            canvas.drawBitmap(mask, 0, 0, tintPaint);
            canvas.restore();
        }
        if (showFocusChangeAnim && penPreview && penSize > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, penSize / 2f, previewPaint);
        }
    }

    private void drawStroke() {
        float scale = getImageMatrix().mapRadius(1f);
        strokePaint.setStrokeWidth(scale > 0 ? penSize / scale : penSize);
        strokePaint.setXfermode(mode == Mode.ERASE ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        maskCanvas.drawPath(stroke, strokePaint);
    }

    private boolean isMaskEmpty() {
        int stepX = Math.max(1, mask.getWidth() / 64);
        int stepY = Math.max(1, mask.getHeight() / 64);
        for (int y = 0; y < mask.getHeight(); y += stepY) {
            for (int x = 0; x < mask.getWidth(); x += stepX) {
                if (Color.alpha(mask.getPixel(x, y)) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
