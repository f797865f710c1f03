/*
 * A bare View with no drawing or state; only the constructor layouts inflate through.
 */
package com.elrovio.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FastCaptureProgressBar extends View {
    public FastCaptureProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
