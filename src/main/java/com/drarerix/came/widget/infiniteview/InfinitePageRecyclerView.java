/*
 * Sets up a horizontal LinearLayoutManager with a PagerSnapHelper, so that each scroll settles on
 * one page. A Runnable that posts itself again does the automatic turns. startAutoScroll stores
 * the interval and schedules the first turn. Each run moves one page on and posts again, until
 * stopAutoScroll or leaving the window removes it.
 */
package com.drarerix.came.widget.infiniteview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A horizontal list that shows one page at a time and can turn to the next page on its own at a
 * fixed interval.
 */
public class InfinitePageRecyclerView extends RecyclerView {
    private final LinearLayoutManager pageLayoutManager;
    private int intervalMillis;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            Adapter adapter = getAdapter();
            // With no adapter or only one item there is no page to turn to. The runnable still
            // posts itself again, so turning begins once items arrive.
            if (adapter != null && adapter.getItemCount() > 1) {
                int current = pageLayoutManager.findFirstVisibleItemPosition();
                // Wraps from the last page to the first: with 4 items and page 3 showing, (3 + 1)
                // % 4 scrolls to 0. When no item is visible the position is -1, which also leads
                // to 0.
                smoothScrollToPosition((current + 1) % adapter.getItemCount());
            }
            postDelayed(this, intervalMillis);
        }
    };

    public InfinitePageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(pageLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void startAutoScroll(int intervalMillis) {
        this.intervalMillis = intervalMillis;
        // Cleared first, so repeated calls never leave two runnables posting side by side.
        removeCallbacks(nextPage);
        postDelayed(nextPage, intervalMillis);
    }

    public void stopAutoScroll() {
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window; after it returns, startAutoScroll must
        // be called again.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
