/*
 * Turns gestures on the size chooser into pen sizes by reading and writing the view's fields.
 * onDown marks the press and starts the listener. A scroll moves the selection freely between the
 * first and last size centers and reports the size as it changes. A tap or fling snaps to the
 * center closest to the finger, reports the final size and stops.
 */
package com.drarerix.came.beautymain.fragment.elimination;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Picks a pen size on the size chooser: a tap picks the nearest size, a drag sizes the pen
 * between the smallest and the largest.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final SizeChooseView view;

    GestureListener(SizeChooseView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (!view.enabled) {
            return false;
        }
        view.pressed = true;
        view.moved = false;
        if (view.listener != null) {
            view.listener.onStart();
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        choose(nearestIndex(e.getX()));
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.moved = true;
        float first = view.centers[0];
        float last = view.centers[view.sizeCount - 1];
        // Example: with centers from 40 to 200, a finger at x 250 is held at 200 and one at x 10
        // at 40.
        float x = Math.max(first, Math.min(last, e2.getX()));
        // Index -1 marks a free size between the fixed steps.
        view.selectedIndex = -1;
        view.selectedCenterX = x;
        view.selectedRadius = view.toDisplaySize(x);
        view.invalidate();
        if (view.listener != null) {
            view.listener.onSizeChanging(view.toPaintSize(view.selectedRadius));
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        choose(nearestIndex(e2.getX()));
        return true;
    }

    private void choose(int index) {
        view.pressed = false;
        view.setSelectedPosition(index);
        if (view.listener != null) {
            view.listener.onSizeChanged(view.toPaintSize(view.radii[index]));
            view.listener.onStop();
        }
    }

    private int nearestIndex(float x) {
        int nearest = 0;
        for (int i = 1; i < view.centers.length; i++) {
            // Strict less-than keeps the lower index on a tie.
            if (Math.abs(x - view.centers[i]) < Math.abs(x - view.centers[nearest])) {
                nearest = i;
            }
        }
        return nearest;
    }
}
