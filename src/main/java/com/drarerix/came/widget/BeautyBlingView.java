/*
 * A plain View with only the layout-inflation constructor and no behaviour of its own.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BeautyBlingView extends View {
    public BeautyBlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
