/*
 * A SeekBar with only the layout-inflation constructor and no behaviour of its own.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BreathVerticalSeekBar extends SeekBar {
    public BreathVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
