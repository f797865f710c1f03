package com.elrovio.camera;

import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.widget.wheelview.CheckStrokeTextView;

/**
 * The sound switch of the video confirm page: the preview and the saved video keep their sound
 * only while it is on.
 */
class SoundCheckListener implements CheckStrokeTextView.OnCheckListener {

    final ArVideoConfirmActivity activity;

    SoundCheckListener(ArVideoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheck(boolean checked) {
        if (activity.mtmvCoreFragment != null) {
            activity.mtmvCoreFragment.setMute(!checked);
        }
        Analytics.logEvent("video_savepage_sound", "状态", checked ? "开" : "关");
    }
}
