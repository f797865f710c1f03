package com.drarerix.came.beautymain.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The guide shown once after the first save and share of a session.
 */
public final class ShareGuideManager {

    private static final ShareGuideManager INSTANCE = new ShareGuideManager();

    private boolean shown;

    private ShareGuideManager() {
    }

    public static ShareGuideManager getInstance() {
        return INSTANCE;
    }

    /**
     * The guide may show again.
     */
    public void reset() {
        shown = false;
    }

    public void show(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tips)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
