/*
 * A View subclass that only passes its context and attributes to View and adds nothing.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlanBSwitch extends View {
    public PlanBSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
