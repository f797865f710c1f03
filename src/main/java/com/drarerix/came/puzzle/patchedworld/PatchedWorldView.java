/*
 * A View that only forwards its context and XML attributes, adding no drawing of its own.
 */
package com.drarerix.came.puzzle.patchedworld;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PatchedWorldView extends View {
    public PatchedWorldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
