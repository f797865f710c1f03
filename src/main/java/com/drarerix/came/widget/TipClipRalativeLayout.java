/*
 * A RelativeLayout subclass that only passes its context and attributes on and adds no behavior.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TipClipRalativeLayout extends RelativeLayout {
    public TipClipRalativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
