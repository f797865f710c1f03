/*
 * Rating-dialog listener. Either button clears the activity's updateShowing flag; the positive
 * button also opens the rating URL from resources in a VIEW intent.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.common.ToastUtil;

class SoftwareGradeListener implements AlertDialogHelper.ClickListener {
    final ActivityHome activity;

    SoftwareGradeListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.updateShowing = false;
    }

    @Override
    public void onPositive() {
        // The flag is cleared before the intent is tried, so it is reset even when opening fails.
        activity.updateShowing = false;

        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The target URL comes from the software_grade_url string resource, so changing it
            // needs no code change.
            String url = activity.getString(R.string.software_grade_url);

            Uri uri = Uri.parse(url);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Debug.c(e);
            ToastUtil.show(activity, R.string.open_failed, Toast.LENGTH_LONG);
        }
    }
}
