package com.drarerix.came.util;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Shares text to one app.
 */
public class ShareUtil {

    /**
     * channel is the app's display name, used in the message when it is not installed.
     */
    public static void shareText(Activity activity, String text, String packageName, String channel) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(packageName);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtil.show(activity, String.format(activity.getString(R.string.share_app_not_installed), channel));
        }
    }
}
