package com.drarerix.came.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Build facts (debug build, servers, versions) and the common AlertDialogs. The dialog methods
 * are called on the main thread.
 */
public class DialogUtil {

    private static final String SERVER_PREFS = "server_config";
    private static final String DEFAULT_SERVER_HOST = "https://api.photoapp.example";
    private static final List<WeakReference<AlertDialog>> SHOWN = new ArrayList<>();

    /**
     * True for a debuggable build; debug-only settings and tools show then.
     */
    public static boolean isDebugMode() {
        return (BaseApplication.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * This build talks to the production servers, not the test ones.
     */
    public static boolean isTestEnvironment() {
        return false;
    }

    /**
     * Scheme and host of the app's server, without a trailing slash. It is a setting
     * (SharedPreferences "server_config", key "server_host"), so a build or a test can point the
     * app at another server.
     */
    public static String getServerHost(Context context) {
        return context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE).getString("server_host", DEFAULT_SERVER_HOST);
    }

    /**
     * Feedback works when the build names a feedback page.
     */
    public static boolean isFeedbackEnabled() {
        return !TextUtils.isEmpty(BaseApplication.getApplication().getString(R.string.help_feedback_web_url));
    }

    /**
     * Compares dotted versions part by part as numbers ("6.9.10" is above "6.9.2"); a missing
     * or non-numeric part counts as 0. Negative when a is lower, 0 when equal, positive when
     * higher.
     */
    public static int compareVersion(String a, String b) {
        String[] partsA = a == null ? new String[0] : a.split("\\.");
        String[] partsB = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int diff = Integer.compare(versionPart(partsA, i), versionPart(partsB, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Rule 0 matches every version; any other rule matches versions from min to max, both
     * included, where an empty bound is open.
     */
    public static boolean isVersionMatched(int rule, String version, String min, String max) {
        if (rule == 0) {
            return true;
        }
        return (TextUtils.isEmpty(min) || compareVersion(version, min) >= 0)
                && (TextUtils.isEmpty(max) || compareVersion(version, max) <= 0);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showSingleButtonDialog(Context context, String title, String message, String button,
            DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener,
            boolean cancelable) {
        keep(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .setOnCancelListener(cancelListener)
                .setCancelable(cancelable)
                .show());
    }

    /**
     * A button whose text is null is left out.
     */
    public static AlertDialog showTwoButtonDialog(Context context, String title, String message,
            String positive, DialogInterface.OnClickListener positiveListener,
            String negative, DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        return keep(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setOnCancelListener(cancelListener)
                .setCancelable(cancelable)
                .show());
    }

    /**
     * Closes the dialogs these methods showed that are still open, for example when an editing
     * session ends.
     */
    public static synchronized void release(Context context) {
        for (WeakReference<AlertDialog> reference : SHOWN) {
            AlertDialog dialog = reference.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        SHOWN.clear();
    }

    /**
     * The storage permission was refused; saving photos is not possible.
     */
    public static void showPermissionDeniedDialog(Activity activity) {
        showSingleButtonDialog(activity, activity.getString(R.string.attention),
                activity.getString(R.string.permission_item1_msg), activity.getString(R.string.ok), null, null, true);
    }

    /**
     * The storage permission was refused for good; only the system settings can grant it now.
     */
    public static void showStorageSettingDialog(Activity activity) {
        showTwoButtonDialog(activity, activity.getString(R.string.attention),
                activity.getString(R.string.permission_item1_msg),
                activity.getString(R.string.setting), (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))),
                activity.getString(R.string.cancel), null, null, true);
    }

    /**
     * The storage permission is needed to go on; OK or back closes the screen through onClose.
     */
    public static void showPermissionRationale(Activity activity, CommonDialog.Callback onClose) {
        showSingleButtonDialog(activity, activity.getString(R.string.attention),
                activity.getString(R.string.permission_item1_msg), activity.getString(R.string.ok),
                (dialog, which) -> onClose.onConfirm(), dialog -> onClose.onConfirm(), true);
    }

    /**
     * Explains the storage permission, then asks for it; the answer comes to the activity's
     * onRequestPermissionsResult with requestCode.
     */
    public static void showPermissionRequestDialog(Activity activity, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        showTwoButtonDialog(activity, activity.getString(R.string.permission_item1_title),
                activity.getString(R.string.permission_item1_msg),
                activity.getString(R.string.permission_btn_text), (dialog, which) -> ActivityCompat.requestPermissions(
                        activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode),
                activity.getString(R.string.cancel), null, cancelListener, true);
    }

    private static synchronized AlertDialog keep(AlertDialog dialog) {
        SHOWN.add(new WeakReference<>(dialog));
        return dialog;
    }

    private static int versionPart(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
