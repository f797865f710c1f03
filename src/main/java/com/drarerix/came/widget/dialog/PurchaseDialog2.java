/*
 * Confirms the purchase of one material, keeping its settings in the arguments bundle.
 * onCreateDialog reads that bundle each time it builds the dialog, so update() changes what the
 * next build shows, while the listeners stay the same. A tap on the button logs the confirmation
 * with the product and material ids and then calls the confirm listener, and AlertDialog closes
 * the dialog afterwards. Only a cancel reaches onCancel; the button's dismissal does not.
 */
package com.drarerix.came.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.drarerix.came.statistics.Analytics;

/**
 * Asks whether to get a paid material: its purchase info as the message and one button whose text
 * the owner gives (buy or subscribe). The owner's confirm listener does the buying; closing the
 * dialog any other way tells the cancel listener. One instance is reused for other materials
 * through update().
 */
public class PurchaseDialog2 extends DialogFragment {

    /**
     * Runs on the button tap, after the analytics event has been logged.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Runs only when the dialog is cancelled, for example by Back, and never when the button
     * closes it.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Keys shared by Builder, update() and the lifecycle methods.
     */
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_THEME = "theme";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_MATERIAL_ID = "material_id";
    private static final String KEY_PURCHASE_INFO = "purchase_info";
    private static final String KEY_BUTTON_TEXT = "button_text";

    /**
     * These are plain fields, set by the builder or the setters. They are not kept when the system
     * re-creates the fragment from its arguments.
     */
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /**
     * The framework needs this constructor. The arguments must come from Builder, because
     * onCreate, onCreateDialog and update read getArguments() without a null check.
     */
    public PurchaseDialog2() {
    }

    /**
     * Points the dialog at another material; it shows the new one the next time it is shown.
     */
    public void update(String purchaseInfo, String productId, int theme, String materialId) {
        // Writes into the bundle the fragment already holds. The button text and the cancelable
        // flag keep their values.
        Bundle args = getArguments();
        args.putString(KEY_PURCHASE_INFO, purchaseInfo);
        args.putString(KEY_PRODUCT_ID, productId);
        args.putInt(KEY_THEME, theme);
        args.putString(KEY_MATERIAL_ID, materialId);
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, when the fragment is created, so update() cannot change it.
        setCancelable(getArguments().getBoolean(KEY_CANCELABLE, true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Set here rather than in onCreate, so a theme passed through update() takes effect at the
        // next build. 0 keeps the current style.
        if (args.getInt(KEY_THEME) != 0) {
            setStyle(STYLE_NORMAL, args.getInt(KEY_THEME));
        }
        // getTheme() returns the style set just above.
        return new AlertDialog.Builder(getActivity(), getTheme())
                .setMessage(args.getString(KEY_PURCHASE_INFO))
                .setPositiveButton(args.getString(KEY_BUTTON_TEXT), (dialog, which) -> {
                    // The values are read when the button is tapped, so after update() the event
                    // carries the new product and material.
                    Analytics.logEvent("material_purchase_confirm", args.getString(KEY_PRODUCT_ID),
                            args.getString(KEY_MATERIAL_ID));
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A dismissal after the button tap does not come here, so the cancel listener hears only
        // real cancels.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Gathers the settings into a bundle. Int keys left unset read back as 0 and strings as null.
     */
    public static class Builder {
        private final Bundle args = new Bundle();
        private OnConfirmListener confirmListener;
        private OnCancelListener cancelListener;

        public Builder setProductId(String productId) {
            args.putString(KEY_PRODUCT_ID, productId);
            return this;
        }

        public Builder setTheme(int theme) {
            args.putInt(KEY_THEME, theme);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            args.putBoolean(KEY_CANCELABLE, cancelable);
            return this;
        }

        public Builder setMaterialId(String materialId) {
            args.putString(KEY_MATERIAL_ID, materialId);
            return this;
        }

        public Builder setPurchaseInfo(String purchaseInfo) {
            args.putString(KEY_PURCHASE_INFO, purchaseInfo);
            return this;
        }

        public Builder setButtonText(String buttonText) {
            args.putString(KEY_BUTTON_TEXT, buttonText);
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public PurchaseDialog2 build() {
            PurchaseDialog2 dialog = new PurchaseDialog2();
            dialog.setArguments(args);
            // Listeners cannot go into a bundle, so they are set directly on the new instance.
            dialog.confirmListener = confirmListener;
            dialog.cancelListener = cancelListener;
            return dialog;
        }
    }
}
