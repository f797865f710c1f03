/*
 * Reads the hint and button from the activity on each run, and returns early while either of them
 * is still null.
 */
package com.elrovio.camera.beauty;

import android.view.View;

/**
 * Places the hint right above the save and share button, centred on it.
 */
class ToolbarRunnable implements Runnable {

    final MovieActivity activity;

    ToolbarRunnable(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View hint = activity.hintView;
        View button = activity.saveAndShareButton;
        if (hint == null || button == null) {
            return;
        }
        int[] location = new int[2];
        button.getLocationInWindow(location);
        // A button at x 40 that is 200 wide, with a 120-wide hint, puts the hint at x 40 + 40 =
        // 80.
        hint.setX(location[0] + (button.getWidth() - hint.getWidth()) / 2f);
        hint.setY(location[1] - hint.getHeight());
    }
}
