/*
 * Adds a divider below each RecyclerView row that the filter accepts. getItemOffsets reserves
 * dividerHeight pixels under the row and onDraw paints a rectangle into that gap; both ask
 * accepts, so the reserved space and the drawn line match. No row gets a divider until setFilter
 * supplies a filter.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider line of the given height under each row that the filter accepts.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private int dividerHeight;
    private DecorationFilter filter;

    public interface DecorationFilter {
        boolean acceptItem(RecyclerView parent, int position);
    }

    public SectionDecoration() {
        // A translucent black, so the line darkens whatever background lies beneath it.
        paint.setColor(Color.parseColor("#1F000000"));
    }

    /**
     * @param dividerHeight the divider's height in pixels
     */
    public void setFilter(int dividerHeight, DecorationFilter filter) {
        this.dividerHeight = dividerHeight;
        this.filter = filter;
    }

    private boolean accepts(RecyclerView parent, View view) {
        // NO_POSITION comes for a view no longer bound to an adapter row, such as one being
        // removed, and such a view gets no divider.
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && filter != null && filter.acceptItem(parent, position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, accepts(parent, view) ? dividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (accepts(parent, child)) {
                // Spans the list's width inside its horizontal padding, from the row's bottom down
                // through the gap that getItemOffsets reserved.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + dividerHeight, paint);
            }
        }
    }
}
