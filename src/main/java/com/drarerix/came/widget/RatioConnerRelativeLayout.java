/*
 * A RelativeLayout subclass that only passes its context and attributes on and adds no behavior.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RatioConnerRelativeLayout extends RelativeLayout {
    public RatioConnerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
