/*
 * Linear layout manager that replaces the default smooth scroll with a SpeedControlledScroller
 * built for each call and given this manager and the target position.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scrolls run at speedFactor milliseconds per density pixel.
 */
class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Package-visible and non-final, so callers may change it before a scroll.
     */
    float speedFactor = 0.3f;

    ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SpeedControlledScroller scroller = new SpeedControlledScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
