/*
 * Smooth scroller whose speed comes from the layout manager's speedFactor, and which asks that
 * same layout manager for the scroll direction toward a target position.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class SpeedControlledScroller extends LinearSmoothScroller {
    final ScrollSpeedLinearLayoutManger layoutManager;

    SpeedControlledScroller(ScrollSpeedLinearLayoutManger layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Result is milliseconds per pixel, so a larger factor scrolls slower; dividing by density
        // keeps the speed per dp the same, so a factor of 30 at density 3 gives 10 ms per pixel.
        return this.layoutManager.speedFactor / displayMetrics.density;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return this.layoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
