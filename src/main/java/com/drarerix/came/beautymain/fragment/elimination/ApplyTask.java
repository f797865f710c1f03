/*
 * Runs the controller's eliminate step on a worker, then posts applyResult to the UI thread unless
 * the activity is gone or finishing.
 */
package com.drarerix.came.beautymain.fragment.elimination;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Removes what was painted off the main thread, then applies the result.
 */
class ApplyTask extends NamedTask {
    final EliminationPenFragment fragment;

    ApplyTask(EliminationPenFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.controller.eliminate();
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // applyResult is posted only after eliminate has returned.
        activity.runOnUiThread(fragment::applyResult);
    }
}
