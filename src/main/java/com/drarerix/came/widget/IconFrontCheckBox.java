package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box whose label is drawn with the icon font.
 */
public class IconFrontCheckBox extends CheckBox {
    public IconFrontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
