/*
 * Each time the pressed state changes, sets the text to half alpha while it is pressed and
 * enabled, and to full alpha otherwise. A disabled view never dims.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An AutoFitTextView that dims while pressed.
 */
public class PressAutoFitTextView extends AutoFitTextView {
    public PressAutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isEnabled() ? 0.5f : 1f);
    }
}
