package com.drarerix.came.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scrolls a list so that an item sits in its middle.
 */
public class RecyclerScrollHelper {

    /**
     * Positions outside 0..size-1 are ignored. An item not laid out yet is first scrolled to, then
     * centred once its size is known.
     */
    public static void scrollToCenter(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position, int size) {
        if (position < 0 || position >= size) {
            return;
        }
        if (layoutManager.findViewByPosition(position) != null) {
            center(layoutManager, recyclerView, position);
            return;
        }
        layoutManager.scrollToPosition(position);
        recyclerView.post(() -> center(layoutManager, recyclerView, position));
    }

    private static void center(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        View item = layoutManager.findViewByPosition(position);
        if (item == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        int listSize = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
        int itemSize = horizontal ? item.getWidth() : item.getHeight();
        layoutManager.scrollToPositionWithOffset(position, (listSize - itemSize) / 2);
    }
}
