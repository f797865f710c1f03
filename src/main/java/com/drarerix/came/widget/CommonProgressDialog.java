/*
 * A progress dialog that shows a frame animation in an image view while it is on screen. The
 * nested builder inflates the layout, applies the cancel flags and a fixed content size, and
 * stores the image view on the dialog. show() loads and starts the animation after the dialog
 * appears, and onDetachedFromWindow stops it and clears it. Both show() and dismiss() log any
 * Throwable instead of passing it to the caller. A dialog made with a constructor directly has no
 * image view, so it shows without animation.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.library.util.display.DisplayUtil;

public class CommonProgressDialog extends BaseDialog {

    private static final String TAG = "CommonProgressDialog";

    /**
     * Set only by ProgressDialogBuilder.build(); it stays null for a dialog constructed directly,
     * and then show() and onDetachedFromWindow() skip every animation step.
     */
    private ImageView progressImage;


    public CommonProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // The isShowing() guard makes repeated dismiss calls no-ops, and anything the superclass
        // throws is logged, not rethrown.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Throwable e) {
                Log.w(TAG, e);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The background is cast to AnimationDrawable because show() is the only place that sets
        // it here. Clearing it afterwards drops the running drawable, so the next show() starts
        // from a freshly loaded one.
        if (progressImage != null) {
            if (progressImage.getBackground() != null) {
                ((AnimationDrawable) progressImage.getBackground()).stop();
            }
            progressImage.setBackground(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        try {
            if (!isShowing()) {
                super.show();
                // The animation resource is loaded again on every show because
                // onDetachedFromWindow() set the background to null.
                if (progressImage != null) {
                    progressImage.setBackgroundResource(R.drawable.common_progress_anim);
                    ((AnimationDrawable) progressImage.getBackground()).start();
                }
            }
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }

    public CommonProgressDialog(Context context) {
        super(context);
    }


    public static class ProgressDialogBuilder {

        /**
         * Defaults when the setters are not called: the dialog can be cancelled with back, but not
         * by touching outside, since canceledOnTouchOutside starts false.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside;
        private String message;
        private Context context;
        private int themeResId;

        public ProgressDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message text
         * @return builder
         */
        public ProgressDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message resourceId of text
         * @return builder
         */
        public ProgressDialogBuilder setMessageRes(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public ProgressDialogBuilder setTheme(int theme) {
            this.themeResId = theme;
            return this;
        }

        /**
         * Set if the dialog is canceled when touched outside the window
         *
         * @param canceledOnTouchOutside
         * @return builder
         */
        public ProgressDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ProgressDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonProgressDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            if (themeResId <= 0) {
                // A theme id of zero or below, which includes the unset default, falls back to the
                // updateDialog style. The fallback is written into the field, so later build()
                // calls on the same builder keep it.
                themeResId = com.drarerix.cameraselfie.beauty.plus.sweetface.R.style.updateDialog;
            }
            CommonProgressDialog dialog = new CommonProgressDialog(context, themeResId);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);

            // inflate the layout
            View layout = inflater.inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_progress, null, false);
            // The layout is inflated without a parent, so its size comes only from the
            // LayoutParams given to setContentView below.
            dialog.progressImage = layout.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.imgv_dialog);
            // The content size is 80f by 35f, each passed through DisplayUtil.dpToPx.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(DisplayUtil.dpToPx(80f),DisplayUtil.dpToPx(35f)));
            return dialog;
        }
    }
}
