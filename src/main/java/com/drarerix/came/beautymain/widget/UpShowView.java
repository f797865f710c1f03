/*
 * A plain view that only passes its context and layout attributes on, adding nothing.
 */
package com.drarerix.came.beautymain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class UpShowView extends View {
    public UpShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
