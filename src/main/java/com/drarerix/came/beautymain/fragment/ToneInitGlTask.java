package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import beauty.effect.gl.controller.ToneController;

import com.drarerix.came.util.task.NamedTask;

/**
 * Sets up the page's skin tone effect on the GL surface, then lets the page use it.
 */
class ToneInitGlTask extends NamedTask {
    final NewTonesFragment fragment;

    ToneInitGlTask(NewTonesFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        ToneController controller = fragment.toneController;
        Activity activity = fragment.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            fragment.bindController(controller);
            fragment.isSetup = true;
            fragment.hideLoading();
            fragment.requestRender();
        });
    }
}
