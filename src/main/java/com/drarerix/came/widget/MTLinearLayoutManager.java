package com.drarerix.came.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A LinearLayoutManager that survives the adapter changing its data without telling the list
 * (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException): that layout pass is
 * skipped and the next one lays out the new data.
 */
public class MTLinearLayoutManager extends LinearLayoutManager {

    public MTLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("MTLinearLayoutManager", "layout skipped", e);
        }
    }
}
