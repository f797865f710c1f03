/*
 * Dialog listener whose accept action opens the URL in the software_grade_url string with an
 * ACTION_VIEW intent, logging and showing the open_failed toast if starting the activity throws;
 * refusing does nothing.
 */
package com.drarerix.came.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

final class GradeDialogListener implements CommonDialog.DialogListener {

    final Context context;

    GradeDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPositive() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(context.getString(R.string.software_grade_url)));
            context.startActivity(intent);
        } catch (Exception e) {
            Debug.c(e);
            ToastUtil.show(context, R.string.open_failed, 1);
        }
    }

    @Override
    public void onNegative() {

    }
}
