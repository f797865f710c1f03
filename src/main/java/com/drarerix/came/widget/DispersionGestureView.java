/*
 * Holds a centre point in a shared PointF that both setCenterPoint and touch drags write to.
 * onDraw draws a 20dp ring around that point, plus four short strokes pointing out from it while
 * the prompt flag is on. Touches move the point only after setCanDrag(true), and each move is
 * passed to the listener. Otherwise, touches go to the default View handling.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the centre of the dispersion effect with a ring. When dragging is allowed, a drag moves
 * the centre and reports each new place; the prompt adds a four-way move sign around the ring.
 */
public class DispersionGestureView extends View {

    public interface CenterPointChangeListener {
        void onCenterPointChanged(PointF point);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF center = new PointF();
    /**
     * 20dp converted to pixels once. The prompt strokes in onDraw are sized from it too.
     */
    private final float radius;
    private boolean canDrag;
    /**
     * The prompt strokes are drawn until they are turned off.
     */
    private boolean needPromptText = true;
    private CenterPointChangeListener listener;

    public DispersionGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 20 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xffffffff);
    }

    /**
     * Returns the view's own PointF, which later setCenterPoint calls and drags overwrite. A
     * caller that needs a fixed value must copy it.
     */
    public PointF getCenterPoint() {
        return center;
    }

    public void setCenterPoint(float x, float y) {
        center.set(x, y);
        invalidate();
    }

    public void setIsNeedPromptText(boolean needPromptText) {
        this.needPromptText = needPromptText;
        invalidate();
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setCenterPointChangeListener(CenterPointChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off, touches get the plain View handling, and the centre stays put.
        if (!canDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The touch is clamped to the view's bounds, so the ring's centre never leaves the
                // view even when the finger does.
                setCenterPoint(Math.max(0f, Math.min(getWidth(), event.getX())),
                        Math.max(0f, Math.min(getHeight(), event.getY())));
                if (listener != null) {
                    // The listener receives the same PointF instance that later moves change.
                    listener.onCenterPointChanged(center);
                }
                return true;
            // Up, cancel and every other action are also consumed, so the view keeps the whole
            // gesture once it has taken the down event.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(center.x, center.y, radius, paint);
        if (needPromptText) {
            // Each stroke runs from 1.4 to 2.2 radii out. With a 20dp radius, that is 28dp to 44dp
            // from the centre, outside the ring.
            float near = radius * 1.4f;
            float far = radius * 2.2f;
            canvas.drawLine(center.x - far, center.y, center.x - near, center.y, paint);
            canvas.drawLine(center.x + near, center.y, center.x + far, center.y, paint);
            canvas.drawLine(center.x, center.y - far, center.x, center.y - near, paint);
            canvas.drawLine(center.x, center.y + near, center.x, center.y + far, paint);
        }
    }
}
