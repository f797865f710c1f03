package com.drarerix.came.beautymain.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The guide to the front camera shown after the first video is saved, once per install; the
 * callback hears when it is closed.
 */
public final class FrontGuideManager {

    /**
     * Hears the guide closed.
     */
    public interface Callback {
        void onGuideClosed();
    }

    private static final FrontGuideManager INSTANCE = new FrontGuideManager();
    private static final String PREFS = "front_guide";
    private static final String KEY_SHOWN = "front_guide_shown";

    private Callback callback;
    private AlertDialog dialog;

    private FrontGuideManager() {
    }

    public static FrontGuideManager getInstance() {
        return INSTANCE;
    }

    /**
     * Forgets the callback and any guide of an earlier page.
     */
    public void reset() {
        release();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the guide when it was never shown; true when it shows.
     */
    public boolean showIfNeeded(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (activity.isFinishing() || prefs.getBoolean(KEY_SHOWN, false)) {
            return false;
        }
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.tips)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(d -> {
                    if (callback != null) {
                        callback.onGuideClosed();
                    }
                })
                .show();
        return true;
    }

    public void release() {
        callback = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
