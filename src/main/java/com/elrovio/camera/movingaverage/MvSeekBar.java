/*
 * A SeekBar with no added behaviour; only the constructor used for inflation from XML.
 */
package com.elrovio.camera.movingaverage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MvSeekBar extends SeekBar {
    public MvSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
