package com.drarerix.came.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.drarerix.came.push.bean.PushBean;
import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

/**
 * Dialogs that the home and account screens create and show themselves.
 */
public class ProgressDialogUtils {

    /**
     * A notice the user can only confirm.
     */
    public static Dialog createDialog(Activity activity, String message, CommonDialog.Callback callback) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> callback.onConfirm())
                .create();
    }

    /**
     * A spinner with a message, not shown yet.
     */
    public static Dialog createLoadingDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Offers a new version; OK opens its page, in the app for action 1, elsewhere outside.
     */
    public static Dialog createUpdateDialog(Activity activity, UpdateBean bean, DialogInterface.OnDismissListener dismissListener) {
        return create(activity, activity.getString(R.string.update_title), bean.getUrl(), bean.getAction() == 1, dismissListener);
    }

    /**
     * A text message from the push config; OK opens its link inside the app.
     */
    public static Dialog createPushDialog(Activity activity, PushBean bean, DialogInterface.OnDismissListener dismissListener) {
        return create(activity, bean.content, bean.url, true, dismissListener);
    }

    private static Dialog create(Activity activity, String message, String url, boolean inApp,
            DialogInterface.OnDismissListener dismissListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (d, which) -> openUrl(activity, url, inApp))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }

    /**
     * In the app's web screen, or in whatever app handles the link.
     */
    private static void openUrl(Activity activity, String url, boolean inApp) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (inApp) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtil.show(activity, R.string.open_failed);
        }
    }
}
