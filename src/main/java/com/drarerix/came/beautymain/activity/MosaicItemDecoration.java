/*
 * Sets horizontal offsets per item: half the spacing on each inner side, so two neighbours add up
 * to the full space, and the full space at the outer edges of the first and last items.
 */
package com.drarerix.came.beautymain.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the mosaic pens of the list apart: 8 dp between them and at both ends.
 */
class MosaicItemDecoration extends RecyclerView.ItemDecoration {
    private static final float SPACE_DP = 8f;

    final MosaicActivity activity;

    MosaicItemDecoration(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // At a density of 3.0, 8 dp becomes 24 px, so inner sides get 12 px; the integer halving
        // drops any odd pixel.
        int space = Math.round(SPACE_DP * activity.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : space / 2;
        RecyclerView.Adapter adapter = parent.getAdapter();
        outRect.right = adapter != null && position == adapter.getItemCount() - 1 ? space : space / 2;
    }
}
