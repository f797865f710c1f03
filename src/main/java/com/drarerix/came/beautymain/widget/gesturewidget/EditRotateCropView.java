/*
 * A plain view that only passes its context and layout attributes on, adding nothing.
 */
package com.drarerix.came.beautymain.widget.gesturewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EditRotateCropView extends View {
    public EditRotateCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
