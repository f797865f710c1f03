package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Gets the adjust tool ready on the GL surface: the surface redraws the photo and the spinner
 * goes.
 */
class AdjustInitGlTask extends NamedTask {
    final AdjustFragment fragment;

    AdjustInitGlTask(AdjustFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        Activity activity = fragment.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            fragment.hideLoading();
            fragment.requestRender();
        });
    }
}
