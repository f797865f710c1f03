/*
 * Renders the soft focus preview off the main thread for the current effect at the strength bar's
 * value, with busy set meanwhile. It then refreshes the preview, and when cached is true it tells
 * the fragment on the UI thread.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.Activity;

import com.drarerix.came.util.task.NamedTask;

/**
 * Works out a preview of the soft focus at the current strength and shows it.
 */
class SoftFocusPreviewTask extends NamedTask {
    final SoftFocusFragment fragment;
    final boolean cached;

    SoftFocusPreviewTask(SoftFocusFragment fragment, String name, boolean cached) {
        super(name);
        this.fragment = fragment;
        this.cached = cached;
    }

    @Override
    public void execute() {
        // With no entity or strength bar there is nothing to render, so the task ends without
        // touching busy.
        if (fragment.currentEntity == null || fragment.strengthBar == null) {
            return;
        }
        fragment.busy = true;
        try {
            SoftFocusFragment.callApplyEffectPreview(fragment, fragment.currentEntity.mEffectId,
                    fragment.strengthBar.getProgress());
        } finally {
            fragment.busy = false;
        }
        SoftFocusFragment.callRefreshPreview(fragment, false, false);
        Activity activity = fragment.activity;
        if (cached && activity != null) {
            activity.runOnUiThread(fragment::onPreviewApplied);
        }
    }
}
