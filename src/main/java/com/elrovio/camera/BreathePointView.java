/*
 * Adds nothing to View; its constructor just passes context and XML attributes up.
 */
package com.elrovio.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BreathePointView extends View {
    public BreathePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
