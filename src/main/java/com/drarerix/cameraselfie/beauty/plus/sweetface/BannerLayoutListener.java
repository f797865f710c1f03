/*
 * Runs the exposure check for each banner position that is visible after a layout pass, then stops
 * listening.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewTreeObserver;

/**
 * After the banner list is laid out, reports the items then on screen as exposed, once.
 */
class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityHomeGroupB group;

    BannerLayoutListener(ActivityHomeGroupB group) {
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        if (group.recyclerView == null || group.layoutManager == null) {
            return;
        }
        // Removed before the checks so it fires once; while the views are still null it stays
        // registered and tries again on the next layout.
        group.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LinearLayoutManager layoutManager = group.layoutManager;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // Visible positions are -1 when nothing is laid out: the max keeps the start at 0, and a
        // last of -1 skips the loop.
        for (int i = Math.max(first, 0); i <= last; i++) {
            group.checkItemExposure(i);
        }
    }
}
