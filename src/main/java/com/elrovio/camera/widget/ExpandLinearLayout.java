/*
 * A LinearLayout with no added measuring or behaviour; it only defines the XML-inflation
 * constructor.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandLinearLayout extends LinearLayout {
    public ExpandLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
