// Stand-in for the outside meitu ratio layout library: a RelativeLayout whose children may give
// their height and top margin as ratios of the layout's width, in units of a 750-wide design.
package com.meitu.ratiorelativelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Before each measure pass, children carrying this class's LayoutParams get height and top margin
 * from their positive ratio fields, scaled by width / 750: at 1080 pixels wide, a heightRatio of
 * 100 becomes 144 pixels; zero ratios leave values as they are.
 */
public class RatioRelativeLayout extends RelativeLayout {
    private static final float DESIGN_WIDTH = 750f;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            float unit = width / DESIGN_WIDTH;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getLayoutParams() instanceof LayoutParams) {
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    if (params.heightRatio > 0) {
                        params.height = Math.round(params.heightRatio * unit);
                    }
                    if (params.topMarginRatio > 0) {
                        params.topMargin = Math.round(params.topMarginRatio * unit);
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** RelativeLayout params plus sizes given in design units; 0 means not set. */
    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public float heightRatio;
        public float topMarginRatio;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
