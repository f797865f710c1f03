/*
 * Adds nothing to LinearLayout; its one constructor passes context and XML attributes straight up.
 */
package com.elrovio.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CameraSwitchTab extends LinearLayout {
    public CameraSwitchTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
