/*
 * Sets the controller's automatic level from a slider percent, then goes back to the UI thread to
 * hide the loading spinner and refresh the operate controls.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Applies the automatic level once the controller's automatic mode is ready.
 */
class ChooseAutoModeTask extends NamedTask {
    final BaseOpenGLAutoHandFragment fragment;
    final int autoProgress;

    ChooseAutoModeTask(BaseOpenGLAutoHandFragment fragment, String name, int autoProgress) {
        super(name);
        this.fragment = fragment;
        this.autoProgress = autoProgress;
    }

    @Override
    public void execute() {
        // Without a controller the level is skipped, but the spinner below is still hidden.
        if (fragment.controller != null) {
            // The percent becomes a fraction by float division: 60 gives 0.6f, where int division
            // would give 0.
            fragment.controller.setAutoLevel(autoProgress / 100f);
        }
        Activity activity = fragment.activity;
        if (activity != null) {
            activity.runOnUiThread(() -> {
                fragment.hideLoading();
                // The view can be gone by the time this runs, so only the spinner is hidden then.
                if (fragment.getView() != null) {
                    fragment.updateOperateState();
                }
            });
        }
    }
}
