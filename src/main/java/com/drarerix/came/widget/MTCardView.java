/*
 * A CardView subclass that only passes its context and attributes to CardView and adds nothing.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class MTCardView extends CardView {
    public MTCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
