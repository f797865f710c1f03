package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import android.content.DialogInterface;

import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.widget.SwitchView;
import com.meitu.template.feedback.util.FeedbackUtil;

/**
 * Answer to the warning shown before switching between the formal and the pre-release
 * environment: OK applies the switch, cancel puts the switch back.
 */
class EnvironmentConfirmListener implements DialogInterface.OnClickListener {
    final ActivitySetting.EnvironmentListener listener;
    final boolean formal;
    final SwitchView switchView;

    EnvironmentConfirmListener(ActivitySetting.EnvironmentListener listener, boolean formal, SwitchView switchView) {
        this.listener = listener;
        this.formal = formal;
        this.switchView = switchView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            FeedbackUtil.setFormalEnvironment(formal);
        } else {
            switchView.setOpened(!formal);
        }
    }
}
