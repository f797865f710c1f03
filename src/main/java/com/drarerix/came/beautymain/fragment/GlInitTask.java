package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import core.image.effect.processor.EyesProcessor;

import com.drarerix.came.util.task.NamedTask;

/**
 * Sets up the eye brightening on the GL surface, then lets the page read its state and show its
 * guide.
 */
class GlInitTask extends NamedTask {
    final EyesBrightenFragment fragment;

    GlInitTask(EyesBrightenFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        EyesProcessor processor = new EyesProcessor();
        Activity activity = fragment.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            fragment.processor = processor;
            fragment.bindController(processor);
            fragment.hideLoading();
            fragment.onUpdateProcessor();
            fragment.onShowHint();
        });
    }
}
