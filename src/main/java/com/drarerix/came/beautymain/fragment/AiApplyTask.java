package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Mixes the AI result with the photo at the chosen strength off the main thread, then applies it.
 */
class AiApplyTask extends NamedTask {
    final AiBeautyFragment fragment;

    AiApplyTask(AiBeautyFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        if (fragment.aiController == null) {
            return;
        }
        fragment.aiController.setImageData(fragment.renderResult());
        Activity activity = fragment.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            fragment.hideLoading();
            fragment.applyResult();
        });
    }
}
