/*
 * Reads the tip's and the button's sizes, so both must be laid out when it runs; a null tip is
 * skipped.
 */
package com.elrovio.camera;

import android.view.View;

/**
 * Places the story share tip right above the share button, centred on it.
 */
class StoryTipPositionRunnable implements Runnable {

    final ArVideoConfirmActivity activity;
    final View shareButton;

    StoryTipPositionRunnable(ArVideoConfirmActivity activity, View shareButton) {
        this.activity = activity;
        this.shareButton = shareButton;
    }

    @Override
    public void run() {
        View tip = activity.storyShareTip;
        if (tip == null) {
            return;
        }
        int[] button = new int[2];
        shareButton.getLocationInWindow(button);
        // For example, a button at x 100 that is 80 wide, with a 120 wide tip, gives 100 + (80 -
        // 120) / 2 = 80.
        tip.setX(button[0] + (shareButton.getWidth() - tip.getWidth()) / 2f);
        tip.setY(button[1] - tip.getHeight());
    }
}
