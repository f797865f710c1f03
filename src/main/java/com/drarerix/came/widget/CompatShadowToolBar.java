package com.drarerix.came.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A top bar that casts a shadow of a chosen height below itself.
 */
public class CompatShadowToolBar extends RelativeLayout {
    public CompatShadowToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowHeight(float height) {
        ViewCompat.setElevation(this, height);
    }
}
