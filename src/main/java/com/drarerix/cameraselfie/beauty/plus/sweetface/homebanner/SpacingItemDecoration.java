/*
 * Adds spacing around RecyclerView items: side spacing left and right, edge spacing below every
 * item, and edge spacing above only the first five layout positions.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int sideSpacing;
    private int edgeSpacing;

    /**
     * Arguments come edge first, then side, the reverse of the field order.
     */
    public SpacingItemDecoration(int edgeSpacing, int sideSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = this.edgeSpacing;
        // 前5项设置顶部间距
        if (parent.getChildLayoutPosition(view) < 5) {
            outRect.top = this.edgeSpacing;
        } else {
            outRect.top = 0;
        }

        // Each side gets sideSpacing, so neighbours sit 2 × sideSpacing apart; e.g. 8 px gives 16
        // px.
        outRect.right = outRect.left = this.sideSpacing;
    }
}
