/*
 * A View subclass that only passes its context and attributes to View and adds nothing more.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GradientView extends View {
    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
