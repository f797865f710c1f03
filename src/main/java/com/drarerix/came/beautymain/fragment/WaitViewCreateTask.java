package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Once the page's view exists, tells the page it is ready and shows the automatic mode state the
 * controller has.
 */
class WaitViewCreateTask extends NamedTask {
    final BaseAutoHandModuleFragment fragment;

    WaitViewCreateTask(BaseAutoHandModuleFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        Activity activity = fragment.activity;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                if (fragment.getView() != null) {
                    fragment.onReady();
                    fragment.updateAutoState();
                }
            });
        }
    }
}
