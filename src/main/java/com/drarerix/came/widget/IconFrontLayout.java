package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A button made of an icon-font glyph and a label; enabling it enables its children and dims
 * them while disabled.
 */
public class IconFrontLayout extends LinearLayout {
    public IconFrontLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
        setAlpha(enabled ? 1f : 0.4f);
    }
}
