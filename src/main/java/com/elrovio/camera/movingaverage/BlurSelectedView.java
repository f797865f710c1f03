/*
 * A plain View with no drawing or behaviour of its own, only the XML-inflation constructor.
 */
package com.elrovio.camera.movingaverage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlurSelectedView extends View {
    public BlurSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
