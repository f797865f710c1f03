/*
 * A TextView subclass that only passes its context and attributes to TextView and adds nothing.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFrontView extends TextView {
    public IconFrontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
