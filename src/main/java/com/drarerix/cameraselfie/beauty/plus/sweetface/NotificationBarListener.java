/*
 * Popup listener for a notification-bar push. Dismissing it clears the activity's picture-push
 * flag so another picture push may be shown.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.came.push.NotificationBarPush;
import com.drarerix.came.widget.PopupDialog;

class NotificationBarListener implements PopupDialog.PopupListener {
    final ActivityHome activity;
    final NotificationBarPush push;

    NotificationBarListener(ActivityHome activity, NotificationBarPush push) {
        this.activity = activity;
        this.push = push;
    }

    @Override
    public void onClick() {
        String taskId = String.valueOf(push.getTaskId());
    }

    @Override
    public void onDismiss() {
        // Clearing this flag on dismiss releases the activity's picture-push slot.
        activity.picturePushShown = false;
    }
}
