/*
 * A FrameLayout with only the layout-inflation constructor and no behaviour of its own.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FilterDegreeContainer extends FrameLayout {
    public FilterDegreeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
