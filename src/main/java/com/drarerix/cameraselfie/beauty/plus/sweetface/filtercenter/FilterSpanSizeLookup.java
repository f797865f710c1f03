/*
 * Lets the first and the last adapter positions span both grid columns while every other item
 * takes one column, so with 10 items positions 0 and 9 span 2.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.support.v7.widget.GridLayoutManager;

class FilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final FilterCenterActivity activity;

    FilterSpanSizeLookup(FilterCenterActivity k) {
        super();
        this.activity = k;
    }

                @Override
    public int getSpanSize(int position) {
                    boolean isNeedSpanHalf = position == activity.filterCenterAdapter.getItemCount() - 1 || position == 0;

                    return isNeedSpanHalf ? 2 : 1;
                }
}
