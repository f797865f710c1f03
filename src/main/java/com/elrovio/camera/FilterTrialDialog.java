/*
 * Builds a new AlertDialog on each show call from fields set through chained setters. The positive
 * and negative buttons go straight to onTry and onCancel. The neutral button is added only when
 * purchase is on; it first starts the subscription page with the source, then calls onPurchase.
 * The buttons read callback and source when tapped, so later changes to them still count, while
 * showPurchase counts only as of show.
 */
package com.elrovio.camera;

import android.app.Activity;
import android.app.AlertDialog;

import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Offers a locked paid filter: use it this time, get it through the subscription (when purchase
 * is shown), or leave it. The callback hears the choice.
 */
public class FilterTrialDialog {

    /** The user's choice. */
    public interface Callback {
        void onTry();

        void onPurchase();

        void onCancel();
    }

    private final Activity activity;
    private final FilterGroup group;
    private String source = "";
    /**
     * False unless set, so by default the dialog has just two buttons.
     */
    private boolean showPurchase;
    /**
     * May stay null; every button then just closes the dialog.
     */
    private Callback callback;

    public FilterTrialDialog(Activity activity, FilterGroup group) {
        this.activity = activity;
        this.group = group;
    }

    /** Where the dialog was opened, passed on to the subscription page. */
    public FilterTrialDialog setSource(String source) {
        this.source = source;
        return this;
    }

    public FilterTrialDialog setShowPurchase(boolean showPurchase) {
        this.showPurchase = showPurchase;
        return this;
    }

    public FilterTrialDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // No dialog for a null group or a finishing activity, and the callback then hears nothing.
        if (group == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(R.string.sub_access_features)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    if (callback != null) {
                        callback.onTry();
                    }
                })
                .setNegativeButton(R.string.no_thanks, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
        if (showPurchase) {
            builder.setNeutralButton(R.string.setting_subscription, (d, which) -> {
                SubscribeActivity.startForResultWithSource(activity, source);
                if (callback != null) {
                    callback.onPurchase();
                }
            });
        }
        builder.show();
    }
}
