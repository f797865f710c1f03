package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Leaves the automatic mode for painting by hand: the automatic effect is dropped, then the hand
 * controls show.
 */
class ChooseHandModeTask extends NamedTask {
    final BaseOpenGLAutoHandFragment fragment;

    ChooseHandModeTask(BaseOpenGLAutoHandFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        if (fragment.controller != null) {
            fragment.controller.setAutoLevel(0f);
        }
        Activity activity = fragment.activity;
        if (activity != null) {
            activity.runOnUiThread(() -> {
                fragment.hideLoading();
                if (fragment.getView() != null) {
                    fragment.showHandOperateBar();
                }
            });
        }
    }
}
