package com.drarerix.came.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Offers to go on editing in the partner photo editor: the popup's layout with OK and Cancel.
 */
public class GoXiuxiuPopup {

    public static final String PARTNER_PACKAGE = "com.mt.mtxx.mtxx";

    /**
     * Hears the user's choice.
     */
    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    private final Activity activity;
    private final int layoutRes;
    private OnActionListener listener;
    private Dialog dialog;

    /**
     * type says what led to the popup.
     */
    public GoXiuxiuPopup(Activity activity, int layoutRes, int type) {
        this.activity = activity;
        this.layoutRes = layoutRes;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setView(layoutRes)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The partner editor's page in the app store, or on the web without a store app.
     */
    public static void openStorePage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PARTNER_PACKAGE))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + PARTNER_PACKAGE))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
                // No store and no browser: nothing can be opened.
            }
        }
    }
}
