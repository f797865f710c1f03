package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import android.content.DialogInterface;

/**
 * The user confirmed opening a social app to follow the app there.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ActivitySetting activity;

    ConfirmClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.followUsPresenter.onConfirmFollow();
        }
    }
}
