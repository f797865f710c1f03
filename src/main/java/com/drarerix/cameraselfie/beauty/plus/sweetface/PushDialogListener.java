/*
 * Popup listener for a push dialog that clears the activity's ad-dialog flag on click and on
 * dismiss, so both ways of closing free the dialog slot.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.came.push.bean.PushBean;
import com.drarerix.came.widget.PopupDialog;

class PushDialogListener implements PopupDialog.PopupListener {
    final ActivityHome activity;
    final PushBean pushBean;

    PushDialogListener(ActivityHome activity, PushBean pushBean) {
        this.activity = activity;
        this.pushBean = pushBean;
    }

    /**
     * Clicking clears adDialogShowing in the same way as dismissing.
     */
    @Override
    public void onClick() {
        String taskId = "" + pushBean.taskId;

        //置空动态弹框对象
        activity.adDialogShowing = false;
    }

    @Override
    public void onDismiss() {
        String taskId = "" + pushBean.taskId;

        //置空动态弹框对象
        activity.adDialogShowing = false;
    }
}
