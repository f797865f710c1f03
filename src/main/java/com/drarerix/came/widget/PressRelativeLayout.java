/*
 * On every pressed-state change, the layout, and with it its children, drops to half alpha when
 * pressed and enabled, and returns to full otherwise.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that dims while pressed.
 */
public class PressRelativeLayout extends RelativeLayout {
    public PressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isEnabled() ? 0.5f : 1f);
    }
}
