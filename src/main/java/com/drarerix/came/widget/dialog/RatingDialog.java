/*
 * Builds an AlertDialog around a five-star RatingBar from the settings gathered in Builder. It
 * reports to OnRateListener when it is shown, when it is cancelled and when a rating is made. The
 * positive button and the star-touch route both end in rate(), which checks the network when
 * required and turns the stars into a zero-based grade.
 */
package com.drarerix.came.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.library.util.net.NetworkUtil;

/**
 * Asks the user to rate the app with one to five stars.
 */
public class RatingDialog extends AlertDialog {

    /**
     * The dialog's show and cancel hooks and rate() call these on the UI thread.
     */
    public interface OnRateListener {
        void onShow();

        /**
         * grade is 0 for one star up to 4 for five stars.
         */
        void onRate(Context context, int grade);

        void onCancel();
    }

    private RatingDialog(Context context, Builder builder) {
        super(context, builder.style);
        setTitle(builder.title);
        if (builder.icon != 0) {
            setIcon(builder.icon);
        }
        setMessage(builder.content);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // A step of 1 keeps the rating to whole stars, from 0 to 5.
        ratingBar.setStepSize(1f);
        // The bar sits at wrap_content inside a LinearLayout. RatingBar shows exactly the set
        // number of stars only when its width wraps its content.
        LinearLayout container = new LinearLayout(context);
        container.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setView(container);
        // No stars chosen, or offline when the rating needs the network: nothing is reported.
        // Without a positive button, tapping the stars rates at once.
        if (builder.positiveText != null) {
            // AlertDialog closes the dialog after this handler returns.
            setButton(BUTTON_POSITIVE, builder.positiveText, (dialog, which) -> rate(context, builder, ratingBar));
        } else {
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                // fromUser skips changes made in code, so only a touch rates.
                if (fromUser) {
                    // dismiss does not fire the cancel listener, so a rating is never also
                    // reported as onCancel.
                    dismiss();
                    rate(context, builder, ratingBar);
                }
            });
        }
        // Both hooks call the listener without a null check, so setListener must come before
        // build().
        setOnShowListener(dialog -> builder.listener.onShow());
        setOnCancelListener(dialog -> builder.listener.onCancel());
    }

    private static void rate(Context context, Builder builder, RatingBar ratingBar) {
        // The network check comes first. With requiresNetwork set and no connection, the toast
        // shows even when no star was chosen.
        int stars = Math.round(ratingBar.getRating());
        if (builder.requiresNetwork && !NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.show(context, R.string.error_network);
        } else if (stars > 0) {
            builder.listener.onRate(context, stars - 1);
        }
    }

    /**
     * Every field except listener has a usable default: an icon of 0 is skipped, and null positive
     * text switches to rating on touch.
     */
    public static class Builder {
        private int icon;
        private String title;
        private String content;
        private int style;
        private boolean requiresNetwork;
        private String positiveText;
        private OnRateListener listener;

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Theme of the dialog; 0 keeps the default.
         */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setRequiresNetwork(boolean requiresNetwork) {
            this.requiresNetwork = requiresNetwork;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setListener(OnRateListener listener) {
            this.listener = listener;
            return this;
        }

        public RatingDialog build(Context context) {
            return new RatingDialog(context, this);
        }
    }
}
