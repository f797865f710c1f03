/*
 * Runs the offer's billing flow through the shared BillingManager. onStart passes the fragment in
 * as the billing listener and asks for the product's price. The buy button stays disabled with an
 * ellipsis until onPricesQueried stores the price and refreshes the button on the UI thread. A tap
 * launches the purchase, and its outcome returns through onPurchaseFinished; the owner must
 * forward its activity results to handleActivityResult. Every setting lives in the arguments
 * bundle, while the callback is only a field that the builder sets.
 */
package com.drarerix.came.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.android.billingclient.api.BillingClient;
import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.common.prefs.AppPrefs;

/**
 * Offers one paid feature for a single purchase: its picture (or its demo video), title and
 * description, and a button with the store's price that starts the purchase. A purchase that
 * succeeds, or finds the item already owned, is stored with AppPrefs.setPurchased and reported to
 * the callback before the dialog closes. Its close button, and Back where the owner made it
 * cancelable, close it without buying.
 */
public class PurchaseDialog extends DialogFragment implements BillingManager.BillingListener {

    /**
     * Runs on the UI thread after each purchase that ends other than cancelled: true when the item
     * was bought or already owned, false when it failed.
     */
    public interface PurchaseCallback {
        void onPurchaseResult(boolean purchased);
    }

    /**
     * Keys of the arguments bundle. The builder writes them and the lifecycle methods read them
     * back, so a re-created fragment keeps its setup.
     */
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_THEME = "theme";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_VIDEO = "video";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";

    private PurchaseCallback callback;
    /**
     * The price as the store formats it. It is null until a price query succeeds, and the buy
     * button stays disabled while it is null.
     */
    private String price;

    /**
     * The framework needs this empty constructor. Every lifecycle method reads getArguments()
     * without a null check, so instances must come from PurchaseDialogBuilder.
     */
    public PurchaseDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A theme of 0 means none was given, and the default style stays. setStyle has to run
        // here, before onCreateDialog reads getTheme().
        if (args.getInt(KEY_THEME) != 0) {
            setStyle(STYLE_NORMAL, args.getInt(KEY_THEME));
        }
        // A missing key reads as true, so Back closes the dialog unless the builder turned it off.
        setCancelable(args.getBoolean(KEY_CANCELABLE, true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, getTheme());
        // 0 means no title resource was given, and the title is left out.
        if (args.getInt(KEY_TITLE) != 0) {
            builder.setTitle(args.getInt(KEY_TITLE));
        }
        builder.setMessage(args.getString(KEY_DESCRIPTION));
        // Inflated without a parent because setView attaches it to the dialog.
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_purchase, null);
        // Allowing state loss lets the close button work even after the owner has saved its state,
        // where a plain dismiss would throw.
        content.findViewById(R.id.btn_purchase_close).setOnClickListener(v -> dismissAllowingStateLoss());
        FrameLayout media = content.findViewById(R.id.fl_purchase_media);
        // The picture goes into the frame first, so a video found afterwards is stacked on top of
        // it.
        if (args.getInt(KEY_IMAGE) != 0) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setImageResource(args.getInt(KEY_IMAGE));
            media.addView(image);
        }
        addVideo(context, media, args.getString(KEY_VIDEO));
        builder.setView(content);
        // The null listener only makes the builder create the button. Its real handler is set once
        // the dialog is shown, because AlertDialog's own button handler would close the dialog on
        // every tap.
        builder.setPositiveButton("\u2026", null);
        AlertDialog dialog = builder.create();
        // AlertDialog creates its buttons only when it is shown, so the price and the click
        // handler are wired up here.
        dialog.setOnShowListener(d -> {
            Button buy = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            showPrice(buy);
            // The handler replaces the default one, so the dialog stays open while the store flow
            // runs. The outcome arrives later in onPurchaseFinished.
            buy.setOnClickListener(v -> BillingManager.getInstance()
                    .launchPurchase(getActivity(), args.getString(KEY_PRODUCT_ID), 0));
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This fragment is passed in as the BillingListener. Setup failures, prices and purchase
        // results therefore come back through the callbacks below.
        BillingManager manager = BillingManager.getInstance();
        manager.init(this);
        // Only the one offered product is queried, as a one-time in-app item rather than a
        // subscription.
        List<String> products = Collections.singletonList(getArguments().getString(KEY_PRODUCT_ID));
        // Runs on every onStart, so the price is asked for again each time the fragment starts.
        manager.querySkuDetails(products, BillingClient.SkuType.INAPP);
    }

    /**
     * Whether the product the dialog offers is bought.
     */
    public boolean isPurchased() {
        // Reads the local flag that a finished purchase writes; the store is not asked.
        return AppPrefs.isPurchased(getArguments().getString(KEY_PRODUCT_ID));
    }

    /**
     * The owner passes its activity results on here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed straight on to the shared BillingManager; this fragment handles nothing itself.
        BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSetupFailed() {
        // Without an activity there is nothing to show the toast in, so the failure is dropped.
        if (getActivity() != null) {
            ToastUtil.show(getActivity(), R.string.google_play_setup_failure);
        }
    }

    @Override
    public void onPricesQueried(int resultCode, Map<String, String> prices) {
        // Any result code other than 1, or a map without this product, leaves the price and the
        // button as they were.
        if (resultCode != 1 || !prices.containsKey(getArguments().getString(KEY_PRODUCT_ID))) {
            return;
        }
        price = prices.get(getArguments().getString(KEY_PRODUCT_ID));
        // When no dialog exists yet, the show listener shows the stored price later.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null && getActivity() != null) {
            // Views may only change on the UI thread, so the update is posted there.
            getActivity().runOnUiThread(() -> showPrice(dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        }
    }

    /**
     * 1 bought and 2 already owned unlock the feature; 3 (cancelled) leaves the dialog open; any
     * other result reports the failure.
     */
    @Override
    public void onPurchaseFinished(int resultCode, int type) {
        // A cancel keeps the dialog open with no toast and no callback. Without an activity there
        // is no UI thread to post to.
        if (resultCode == 3 || getActivity() == null) {
            return;
        }
        // Example: resultCode 2 gives true, so the item is saved and the dialog closed just as for
        // a new purchase. Any code other than 1, 2 or 3 gives false and a failure toast.
        boolean purchased = resultCode == 1 || resultCode == 2;
        String productId = getArguments().getString(KEY_PRODUCT_ID);
        getActivity().runOnUiThread(() -> {
            if (purchased) {
                // Saved before the dismiss and the callback, so isPurchased already returns true
                // when the callback runs.
                AppPrefs.setPurchased(productId, true);
                dismissAllowingStateLoss();
            } else if (getActivity() != null) {
                ToastUtil.show(getActivity(), R.string.sub_failed_to_purchase);
            }
            if (callback != null) {
                callback.onPurchaseResult(purchased);
            }
        });
    }

    /**
     * This dialog starts no restore, so both restore results are ignored.
     */
    @Override
    public void onRestoreFinished(int resultCode) {
    }

    @Override
    public void onRestoreAllFinished(int resultCode, List<String> productIds) {
    }

    /**
     * Called both on show and when a price arrives, so whichever happens second sets the final
     * state. A null button, as before the dialog is shown, is skipped.
     */
    private void showPrice(Button buy) {
        if (buy != null) {
            buy.setEnabled(price != null);
            buy.setText(price != null ? price : "\u2026");
        }
    }

    /**
     * The demo video is a raw resource named like the video file without its extension; when the
     * app has none, only the picture shows.
     */
    private static void addVideo(Context context, FrameLayout media, String videoName) {
        if (TextUtils.isEmpty(videoName)) {
            return;
        }
        // Only the last extension is cut off: a.b.mp4 becomes a.b, and a name with no dot is used
        // as it is.
        String name = videoName.contains(".") ? videoName.substring(0, videoName.lastIndexOf('.')) : videoName;
        // getIdentifier returns 0 when the package has no raw resource of that name.
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        VideoView video = new VideoView(context);
        // An android.resource URI built from the numeric id lets VideoView play from the app's own
        // package.
        video.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + id));
        // Looping is turned on once the player is prepared. start may be called before that,
        // because VideoView begins playing when it is ready.
        video.setOnPreparedListener(player -> player.setLooping(true));
        video.start();
        media.addView(video);
    }

    /**
     * Gathers the settings into a bundle. Int keys left unset read back as 0 and strings as null,
     * which the dialog treats as absent.
     */
    public static class PurchaseDialogBuilder {
        private final Bundle args = new Bundle();
        private PurchaseCallback callback;

        public PurchaseDialogBuilder setProductId(String productId) {
            args.putString(KEY_PRODUCT_ID, productId);
            return this;
        }

        public PurchaseDialogBuilder setTheme(int theme) {
            args.putInt(KEY_THEME, theme);
            return this;
        }

        public PurchaseDialogBuilder setCancelable(boolean cancelable) {
            args.putBoolean(KEY_CANCELABLE, cancelable);
            return this;
        }

        /**
         * The feature's picture; also the cover shown under its video.
         */
        public PurchaseDialogBuilder setImage(int imageRes) {
            args.putInt(KEY_IMAGE, imageRes);
            return this;
        }

        public PurchaseDialogBuilder setVideoName(String videoName) {
            args.putString(KEY_VIDEO, videoName);
            return this;
        }

        public PurchaseDialogBuilder setTitleRes(int titleRes) {
            args.putInt(KEY_TITLE, titleRes);
            return this;
        }

        public PurchaseDialogBuilder setDescription(String description) {
            args.putString(KEY_DESCRIPTION, description);
            return this;
        }

        public PurchaseDialogBuilder setCallback(PurchaseCallback callback) {
            this.callback = callback;
            return this;
        }

        public PurchaseDialog build() {
            PurchaseDialog dialog = new PurchaseDialog();
            dialog.setArguments(args);
            // A callback cannot go into a bundle, so it is set directly on the new instance.
            dialog.callback = callback;
            return dialog;
        }
    }
}
