/*
 * A RadioButton subclass that only passes its context and attributes on and adds no behavior.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class IconFrontRadioButton extends RadioButton {
    public IconFrontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
