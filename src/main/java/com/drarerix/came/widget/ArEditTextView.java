/*
 * An EditText with only the layout-inflation constructor and no behaviour of its own.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ArEditTextView extends EditText {
    public ArEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
