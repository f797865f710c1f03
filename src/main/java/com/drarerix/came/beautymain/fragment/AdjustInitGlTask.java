package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

import beauty.effect.gl.controller.AdjustController;

/**
 * Gets the adjust tool ready on the GL surface: the adjust effect is bound to the page and hears
 * its slider, the surface redraws the photo and the spinner goes. A page shown again keeps its
 * effect.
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
        AdjustController controller = fragment.currentFilter instanceof AdjustController
                ? (AdjustController) fragment.currentFilter : new AdjustController();
        activity.runOnUiThread(() -> {
            fragment.bindController(controller);
            fragment.adjustListener = controller;
            fragment.hideLoading();
            fragment.requestRender();
        });
    }
}
