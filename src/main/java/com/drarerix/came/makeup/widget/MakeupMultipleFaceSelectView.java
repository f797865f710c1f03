/*
 * Keeps the face rectangles and the indexes of the picked faces. Touch handling updates the picks
 * and notifies the listener, and onDraw paints every frame from both lists. setFaceDataSource
 * replaces the faces and drops all picks, and it can start a blink that fades every frame together
 * through the shared alpha.
 */
package com.drarerix.came.makeup.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a frame around each face of a photo and lets the user pick faces by tapping them. In
 * single mode one face is picked at a time; tapping the picked face again cancels it. In multiple
 * mode each tap toggles a face and the listener gets the picked indexes.
 */
public class MakeupMultipleFaceSelectView extends View {
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint okPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> faces = new ArrayList<>();
    /**
     * Indexes into faces, in the order they were picked. They only have meaning for the current
     * face list.
     */
    private final List<Integer> selected = new ArrayList<>();
    private AlbumPreviewListener listener;
    private boolean needShowBlingAnimation;
    private boolean selectSingleFace;
    private boolean showOkOnlySelected;
    private int normalRectColor = Color.WHITE;
    private int selectedRectColor = Color.RED;
    /**
     * Alpha shared by all frames and dots. The blink animates it; otherwise it stays 255.
     */
    private int rectAlpha = 255;

    public MakeupMultipleFaceSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnMultipleFaceSelectListener(AlbumPreviewListener listener) {
        this.listener = listener;
    }

    public void setNeedShowBlingAnimation(boolean needShowBlingAnimation) {
        this.needShowBlingAnimation = needShowBlingAnimation;
    }

    public void setIsSelectSingleFace(boolean selectSingleFace) {
        this.selectSingleFace = selectSingleFace;
    }

    public void setNormalRectColor(int color) {
        normalRectColor = color;
    }

    public void setSelectedRectColor(int color) {
        selectedRectColor = color;
    }

    public void setShowOkOnlySelected(boolean showOkOnlySelected) {
        this.showOkOnlySelected = showOkOnlySelected;
    }

    /** The faces as rectangles in this view's coordinates. */
    public void setFaceDataSource(List<RectF> faceRects) {
        faces.clear();
        // Old picks are dropped because their indexes would point at the new faces.
        selected.clear();
        if (faceRects != null) {
            faces.addAll(faceRects);
        }
        if (needShowBlingAnimation && !faces.isEmpty()) {
            // Fades out and back in twice over 1.2 s and ends fully opaque, so the frames stay
            // visible afterwards.
            ValueAnimator bling = ValueAnimator.ofInt(255, 0, 255, 0, 255);
            bling.setDuration(1200);
            bling.addUpdateListener(animation -> {
                rectAlpha = (int) animation.getAnimatedValue();
                invalidate();
            });
            bling.start();
        }
        invalidate();
    }

    public void reset() {
        selected.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming the down only when there are faces makes the up reach this view. Otherwise
            // touches go to the views beneath.
            return !faces.isEmpty();
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Where frames overlap, the first face that contains the lift point wins. A lift outside
        // every face is not handled.
        for (int i = 0; i < faces.size(); i++) {
            if (faces.get(i).contains(event.getX(), event.getY())) {
                onFaceTapped(i);
                return true;
            }
        }
        return false;
    }

    private void onFaceTapped(int index) {
        boolean wasSelected = selected.contains(index);
        if (selectSingleFace) {
            // Single mode example: with picks [2], tapping 2 clears them and reports (2, true) as
            // a cancel. Tapping 3 instead leaves [3] and reports (3, false).
            selected.clear();
            if (!wasSelected) {
                selected.add(index);
            }
            if (listener != null) {
                listener.onFaceSelected(index, wasSelected);
            }
        } else {
            if (wasSelected) {
                // Boxing makes remove drop this value rather than the element at that position.
                // [0, 2] with a tap on 2 becomes [0].
                selected.remove(Integer.valueOf(index));
            } else {
                selected.add(index);
            }
            if (listener != null) {
                // The listener gets the picks in pick order, e.g. [2, 0] after tapping 2 then 0.
                // The array is empty after the last pick is cancelled.
                int[] ids = new int[selected.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = selected.get(i);
                }
                listener.onFacesSelected(ids);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < faces.size(); i++) {
            RectF face = faces.get(i);
            boolean isSelected = selected.contains(i);
            rectPaint.setColor(isSelected ? selectedRectColor : normalRectColor);
            // Set after setColor, because setColor replaces the alpha with the colour's own.
            rectPaint.setAlpha(rectAlpha);
            canvas.drawRect(face, rectPaint);
            if (isSelected || !showOkOnlySelected) {
                okPaint.setColor(rectPaint.getColor());
                okPaint.setAlpha(rectAlpha);
                // Draws a dot on the frame's top-right corner with a radius of three stroke
                // widths, e.g. 27 px with a 9 px stroke. With showOkOnlySelected, only picked
                // faces get one.
                canvas.drawCircle(face.right, face.top, rectPaint.getStrokeWidth() * 3, okPaint);
            }
        }
    }

    /** Told which faces the user picked. */
    public interface AlbumPreviewListener {
        void onFacesSelected(int[] faceIds);

        void onFaceSelected(int index, boolean isCancelButton);
    }
}
