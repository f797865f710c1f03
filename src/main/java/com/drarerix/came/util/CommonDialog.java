/*
 * Builds a styled dialog. The builder collects texts, sizes, flags, a content view and a listener,
 * and build() inflates the dialog_normal layout, puts the content view into its content area and
 * wires both buttons. Every close path reports to the same DialogListener: the accept button calls
 * onPositive, while the refuse button and any cancel (back key or outside touch, as the flags
 * allow) call onNegative. The listener is called without a null check, so set it before the user
 * can press a button or cancel.
 */
package com.drarerix.came.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meitu.library.util.display.DisplayUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setter only stores its value and returns the builder for chaining; nothing is applied
     * until build().
     */
    public static class DialogBuilder {

        private Context context;
        private boolean cancelable = false;            //false:点击空白和返回键dialog不消失，true:点击返回键消失
        private boolean canceledOnTouchOutside = false;                //点击外部区域时，dialog不消失
        private String acceptText, refuseText;//确定键文字和拒绝键文字
        private boolean refuseVisible = false;        // 是否显示拒绝按钮
        /**
         * Sizes are in pixels; a value of 0 or less leaves the button at the layout's own text
         * size.
         */
        private int acceptTextSize = 0;
        private int refuseTextSize = 0;
        private View contentView;
        /**
         * Read when a button is pressed or the dialog is cancelled, not when it is built, so a
         * later setListener call also reaches dialogs this builder already built.
         */
        DialogListener listener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setAcceptText(String acceptText) {
            this.acceptText = acceptText;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public DialogBuilder setRefuseText(String refuseText) {
            this.refuseText = refuseText;
            return this;
        }


        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogBuilder setAcceptTextSize(int size) {
            this.acceptTextSize = size;
            return this;
        }

        public DialogBuilder setRefuseTextSize(int size) {
            this.refuseTextSize = size;
            return this;
        }

        public DialogBuilder setRefuseVisible(boolean refuseVisible) {
            this.refuseVisible = refuseVisible;
            return this;
        }

        public DialogBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public CommonDialog build() {
            final CommonDialog dialog = new CommonDialog(context, R.style.onkeyDialog);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            View normalDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
            RelativeLayout rlContent = (RelativeLayout) normalDialogView.findViewById(R.id.rl_dialog_normal_content);
            // A view can have only one parent, so the same contentView cannot go into a second
            // build() unless it is first removed from the earlier dialog.
            rlContent.addView(contentView);

            Button btnAccept = (Button) normalDialogView.findViewById(R.id.tv_dialog_accept);
            Button btnRefuse = (Button) normalDialogView.findViewById(R.id.tv_dialog_refuse);

            // The accept button is always shown; a null acceptText leaves it without text.
            btnAccept.setVisibility(View.VISIBLE);
            btnAccept.setText(acceptText);
            if (acceptTextSize > 0) {
                btnAccept.setTextSize(TypedValue.COMPLEX_UNIT_PX, acceptTextSize);
            }
            if (refuseTextSize > 0) {
                btnRefuse.setTextSize(TypedValue.COMPLEX_UNIT_PX, refuseTextSize);
            }

            // 设置拒绝按钮
            bindRefuseButton(dialog, btnRefuse);

            // 设置确定按钮
            bindAcceptButton(dialog, btnAccept);

            // Dialog fires this on cancel only, not on the dismiss() calls made by the buttons, so
            // a refuse click yields one onNegative rather than two.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.onNegative();
                }
            });

            // The width is the value 295 passed through DisplayUtil.dpToPx, and the height wraps the content.
            dialog.setContentView(normalDialogView, new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(295f), RelativeLayout.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * 按需显示拒绝按钮
         */
        private void bindRefuseButton(final CommonDialog dialog, Button btnRefuseButton) {
            // Both conditions are needed: for example, setRefuseVisible(true) without
            // setRefuseText leaves the button gone.
            if (refuseVisible && !TextUtils.isEmpty(refuseText)) {
                btnRefuseButton.setVisibility(View.VISIBLE);
                btnRefuseButton.setText(refuseText);
                btnRefuseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onNegative();
                    }
                });
            } else {
                btnRefuseButton.setVisibility(View.GONE);
            }
        }

        private void bindAcceptButton(final CommonDialog dialog, Button btnAccept) {
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then reports onPositive; this dismiss does not reach the
                    // cancel listener, so onNegative is not also called.
                    dialog.dismiss();
                    listener.onPositive();
                }
            });
        }

    }

    public interface DialogListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Hears the confirming button of a dialog.
     */
    public interface Callback {
        void onConfirm();
    }
}
