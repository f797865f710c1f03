/*
 * Shows the unlock options for one AR material (purchase, rewarded video, restore) and, once it is
 * unlocked, either a download progress bar or a use button. BaseArDialog drives the flow: it calls
 * inflateLayout, the factory methods for the purchase, download and view-state listeners,
 * setRewardedState and onUnlocked. Those listener classes change the dialog's package-private
 * views directly, so the views must be reachable from this package and bound before any callback
 * arrives.
 */
package com.elrovio.camera.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.util.ViewAnimUtil;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ArMaterialEvents;

public class ArPurchaseDialog extends BaseArDialog implements View.OnClickListener {

    private TextView titleView;
    ImageView closeButton;

    LinearLayout iapContainer;
    FrameLayout purchaseButton;
    PressTextView purchaseText;
    ProgressBar purchaseProgress;
    FrameLayout rewardedVideoButton;
    private PressTextView rewardedVideoText;
    private ProgressBar rewardedVideoProgress;
    private PressTextView restoreButton;

    LinearLayout downloadingLayout;
    ProgressBar downloadingProgress;
    RelativeLayout useLayout;
    PressTextView useButton;
    /**
     * Holds the last value given to setRewardedState and is passed to playRewardedVideo, so a
     * click reports whether the video was ready.
     */
    private boolean rewardedFlag;

    public ArPurchaseDialog(Context context, ArMaterialEvents adapter, ArMaterial material, String entryType) {
        // Only the material's paid-info number and material number are passed on to the base
        // dialog.
        super(context, adapter, material.getArMaterialPaidInfoNumber(), material.getNumber(), entryType);
    }

    /**
     * Binds the views and sets the first state: unlock options shown; progress, use layout and
     * title hidden. It has to run after setContentView, because findViewById only searches the
     * content that has been set.
     */
    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        infoRecyclerView = findViewById(R.id.crv_inapp_info);
        pointRecyclerView = findViewById(R.id.rv_point);

        iapContainer = findViewById(R.id.ll_iap);
        purchaseButton = findViewById(R.id.fl_purchase);
        purchaseButton.setOnClickListener(this);
        purchaseProgress = findViewById(R.id.pb_purchase);

        purchaseText = findViewById(R.id.ptv_purchase);

        rewardedVideoButton = findViewById(R.id.fl_rewarded_video);
        rewardedVideoButton.setOnClickListener(this);
        rewardedVideoProgress = findViewById(R.id.pb_rewarded_video);
        rewardedVideoText = findViewById(R.id.ptv_rewarded_video);

        restoreButton = findViewById(R.id.ptv_restore);
        restoreButton.setOnClickListener(this);

        downloadingLayout = findViewById(R.id.ll_downloading);
        downloadingProgress = findViewById(R.id.pb_downloading);

        useLayout = findViewById(R.id.rl_use);
        useButton = findViewById(R.id.ptv_use);
        useButton.setOnClickListener(this);

        iapContainer.setVisibility(View.VISIBLE);
        downloadingLayout.setVisibility(View.GONE);
        useLayout.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        ViewAnimUtil.setHeightInDp(infoRecyclerView, 140F);
        // An empty label means no price has arrived yet, so the button is disabled behind a
        // spinner until ArPurchaseStateUpdater writes a label and enables it.
        if (TextUtils.isEmpty(purchaseText.getText().toString())) {
            purchaseProgress.setVisibility(View.VISIBLE);
            purchaseButton.setEnabled(false);
        }
    }

    @Override
    protected PurchaseStateListener createPurchaseListener() {
        return new ArPurchaseStateUpdater(this);
    }

    @Override
    protected DownloadListener createDownloadListener() {
        return new ArDownloadProgressHandler(this);
    }

    @Override
    protected void inflateLayout() {
        setContentView(R.layout.ar_purchase_fragment);
        initViews();
        updateViews(false);
    }

    @Override
    public void onClick(View view) {
        // Taps that the guard flags as too fast are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                closeDialog();
                break;
            case R.id.fl_purchase:
                purchase();
                break;
            case R.id.fl_rewarded_video:
                playRewardedVideo(rewardedFlag);
                break;
            case R.id.ptv_restore:
                restorePurchase();
                break;
            case R.id.ptv_use:
                // The use button acts only for an unlocked material. When a download is needed and
                // none is running, it swaps to the progress layout and calls startDownload(true);
                // otherwise it applies the material at once.
                if (isUnlocked()) {
                    if (needDownload()) {
                        if (!isDownloading()) {
                            downloadingLayout.setVisibility(View.VISIBLE);
                            useLayout.setVisibility(View.GONE);
                            startDownload(true);
                        }
                    } else {
                        applyMaterial();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isCloseVisible() {
        return closeButton != null && closeButton.getVisibility() == View.VISIBLE ? true : false;
    }

    @Override
    protected void onUnlocked() {
        iapContainer.setVisibility(View.GONE);
        if (needDownload()) {
            // Unlocking starts the download itself. A true result shows the progress layout; a
            // false one shows the use layout labelled download-now, so the user can retry from the
            // use button.
            if (startDownload(false)) {
                downloadingLayout.setVisibility(View.VISIBLE);
                useLayout.setVisibility(View.GONE);
            } else {
                downloadingLayout.setVisibility(View.GONE);
                useLayout.setVisibility(View.VISIBLE);
                useButton.setText(getContext().getText(R.string.download_now));
            }
        } else {
            downloadingLayout.setVisibility(View.GONE);
            useLayout.setVisibility(View.VISIBLE);
            useButton.setText(getContext().getText(R.string.use_now));
            // Hiding the close button here also makes isCloseVisible return false.
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getButtonText() {
        return getContext()
                .getString(R.string.ar_unlock_ad_id);
    }

    @Override
    protected void setRewardedState(boolean enable) {
        rewardedFlag = enable;
        // While the video is not ready, the text gives way to a spinner, but the button stays
        // clickable in both states; the click passes rewardedFlag along.
        if (enable) {
            rewardedVideoText.setVisibility(View.VISIBLE);
            rewardedVideoProgress.setVisibility(View.GONE);
        } else {
            rewardedVideoText.setVisibility(View.INVISIBLE);
            rewardedVideoProgress.setVisibility(View.VISIBLE);
        }
        rewardedVideoButton.setClickable(true);
    }

    @Override
    protected ViewStateListener createViewListener() {
        return new ArViewStateHandler(this);
    }
}
