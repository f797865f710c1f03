/*
 * A SeekBar subclass that only passes its context and attributes to SeekBar and adds no behavior.
 */
package com.drarerix.came.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class NumberSeekBar extends SeekBar {
    public NumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
