/*
 * A custom view that draws a photo, scaled to fit and centered, with a translucent mask bitmap of
 * the photo's size on top, and turns finger strokes into painting on that mask. Touch points go
 * through the inverse display matrix, so strokes land in photo pixels, and the pen width is
 * divided by the display scale. Each finished stroke stores a copy of the mask in an undo history.
 * Touches count only after setImageSource has made a mask.
 */
package com.drarerix.came.beautymain.fragment.elimination;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo of the eraser pen with the strokes the user paints over it. In mode 1 a stroke paints
 * what is to be removed, in mode -1 it wipes paint off. When a stroke ends, the listener gets the
 * mask of everything painted, in the photo's pixels.
 */
public class EliminateComponent extends View {

    /**
     * onDrawStart fires on finger down; onDrawEnd gets a copy of the whole mask, which later
     * strokes do not change.
     */
    public interface MaskStateChangeListener {
        void onDrawStart();

        void onDrawEnd(Bitmap mask);
    }

    /**
     * The alpha of 128 keeps the photo visible under painted areas.
     */
    private static final int MASK_COLOR = Color.argb(128, 255, 64, 129);

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    /**
     * Snapshots of the mask after each stroke. historyPosition counts how many are in effect, so 0
     * means a blank mask and history.size() means nothing is left to redo.
     */
    private final List<Bitmap> history = new ArrayList<>();
    private int historyPosition;
    private Bitmap image;
    private Bitmap mask;
    private Canvas maskCanvas;
    private Path stroke;
    private MaskStateChangeListener listener;
    private float paintRadius;
    private boolean showPreview;
    /**
     * Starts in painting mode; any value other than -1 paints.
     */
    private int mode = 1;

    public EliminateComponent(Context context) {
        this(context, null);
    }

    public EliminateComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        previewPaint.setColor(MASK_COLOR);
    }

    /**
     * The photo painted on; a photo of another size starts a new mask.
     */
    public void setImageSource(Bitmap source) {
        // A null old or new photo also counts as a new size, and a null source leaves no mask.
        // Example: 800x600 followed by 600x800 rebuilds the mask and history, while another
        // 800x600 photo keeps both.
        boolean newSize = image == null || source == null
                || image.getWidth() != source.getWidth() || image.getHeight() != source.getHeight();
        image = source;
        if (newSize) {
            history.clear();
            historyPosition = 0;
            // The mask matches the photo in pixels, not the view, so painting and history stay in
            // photo coordinates.
            mask = source == null ? null : Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = mask == null ? null : new Canvas(mask);
        }
        updateMatrix();
        invalidate();
    }

    /**
     * The pen radius in view pixels; with showPreview a dot of that size shows in the middle.
     */
    public void setPaintRadius(float radius, boolean showPreview) {
        paintRadius = radius;
        this.showPreview = showPreview;
        invalidate();
    }

    public float getPaintRadius() {
        return paintRadius;
    }

    public void setMaskStateChangeListener(MaskStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 1 paints what is removed, -1 wipes paint off.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Ends a stroke in progress, as if the finger was lifted.
     */
    public void stopDrawing() {
        if (stroke != null) {
            finishStroke();
        }
    }

    /**
     * Undo and redo only move the position and repaint from history; the listener is not told.
     */
    public void onUndo() {
        if (historyPosition > 0) {
            historyPosition--;
            restoreMask();
        }
    }

    public void onRedo() {
        if (historyPosition < history.size()) {
            historyPosition++;
            restoreMask();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mask == null) {
            return false;
        }
        // Example: a 2000x1000 photo fitted into a 1000x1000 view has scale 0.5 and a top offset
        // of 250, so a touch at (300, 400) maps to photo (600, 300).
        float[] point = {event.getX(), event.getY()};
        inverseMatrix.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                showPreview = false;
                stroke = new Path();
                stroke.moveTo(point[0], point[1]);
                if (listener != null) {
                    listener.onDrawStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(point[0], point[1]);
                    // Each move redraws the whole path so far onto the mask, not just the new
                    // segment.
                    drawStroke();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stroke != null) {
                    stroke.lineTo(point[0], point[1]);
                    finishStroke();
                }
                break;
            default:
                break;
        }
        // Every event is consumed once a mask exists, so the view keeps getting the rest of the
        // gesture.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            canvas.drawBitmap(image, imageMatrix, null);
        }
        if (mask != null) {
            canvas.drawBitmap(mask, imageMatrix, null);
        }
        // The dot is drawn in view pixels at the view's center, whatever the photo's placement.
        if (showPreview && paintRadius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, paintRadius, previewPaint);
        }
    }

    private void drawStroke() {
        // mapRadius(1) gives the display scale, so the photo-space width shows as the on-screen
        // diameter. Example: radius 20 at scale 0.5 gives a stroke 80 photo pixels wide, which
        // shows 40 wide. A zero scale falls back to the unscaled width.
        float scale = imageMatrix.mapRadius(1f);
        strokePaint.setStrokeWidth(scale > 0 ? 2 * paintRadius / scale : 2 * paintRadius);
        if (mode == -1) {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            strokePaint.setXfermode(null);
            strokePaint.setColor(MASK_COLOR);
        }
        maskCanvas.drawPath(stroke, strokePaint);
    }

    private void finishStroke() {
        drawStroke();
        stroke = null;
        // A new stroke after an undo drops the snapshots that redo would have restored.
        while (history.size() > historyPosition) {
            history.remove(history.size() - 1);
        }
        // Copies are stored and sent, so strokes that keep drawing on mask do not change them.
        history.add(mask.copy(Bitmap.Config.ARGB_8888, false));
        historyPosition = history.size();
        invalidate();
        if (listener != null) {
            listener.onDrawEnd(mask.copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    private void restoreMask() {
        // The mask is cleared and the chosen snapshot drawn over it; position 0 leaves it blank.
        mask.eraseColor(Color.TRANSPARENT);
        if (historyPosition > 0) {
            maskCanvas.drawBitmap(history.get(historyPosition - 1), 0, 0, null);
        }
        invalidate();
    }

    private void updateMatrix() {
        imageMatrix.reset();
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            // CENTER scales evenly to fit inside the view and centers the leftover space on one
            // axis.
            imageMatrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Recomputed whenever the photo or the view size changes, so touches keep mapping to the
        // current layout.
        imageMatrix.invert(inverseMatrix);
    }
}
