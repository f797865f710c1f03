/*
 * A LinearLayout that only passes its context and XML attributes on, adding no behavior.
 */
package com.drarerix.came.mypage.batchedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BatchEditSwitchTab extends LinearLayout {
    public BatchEditSwitchTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
