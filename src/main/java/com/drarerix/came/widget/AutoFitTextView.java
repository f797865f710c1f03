/*
 * Keeps a one-line TextView inside its width by shrinking the font during measuring. The largest
 * size is the text size in effect when the view is constructed. The smallest is half of that.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line text that makes its font smaller, down to half its set size, until the text fits
 * the width it is given.
 */
public class AutoFitTextView extends TextView {
    private float maxTextSize;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once at construction, so this is the size from the layout attributes. A later
        // setTextSize call does not change the upper limit.
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width left for glyphs once the padding and any compound drawables on both sides are
        // taken off.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // With an unspecified width, nothing limits the text, so no shrinking is done. The same
        // goes for empty text or no room at all.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0 && getText().length() > 0) {
            float size = maxTextSize;
            getPaint().setTextSize(size);
            // Steps down one pixel at a time. For example, starting from 40px, it stops at the
            // first size that fits, or at 20px.
            while (size > maxTextSize / 2 && getPaint().measureText(getText().toString()) > available) {
                size -= 1f;
                getPaint().setTextSize(size);
            }
            // Pixel units are used because size is already in pixels. The new size is applied
            // before super measures the view.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
