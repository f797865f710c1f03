/*
 * Lays out its children like a FrameLayout but measures with the width's spec in both directions.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose height always equals its width.
 */
public class SquareView extends FrameLayout {
    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the height limit the same as the width limit for the
        // frame and its children.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
