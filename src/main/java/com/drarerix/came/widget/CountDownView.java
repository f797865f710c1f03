/*
 * A TextView with only the layout-inflation constructor and no behaviour of its own.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownView extends TextView {
    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
