package com.elrovio.camera;

import com.meitu.template.bean.FilterGroup;

/**
 * Reports the choice made in the filter dialog opened from the paid filter icon.
 */
class PaidIconDialogCallback implements FilterTrialDialog.Callback {

    final ArVideoConfirmActivity activity;
    final FilterGroup group;

    PaidIconDialogCallback(ArVideoConfirmActivity activity, FilterGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onTry() {
        activity.reportFilterEvent(group, "selfiesave_paidicon_try");
    }

    @Override
    public void onPurchase() {
        activity.reportFilterEvent(group, "selfiesave_paidicon_buy");
    }

    @Override
    public void onCancel() {
    }
}
