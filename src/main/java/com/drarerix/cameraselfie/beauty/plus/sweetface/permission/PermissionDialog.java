/*
 * Builds a permission explanation dialog in code from a fluent Builder. The setters only record
 * values, and create() turns them into a vertical layout of title, message, permission rows and a
 * button, in that order. A part whose resource id is 0 is left out, and the permission rows appear
 * only after setShowPermissionList(true).
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains the permissions the app needs before the system asks for them: a title, a message, the
 * list of permissions with icon, name and reason, and one button that closes the dialog.
 */
public class PermissionDialog extends Dialog {

    /**
     * Private, so dialogs are made only through Builder.create().
     */
    private PermissionDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int titleRes;
        private int messageRes;
        /**
         * Cancelable by default, so the back key closes the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;
        /**
         * Starts as an empty list. setPermissions may replace it with null, which create()
         * tolerates.
         */
        private List<PermissionBean> permissions = new ArrayList<>();
        /**
         * False by default, so the rows stay hidden even when permissions were set.
         */
        private boolean showPermissionList;
        private DialogInterface.OnDismissListener onDismissListener;
        private int buttonRes;
        private DialogInterface.OnClickListener buttonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setMessage(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPermissions(List<PermissionBean> permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setShowPermissionList(boolean show) {
            this.showPermissionList = show;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder setButton(int textRes, DialogInterface.OnClickListener listener) {
            this.buttonRes = textRes;
            this.buttonListener = listener;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new dialog and new views from the
         * builder's current values.
         */
        public PermissionDialog create() {
            final PermissionDialog dialog = new PermissionDialog(context);
            int padding = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            if (titleRes != 0) {
                TextView title = new TextView(context);
                title.setText(titleRes);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextSize(18);
                root.addView(title);
            }
            if (messageRes != 0) {
                TextView message = new TextView(context);
                message.setText(messageRes);
                message.setPadding(0, dp(8), 0, dp(8));
                root.addView(message);
            }
            if (showPermissionList && permissions != null) {
                for (PermissionBean bean : permissions) {
                    root.addView(row(bean));
                }
            }
            if (buttonRes != 0) {
                Button button = new Button(context);
                button.setText(buttonRes);
                // The listener runs before dismiss, with BUTTON_POSITIVE as its which value, so
                // the dismiss listener fires after it. The listener field is read at click time,
                // not when create() runs.
                button.setOnClickListener(v -> {
                    if (buttonListener != null) {
                        buttonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.dismiss();
                });
                root.addView(button);
            }
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            // A null listener is accepted, and the dialog then has no dismiss listener.
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }

        private LinearLayout row(PermissionBean bean) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(6), 0, dp(6));
            ImageView icon = new ImageView(context);
            if (bean.getIconRes() != 0) {
                icon.setImageResource(bean.getIconRes());
            }
            // The icon keeps a fixed 32 dp square even when iconRes is 0 and no image is set, so
            // the text columns of all rows line up.
            row.addView(icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(12), 0, 0, 0);
            TextView title = new TextView(context);
            title.setText(bean.getTitle());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            TextView message = new TextView(context);
            message.setText(bean.getMessage());
            texts.addView(title);
            texts.addView(message);
            // Zero width with weight 1 gives the texts all the width left after the icon, so long
            // reasons wrap instead of running past the edge.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return row;
        }

        /**
         * Converts dp to pixels by the screen density, truncating the result: at density 2.75,
         * dp(20) is 55, and dp(6) is 16.5 cut to 16.
         */
        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
