/*
 * Draws a horizontal row of sizeCount filled circles whose diameters grow from startSize by step,
 * separated by gap, and highlights the selected circle in selectedColor. The constructor reads the
 * styleable attributes, then initGesture builds the GestureDetector and runs layoutCircles.
 * layoutCircles fills centers, radii and horizontalPadding, then derives bounds, and onMeasure and
 * onDraw read those arrays. Touches go to a GestureListener, while toPaintSize and toDisplaySize
 * convert between circle sizes and brush sizes.
 */
package com.drarerix.came.beautymain.fragment.elimination;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meitu.library.util.display.DisplayUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class SizeChooseView extends View {
    private Paint paint;
    SizeChooseListener listener;
    private float horizontalPadding;
    /**
     * Hit rectangles built by computeBounds, one per circle, each widened to the largest diameter.
     */
    RectF[] bounds;
    float[] radii;
    float[] centers;
    boolean drawSelection;
    /**
     * Index into centers and radii; a value out of range, such as NO_SELECTION, leaves the
     * highlight at its last drawn position.
     */
    int selectedIndex;
    private static final int NO_SELECTION = -1;
    private int unselectedColor;
    private int selectedColor;
    int sizeCount;
    /**
     * Position and radius of the drawn highlight; onDraw overwrites them from selectedIndex when
     * it is in range.
     */
    float selectedCenterX;
    float selectedRadius;
    private float gap;
    private float step;
    private float startSize;
    boolean enabled = true;
    boolean touching;
    private android.view.GestureDetector gestureDetector;
    boolean pressed;
    boolean moved;

    public SizeChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.SizeChooseView);
        // Attributes are read by fixed styleable index; the defaults give four circles of 9, 12,
        // 15 and 18 dp with 20 dp gaps and circle 1 selected.
        unselectedColor = attrArray.getColor(5, Color.parseColor("#D8D8D8"));
        selectedColor = attrArray.getColor(2, Color.parseColor("#a945fd"));
        sizeCount = attrArray.getInt(6, 4);
        drawSelection = attrArray.getBoolean(0, true);
        startSize = attrArray.getDimension(1, DisplayUtil.dpToPx(9.0F));
        step = attrArray.getDimension(4, DisplayUtil.dpToPx(3.0F));
        gap = attrArray.getDimension(7, DisplayUtil.dpToPx(20.0F));
        selectedIndex = attrArray.getInt(3, 1);
        attrArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        initGesture(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width is the sum of all diameters (average times count), plus the gaps and padding on
        // both sides: with defaults 13.5*4 + 20*3 + 2*4.5 = 123 dp, and the height is the largest
        // diameter, 18 dp. The measure specs are ignored.
        float maxSize = startSize + step * (sizeCount - 1);
        float avgSize = (startSize + maxSize) / 2;
        int width = (int) (avgSize * sizeCount + gap * (sizeCount - 1) + 2 * horizontalPadding);
        int height = (int) maxSize;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centers == null) {
            return;
        }
        paint.setColor(unselectedColor);
        for (int i = 0; i < centers.length; i++) {
            canvas.drawCircle(centers[i], getMeasuredHeight() / 2f, radii[i], paint);
        }
        // A disabled view shows only the unselected row, with no highlight.
        if (!enabled) {
            return;
        }
        paint.setColor(selectedColor);

        if (selectedIndex >= 0 && selectedIndex < centers.length) {
            selectedCenterX = centers[selectedIndex];
            selectedRadius = radii[selectedIndex];
        }

        canvas.drawCircle(selectedCenterX, (getMeasuredHeight()) / 2f, selectedRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * postInvalidate lets this be called from any thread.
     */
    public void setSelectedPosition(int position) {
        selectedIndex = position;
        postInvalidate();
    }

    public void setSizeChooseListener(SizeChooseListener listener) {
        this.listener = listener;
    }

    public void setViewEnable(boolean viewEnable) {
        this.enabled = viewEnable;
        postInvalidate();
    }

    private void computeBounds() {
        // Each rectangle starts as the circle's box at full view height and is scaled horizontally
        // about its centre by maxSize / diameter. Every hit area is therefore maxSize wide; the
        // first default circle, 9 dp wide at x = 9, becomes 0..18.
        Matrix matrix = new Matrix();
        float maxSize = startSize + step * (sizeCount - 1);
        bounds = new RectF[sizeCount];
        for (int i = 0; i < bounds.length; i++) {
            matrix.reset();
            float scale = maxSize / (2 * radii[i]);
            matrix.postScale(scale, 1f, centers[i], maxSize / 2);
            bounds[i] = new RectF(centers[i] - radii[i], 0, centers[i] + radii[i], maxSize);
            matrix.mapRect(bounds[i]);
        }
    }

    /**
     * 控件大小转笔刷大小
     */
    final float toPaintSize(float size) {
        // The smallest circle gives unit = step, i.e. 0.015 * DisplayUtil.getScreenWidth(). Each step of diameter adds
        // one step; with start 9 and step 3, size 6 gives unit 6, twice the base.
        float unit = (size - radii[0]) * 2 + step;
        float paintSize = (DisplayUtil.getScreenWidth() * 0.015f) * unit / step;
        return paintSize;
    }

    private void initGesture(Context context) {
        // layoutCircles runs here, after the attribute fields are set, because onMeasure, onDraw
        // and indexForX read the arrays it creates.
        gestureDetector = new android.view.GestureDetector(context, new GestureListener(this));
        layoutCircles();
    }

    private int indexForX(float x) {
        // 1.1 超出当前窗口，则重置为边界值
        if (x > centers[sizeCount - 1]) {
            x = centers[sizeCount - 1];
        } else if (x < centers[0]) {
            x = centers[0];
        }
        // 2 定位到最小值与最大值
        if (x == centers[0]) {
            return 0;
        }
        if (x == centers[sizeCount - 1]) {
            return sizeCount - 1;
        }
        // 3 取距离最近的位置
        for (int i = 0; i < centers.length - 1; i++) {
            // Ties go to the right-hand circle: with defaults, x = 24.25 dp lies halfway between 9
            // and 39.5 and returns index 1.
            if (x >= centers[i] && x <= centers[i + 1]) {
                if (Math.abs(x - centers[i]) < Math.abs(x - centers[i + 1])) {
                    return i;
                } else {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * 笔刷显示大小转换
     */
    final float toDisplaySize(float paintSize) {
        // Evaluates the straight line through the (centre, radius) points of the first two circles
        // at paintSize, so at least two circles are needed. With defaults the slope is 1.5/30.5,
        // and an input of 39.5 returns 6.
        float ratio = (radii[1] - radii[0]) / (centers[1] - centers[0]);
        return ratio * paintSize + (radii[1] - ratio * centers[1]);
    }

    private void layoutCircles() {
        centers = new float[sizeCount];
        radii = new float[sizeCount];
        float last_r = 0;
        float last_center = 0;
        float allSize = startSize + step * (sizeCount - 1);
        // Half the difference between the largest and smallest diameter (4.5 dp by default); it is
        // added before the first circle here, and onMeasure counts it again after the last.
        horizontalPadding = (allSize - startSize) / 2;
        for (int i = 0; i < sizeCount; i++) {
            float r = (startSize + i * step) / 2;
            // Each centre is the previous centre plus the previous radius, the gap and its own
            // radius; the defaults give 9, 39.5, 73 and 109.5 dp.
            last_center = last_center + last_r + (i > 0 ? gap : 0) + r;
            if (i == 0) {
                last_center += horizontalPadding;
            }
            last_r = r;
            centers[i] = last_center;
            radii[i] = r;
        }
        // bounds are derived from centers and radii, so this call must come last.
        computeBounds();
    }

    /**
     * Set through setSizeChooseListener; the fragment attaches a SizeChangeListener.
     */
    public interface SizeChooseListener {
        void onStart();

        void onSizeChanging(float radius);

        void onSizeChanged(float radius);

        void onStop();
    }
}
