package com.elrovio.camera;

import com.drarerix.came.beautymain.utils.FrontGuideManager;

/**
 * The front guide shown after a save-and-back has closed: the video confirm page closes too.
 */
class GuideCallback implements FrontGuideManager.Callback {

    final ArVideoConfirmActivity activity;

    GuideCallback(ArVideoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideClosed() {
        activity.finish();
    }
}
