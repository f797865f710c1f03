/*
 * Adds nothing to View; its constructor only passes the context and layout attributes up.
 */
package com.elrovio.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraButton extends View {
    public CameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
