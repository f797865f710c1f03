package com.drarerix.came.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.drarerix.came.mypage.AlbumPageListener;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's AlertDialogs. The show methods may be called from any thread; the dialog is built
 * and shown on the main thread.
 */
public class AlertDialogHelper {

    /**
     * The positive/negative listener of these dialogs.
     */
    public interface ClickListener extends CommonDialog.DialogListener {
    }

    private static final Map<Activity, WeakReference<Dialog>> LOADING = new WeakHashMap<>();

    public static void showDialog(Context context, String title, String message, String positive,
            String negative, CommonDialog.DialogListener listener) {
        showDialog(context, title, message, positive, negative, true, listener);
    }

    /**
     * A button whose text is null is left out; the listener may be null. Cancelling with the back
     * key counts as the negative choice.
     */
    public static void showDialog(Context context, String title, String message, String positive,
            String negative, boolean cancelable, CommonDialog.DialogListener listener) {
        MainHandler.runOnMainThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable);
            if (positive != null) {
                builder.setPositiveButton(positive, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPositive();
                    }
                });
            }
            if (negative != null) {
                builder.setNegativeButton(negative, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNegative();
                    }
                });
            }
            builder.setOnCancelListener(dialog -> {
                if (listener != null) {
                    listener.onNegative();
                }
            });
            builder.show();
        });
    }

    /**
     * One listener hears both buttons; which tells them apart.
     */
    public static void showConfirmDialog(Context context, String message, String positive, String negative,
            DialogInterface.OnClickListener listener) {
        MainHandler.runOnMainThread(() -> new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, listener)
                .show());
    }

    public static void showNoNetwork(Context context) {
        showDialog(context, context.getString(R.string.attention), context.getString(R.string.no_net_meassage),
                context.getString(R.string.ok), null, null);
    }

    /**
     * A notice with an OK button; the callback, if any, hears OK.
     */
    public static void showAlert(Context context, String message, CommonDialog.Callback callback) {
        showConfirm(context, message, context.getString(R.string.ok), null, callback);
    }

    /**
     * The callback hears only the positive button; the negative one just closes the dialog. A
     * null negative text leaves that button out.
     */
    public static void showConfirm(Context context, String message, String positive, String negative,
            CommonDialog.Callback callback) {
        MainHandler.runOnMainThread(() -> new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(negative, null)
                .show());
    }

    /**
     * A screen that is gone or closing cannot show a dialog.
     */
    public static boolean shouldSkipDialog(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * For links this version cannot open.
     */
    public static void showUnsupportedLinkDialog(Activity activity) {
        showDialog(activity, null, activity.getString(R.string.link_not_correct), activity.getString(R.string.ok), null, null);
    }

    public static void showSingleButtonDialog(Context context, CharSequence message, String button,
            DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener cancelListener,
            boolean cancelable, boolean canceledOnTouchOutside) {
        MainHandler.runOnMainThread(() -> {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(button, listener)
                    .setOnCancelListener(cancelListener)
                    .setCancelable(cancelable)
                    .create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
        });
    }

    /**
     * The title in a larger type above the message.
     */
    public static CharSequence buildTitledMessage(Context context, String title, String message) {
        SpannableStringBuilder text = new SpannableStringBuilder(title);
        text.setSpan(new TextAppearanceSpan(context, android.R.style.TextAppearance_Medium), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text.append('\n').append(message);
    }

    /**
     * Shows the layout with OK and Cancel below it. Call on the main thread.
     */
    public static Dialog showLayoutDialog(Activity activity, int layoutRes, boolean cancelable,
            boolean canceledOnTouchOutside, CommonDialog.DialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layoutRes)
                .setPositiveButton(R.string.ok, (d, which) -> listener.onPositive())
                .setNegativeButton(R.string.cancel, (d, which) -> listener.onNegative())
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /**
     * Feedback on the ad shown on the album page: not interested reloads the page, a report
     * resets it, and the subscription removes ads. The caller shows the dialog.
     */
    public static Dialog createReportDialog(Context context, AlbumPageListener listener) {
        String[] items = {context.getString(R.string.ad_feedback_not_interested),
                context.getString(R.string.ad_feedback_report), context.getString(R.string.sub_access_features)};
        return new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        listener.onRefresh();
                    } else if (which == 1) {
                        listener.onPageReset();
                    } else {
                        listener.onSubscribeRequest("广告反馈");
                    }
                })
                .create();
    }

    /**
     * One progress dialog per screen, until dismissLoading. Call on the main thread.
     */
    public static void showLoading(Activity activity) {
        WeakReference<Dialog> ref = LOADING.get(activity);
        Dialog dialog = ref != null ? ref.get() : null;
        if (dialog == null) {
            dialog = new CommonProgressDialog.ProgressDialogBuilder(activity).build();
            LOADING.put(activity, new WeakReference<>(dialog));
        }
        dialog.show();
    }

    public static void dismissLoading(Activity activity) {
        WeakReference<Dialog> ref = LOADING.remove(activity);
        Dialog dialog = ref != null ? ref.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
