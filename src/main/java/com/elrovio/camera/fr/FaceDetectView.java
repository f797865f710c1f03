/*
 * A plain view with no drawing or behaviour beyond the base View, built from layout attributes.
 */
package com.elrovio.camera.fr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FaceDetectView extends View {
    public FaceDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
