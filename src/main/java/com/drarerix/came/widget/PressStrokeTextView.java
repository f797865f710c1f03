/*
 * Each pressed-state change sets the outlined text to half alpha only while it is pressed and
 * enabled, and back to full in every other case, so a disabled one stays opaque.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.drarerix.came.comic.widget.StrokeTextView;

/**
 * An outlined text that dims while pressed.
 */
public class PressStrokeTextView extends StrokeTextView {
    public PressStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isEnabled() ? 0.5f : 1f);
    }
}
