/*
 * Off the main thread, steps the controller's mask back once and posts the new mask and control
 * state to the UI thread. It then reruns the effect when an entity is selected and refreshes the
 * preview.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Takes back the last mask painted and works out the soft focus with the one before.
 */
class SoftFocusUndoTask extends NamedTask {
    final SoftFocusFragment fragment;

    SoftFocusUndoTask(SoftFocusFragment fragment, String name) {
        super(name);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        Activity activity = fragment.activity;
        if (fragment.controller == null || activity == null) {
            return;
        }
        fragment.controller.undo();
        activity.runOnUiThread(() -> {
            // The mask is read after undo, so the view shows the step that is now current.
            fragment.applyMaskBitmap(fragment.controller.getMask(), fragment.controller.isMaskEmpty(), false, true);
            fragment.refreshControls();
        });
        if (fragment.currentEntity != null) {
            fragment.applyEffect();
        }
        SoftFocusFragment.callRefreshPreview(fragment, false, false);
    }
}
