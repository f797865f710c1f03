/*
 * A SeekBar that adds nothing to the platform one; only its XML-inflation constructor is defined.
 */
package com.elrovio.camera.montage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CustomSeekbar extends SeekBar {
    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
