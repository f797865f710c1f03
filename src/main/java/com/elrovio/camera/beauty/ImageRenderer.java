package com.elrovio.camera.beauty;

import android.view.View;
import android.widget.RelativeLayout;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

/**
 * Turns the movie screen's controls for a photo taken with the device turned, so that they stand
 * upright for the user holding the device that way.
 */
class ImageRenderer {

    final MovieActivity activity;
    final SelfiePhotoData photoData;

    ImageRenderer(MovieActivity activity, SelfiePhotoData photoData) {
        this.activity = activity;
        this.photoData = photoData;
    }

    /**
     * The angle the controls turn by for a photo taken at the given device angle: 90 gives 270.
     */
    float createRotationInfo(float degree) {
        return (360f - degree) % 360f;
    }

    /**
     * The photo turns about its centre, and the bottom controls stay drawn above it.
     */
    void rotateViews(WaterMarkImageView image, RelativeLayout bottomContainer, RelativeLayout bottomBar, float degree) {
        image.setPivotX(image.getWidth() / 2f);
        image.setPivotY(image.getHeight() / 2f);
        bottomContainer.bringToFront();
        bottomBar.bringToFront();
    }

    void rotateButtons(View back, View share, View save, View filters, View blur, float degree) {
        float rotation = createRotationInfo(degree);
        for (View button : new View[]{back, share, save, filters, blur}) {
            if (button != null) {
                button.animate().rotation(rotation).start();
            }
        }
    }
}
