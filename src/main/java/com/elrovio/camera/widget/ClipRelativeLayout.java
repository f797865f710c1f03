/*
 * A RelativeLayout that adds no clipping or other logic; it only defines the XML-inflation
 * constructor.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ClipRelativeLayout extends RelativeLayout {
    public ClipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
