/*
 * Each time the pressed state changes, the text goes to half alpha while pressed and enabled, and
 * to full alpha otherwise. A disabled view never dims.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that dims while pressed.
 */
public class PressTextView extends TextView {
    public PressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isEnabled() ? 0.5f : 1f);
    }
}
