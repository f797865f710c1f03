package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Slims the face and body, as strong as the slider. The strength is worked out off the main
 * thread.
 */
public class SlimFragment extends SliderModuleFragment {

    @Override
    protected int getTitleRes() {
        return R.string.slim;
    }

    @Override
    protected void applyProgress(int progress) {
        if (controller == null) {
            return;
        }
        controller.setLevel(getModuleKey(), progress);
        showLoading();
        TaskExecutor.execute(new SlimStepTask(this, "SlimStep"));
    }

    @Override
    protected int getFeatureType() {
        return 23;
    }
}
