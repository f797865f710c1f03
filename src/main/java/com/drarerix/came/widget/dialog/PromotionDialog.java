/*
 * Builds an AlertDialog for a promotion from a Builder that the private constructor reads. The
 * title is the label, and the message is the subtitle, with the hint on its own line when there is
 * one. The positive button's click handler is replaced once the dialog is shown, so an offer that
 * needs the network can stay open offline and show a toast. A negative click or a cancel goes
 * straight to the listener. onShown logs a show event tagged with the experiment code.
 */
package com.drarerix.came.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.library.util.net.NetworkUtil;

/**
 * A promotion offer: label as title, subtitle and hint as text, an action button and an optional
 * refuse button. Closing it with the back key reports onClose(false).
 */
public class PromotionDialog extends AlertDialog {

    public interface OnActionListener {
        void onPositiveClick();

        void onNegativeClick();

        /**
         * isLearnMorePage: closed from the offer's detail page rather than the first page.
         */
        void onClose(boolean isLearnMorePage);
    }

    /**
     * The only builder value kept as a field. The rest are read in the constructor or captured by
     * its listeners.
     */
    private final int experimentCode;

    private PromotionDialog(Context context, Builder builder) {
        super(context);
        experimentCode = builder.experimentCode;
        setTitle(builder.label);
        // Example: subtitle "Try it" and hint "Free now" give "Try it\nFree now". A null or empty
        // hint leaves the subtitle alone.
        setMessage(TextUtils.isEmpty(builder.hint) ? builder.subtitle : builder.subtitle + "\n" + builder.hint);
        // Zero counts as no icon, so a builder whose setIcon was never called leaves the dialog
        // without one.
        if (builder.icon != 0) {
            setIcon(builder.icon);
        }
        // An offer that needs the network keeps the dialog open while offline: the button's own
        // click listener, set once shown, takes the place of the dialog's, which always dismisses.
        setButton(BUTTON_POSITIVE, builder.buttonText, (OnClickListener) null);
        // getButton returns the button only once the dialog is shown, so the handler is set from
        // the show listener. Each show sets it again.
        setOnShowListener(shown -> getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            if (builder.requiresNetwork && !NetworkUtil.isNetworkAvailable(context)) {
                ToastUtil.show(context, R.string.error_network);
            } else {
                // The listener is called before dismiss. A builder with no listener makes this tap
                // throw, so setListener must be called before build.
                builder.listener.onPositiveClick();
                dismiss();
            }
        }));
        // AlertDialog dismisses itself after this runs. This is a dismiss, not a cancel, so
        // onClose is not called on this path.
        setButton(BUTTON_NEGATIVE, builder.negativeText, (dialog, which) -> builder.listener.onNegativeClick());
        // Any cancel, such as by the back key, reports false, meaning the first page.
        setOnCancelListener(dialog -> builder.listener.onClose(false));
        if (builder.activity != null) {
            setOwnerActivity(builder.activity);
        }
    }

    /**
     * Called by the owner right after show().
     */
    public void onShown() {
        Analytics.logEvent("promotion_dialog_show", "experiment", String.valueOf(experimentCode));
    }

    /**
     * Every setter returns the builder for chaining. Unset strings stay null, the icon and
     * experiment code stay 0, and requiresNetwork stays false.
     */
    public static class Builder {
        private String subtitle;
        private String buttonText;
        private int icon;
        private OnActionListener listener;
        private String label;
        private boolean requiresNetwork;
        private String hint;
        private Activity activity;
        private int experimentCode;
        private String negativeText;

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setListener(OnActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setRequiresNetwork(boolean requiresNetwork) {
            this.requiresNetwork = requiresNetwork;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setExperimentCode(int experimentCode) {
            this.experimentCode = experimentCode;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public PromotionDialog build(Context context) {
            // The builder itself is passed in and captured by the button handlers, which read
            // requiresNetwork and the listener at click time. Changing the builder after build
            // changes what a later click does.
            return new PromotionDialog(context, this);
        }
    }
}
