/*
 * Adds nothing to View; the inflation constructor just hands its arguments to the parent.
 */
package com.elrovio.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SimpleFaceView extends View {
    public SimpleFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
