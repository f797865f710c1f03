/*
 * Builds, in code, a dialog that previews a rendered bitmap above a subscribe button and a cancel
 * button, turning the preview for landscape photos. The subscribe button opens the subscription
 * page for a result on the host activity, so that activity must pass its result on to
 * handleActivityResult. The dialog ends with true only for a matching request code, while it is
 * showing and once the user is subscribed. Cancelling, by the button or by back, ends it with
 * false through the cancel listener.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import common.data.prefs.BillingPrefs;

/**
 * Shows the paid light spot effect on the photo and offers the subscription that unlocks it. The
 * listener hears true once the user has subscribed, false when the dialog is left.
 */
class BlurDialog extends Dialog {

    interface OnResultListener {
        void onResult(boolean ok);
    }

    private final Activity activity;
    private final boolean landscape;
    private final ImageView preview;
    private Bitmap blurInfo;
    private OnResultListener listener;

    BlurDialog(Activity activity, Bitmap blurInfo, boolean landscape) {
        super(activity);
        this.activity = activity;
        this.blurInfo = blurInfo;
        this.landscape = landscape;
        // The preview exists from construction, so setBlurInfo may be called before the dialog is
        // first created; adjusted bounds keep the bitmap's aspect ratio at full width.
        preview = new ImageView(activity);
        preview.setAdjustViewBounds(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button unlock = new Button(getContext());
        unlock.setText(R.string.setting_subscription);
        // The result is delivered to the host activity, not to this dialog, and the source label
        // is passed as given.
        unlock.setOnClickListener(v -> SubscribeActivity.startForResultWithSource(activity, "\u7535\u5f71\u5149\u6591"));
        content.addView(unlock);
        Button cancel = new Button(getContext());
        cancel.setText(R.string.cancel);
        // cancel() rather than dismiss(), so that the cancel listener set below reports false.
        cancel.setOnClickListener(v -> cancel());
        content.addView(cancel);
        setContentView(content);
        setOnCancelListener(d -> {
            if (listener != null) {
                listener.onResult(false);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set on every start, so the dialog shows the latest bitmap each time it is shown again.
        preview.setImageBitmap(blurInfo);
        // A photo taken sideways is shown turned back upright.
        preview.setRotation(landscape ? 90f : 0f);
    }

    void setBlurInfo(Bitmap blurInfo) {
        this.blurInfo = blurInfo;
        preview.setImageBitmap(blurInfo);
    }

    BlurDialog setOnResultListener(OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The subscription page's answer: a subscribed user has the effect unlocked.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SubscribeActivity.REQUEST_CODE_SUBSCRIBE && isShowing() && BillingPrefs.isSubscribed()) {
            // dismiss() does not run the cancel listener, so the listener hears only true on this
            // path.
            dismiss();
            if (listener != null) {
                listener.onResult(true);
            }
        }
    }
}
