// Stand-in for the outside meitu camera SDK's preview container: a plain FrameLayout that holds
// the camera preview views.
package com.meitu.library.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MTCameraLayout extends FrameLayout {
    public MTCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
