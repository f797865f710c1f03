package com.elrovio.camera;

import android.view.View;

import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Turns the video into a GIF of the given size. GIFs are written by the outside video engine,
 * whose stand-in here writes none, so the page ends the wait and tells that no GIF can be made.
 */
class Video2GifTask extends NamedTask {

    final ArVideoConfirmActivity activity;
    final int width;
    final int height;

    Video2GifTask(ArVideoConfirmActivity activity, String name, int width, int height) {
        super(name);
        this.activity = activity;
        this.width = width;
        this.height = height;
        activity.gifBusy = true;
    }

    @Override
    public void execute() {
        activity.runOnUiThread(() -> {
            activity.gifBusy = false;
            activity.loadingProgress.setVisibility(View.GONE);
            activity.showGifError(R.string.not_supprot_gif);
        });
    }
}
