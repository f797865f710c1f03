package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Switches the tool to another face while the controller was busy: the pending work is finished
 * for the old face first, then the spinner goes.
 */
class MultiFaceSelectTask extends NamedTask {
    final BaseMultiFaceFragment fragment;
    final int faceIndex;

    MultiFaceSelectTask(BaseMultiFaceFragment fragment, String name, int faceIndex) {
        super(name);
        this.fragment = fragment;
        this.faceIndex = faceIndex;
    }

    @Override
    public void execute() {
        if (fragment.controller != null) {
            fragment.controller.selectFace(faceIndex, true);
        }
        Activity activity = fragment.activity;
        if (activity != null) {
            activity.runOnUiThread(fragment::hideLoading);
        }
    }
}
