/*
 * A RecyclerView with only the layout-inflation constructor and no behaviour of its own.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FilterRecycleView extends RecyclerView {
    public FilterRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
