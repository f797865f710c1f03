package com.drarerix.came.beautymain.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.drarerix.came.util.task.NamedTask;

import java.util.ArrayList;

/**
 * A mask stroke ended: the mask becomes a step of the tool, which undo can take back, and the soft
 * focus is worked out with it, then shown with the mask fading over it.
 */
class ConfirmDefocusTask extends NamedTask {
    final SoftFocusFragment fragment;
    final ArrayList<PointF> history;
    final boolean empty;
    final boolean modified;
    final Bitmap original;
    final Bitmap current;

    ConfirmDefocusTask(SoftFocusFragment fragment, String name, ArrayList<PointF> history, boolean empty,
                       boolean modified, Bitmap original, Bitmap current) {
        super(name);
        this.fragment = fragment;
        this.history = history;
        this.empty = empty;
        this.modified = modified;
        this.original = original;
        this.current = current;
    }

    @Override
    public void execute() {
        Activity activity = fragment.activity;
        if (!modified || fragment.controller == null || activity == null) {
            return;
        }
        fragment.busy = true;
        try {
            fragment.controller.setMask(current);
            if (fragment.currentEntity != null) {
                fragment.applyEffect();
            }
        } finally {
            fragment.busy = false;
        }
        activity.runOnUiThread(() -> {
            fragment.applyMaskBitmap(current, empty, false, true);
            fragment.refreshControls();
        });
        SoftFocusFragment.callRefreshPreview(fragment, false, true);
    }
}
