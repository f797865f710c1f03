/*
 * A View that draws nothing itself; it defines only the XML-inflation constructor.
 */
package com.elrovio.camera.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SimpleFocusView extends View {
    public SimpleFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
