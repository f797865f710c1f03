/*
 * Runs the soft focus effect on the fragment's current entity off the main thread, with busy set
 * meanwhile, then enters the automatic mode and hides the loading view on the UI thread.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Works out the soft focus at full size for the automatic mode, then enters it.
 */
class SaveSoftFocusImageTask extends NamedTask {
    final SoftFocusFragment fragment;

    SaveSoftFocusImageTask(SoftFocusFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.busy = true;
        try {
            if (fragment.currentEntity != null) {
                fragment.applyEffect();
            }
        } finally {
            fragment.busy = false;
        }
        Activity activity = fragment.activity;
        // When the activity is gone or finishing, the UI step is skipped, so the loading view is
        // not hidden here.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            SoftFocusFragment.callSuperStartAuto(fragment);
            fragment.hideLoading();
        });
    }
}
