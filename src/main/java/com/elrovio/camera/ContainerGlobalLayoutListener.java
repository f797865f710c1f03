package com.elrovio.camera;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the video container is laid out, sizes it to the video's proportions within the room it
 * got, then stops listening.
 */
class ContainerGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ArVideoConfirmActivity activity;

    ContainerGlobalLayoutListener(ArVideoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup container = activity.fragmentContainer;
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = container.getWidth();
        int room = container.getHeight();
        if (width == 0 || room == 0 || activity.videoWidth == 0 || activity.videoHeight == 0) {
            return;
        }
        // For example a 720x1280 video in a 1080 wide container needs 1920; with only 1800 of
        // room it becomes 1012x1800.
        int height = Math.round(width * (float) activity.videoHeight / activity.videoWidth);
        if (height > room) {
            width = Math.round(room * (float) activity.videoWidth / activity.videoHeight);
            height = room;
        }
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            container.setLayoutParams(params);
        }
    }
}
