/*
 * An ImageView with no behaviour of its own; only the XML-inflation constructor is defined.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CheckImageView extends ImageView {
    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
