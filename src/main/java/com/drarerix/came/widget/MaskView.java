/*
 * A View subclass that only hands its context and attributes to View and adds no behavior.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {
    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
