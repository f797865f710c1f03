/*
 * Reports item exposure for the group list whenever its scroll state changes, not on every scroll
 * step. It walks every position from the first to the last visible one, inclusive, and calls the
 * activity's exposure check for each. Position 0 also triggers the activity's ad-shown tracking.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class GroupScrollListener extends RecyclerView.OnScrollListener {
    final ActivityHomeGroupB activity;

    GroupScrollListener(ActivityHomeGroupB activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        LinearLayoutManager layoutManager = (LinearLayoutManager)
                recyclerView.getLayoutManager();

        // With no visible items, both positions are RecyclerView.NO_POSITION (-1), so the loop
        // runs once with i = -1.
        int firstItemId = layoutManager.findFirstVisibleItemPosition();
        int lastItemId = layoutManager.findLastVisibleItemPosition();

        for (int i = firstItemId; i <= lastItemId; i++) {
            activity.checkItemExposure(i);
            if (i == 0) {
                activity.trackAdShown(0);
            }
        }
    }

    /**
     * Left empty so that exposure is counted only when the scroll state changes.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
