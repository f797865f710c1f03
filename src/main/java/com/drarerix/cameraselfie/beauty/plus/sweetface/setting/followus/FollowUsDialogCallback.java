/*
 * Forwards the confirmation dialog's OK button to the activity's presenter. Cancel is ignored, so
 * the platform's flag stays set and the dialog appears again on the next tap.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.followus;

import com.drarerix.came.util.CommonDialog;

class FollowUsDialogCallback implements CommonDialog.DialogListener {
    final FollowUsActivity activity;

    FollowUsDialogCallback(FollowUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        this.activity.presenter.onConfirmFollow();
    }

    @Override
    public void onNegative() {
    }
}
