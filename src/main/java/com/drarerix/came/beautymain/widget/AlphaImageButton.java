/*
 * An image button that only passes its context and layout attributes on, adding no behavior.
 */
package com.drarerix.came.beautymain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class AlphaImageButton extends ImageButton {
    public AlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
