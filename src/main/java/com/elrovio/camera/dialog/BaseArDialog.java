package com.elrovio.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.elrovio.camera.mvp.material.MaterialDownloader;
import com.meitu.template.bean.ArMaterial;
import com.meitu.template.bean.ArMaterialPaidInfo;
import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.billing.helper.PurchaseManager;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.materialmanager.MaterialDownloadManager;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.FeedbackLauncher;
import com.drarerix.came.util.common.ToastUtil;
import com.meitu.library.util.Debug.Debug;
import com.meitu.hwbusinesskit.core.AdSdk;
import com.meitu.hwbusinesskit.core.bean.AdData;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountInfoActivity;

import store.material.db.dao.ArMaterialDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The purchase dialog of a paid AR material. The material is unlocked when its paid record says
 * paid (2); until then the dialog offers buying it from the store, a subscription, a rewarded
 * video and restoring earlier purchases. Once unlocked, the material is downloaded if needed and
 * applied. The subclasses inflate the layout and show the states through the listeners they make.
 */
public abstract class BaseArDialog extends Dialog {

    /** Progress and result of the material's download, told on the main thread. */
    interface DownloadListener {
        void onProgress(int progress);

        void onFailure();

        void onComplete();

        void onCancel();
    }

    /** The purchase button's states. */
    interface PurchaseStateListener {
        void onPurchaseComplete();

        void onPurchaseReset();

        void onPriceLoaded(String price);

        /**
         * The store could not be set up, so no price comes: the button takes its plain state, and
         * a tap says the store is not set up.
         */
        default void onBillingUnavailable() {
            onPurchaseReset();
        }

        /** The store gave no price: the button takes its plain state and can still be tapped. */
        default void onPriceQueryFailed() {
            onPurchaseReset();
        }
    }

    /** The views of the paid state and the rewarded video button. */
    interface ViewStateListener {
        void onViewStateChanged(boolean isPaid);

        void setProgressVisible(boolean isRewardedReady);
    }

    final Context context;
    private final Object adapter;
    private final int paidInfoNumber;
    final int materialNumber;
    final String statisticsFrom;
    final Handler handler = new Handler(Looper.getMainLooper());
    final ArMaterialDao paidInfoDao;
    final PurchaseManager purchaseHelper = new PurchaseManager();
    ArMaterialPaidInfo currentPaidInfo;
    final ArMaterial arMaterial;
    final List<ArMaterial> materialList = new ArrayList<>();
    boolean billingAvailable = true;
    PurchaseStateListener priceCallback;
    RecyclerView infoRecyclerView;
    RecyclerView pointRecyclerView;
    ViewPager viewPager;
    private ViewStateListener viewListener;
    private DownloadListener downloadListener;
    private ProgressDialog loadingDialog;
    private boolean downloading;

    /**
     * adapter is the host's material list, refreshed when the material is unlocked.
     */
    protected BaseArDialog(Context context, Object adapter, int paidInfoNumber, int materialNumber, String entryType) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        this.paidInfoNumber = paidInfoNumber;
        this.materialNumber = materialNumber;
        this.statisticsFrom = entryType;
        paidInfoDao = ArMaterialDao.getInstance(context);
        arMaterial = ArMaterialManager.getInstance(context).getMaterial(materialNumber);
        if (arMaterial != null) {
            materialList.add(arMaterial);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewListener = createViewListener();
        downloadListener = createDownloadListener();
        priceCallback = createPurchaseListener();
        inflateLayout();
    }

    protected abstract ViewStateListener createViewListener();

    protected abstract DownloadListener createDownloadListener();

    protected abstract PurchaseStateListener createPurchaseListener();

    /** Sets the content view and its views, then shows them (initData or updateViews). */
    protected abstract void inflateLayout();

    protected abstract boolean isCloseVisible();

    /** Shows what follows an unlock: the download or the use of the material. */
    protected abstract void onUnlocked();

    /** The ad slot of the rewarded video that unlocks the material. */
    protected abstract String getButtonText();

    protected abstract void setRewardedState(boolean enable);

    /** Reports the dialog's showing when it was opened from a banner. */
    protected void reportBannerStats() {
    }

    /**
     * Shows the dialog's state; updateViews asks the ad SDK for the slot's rewarded video.
     */
    protected void initData() {
        updateViews(false);
    }

    /**
     * The ad SDK's answer for the slot: whether it holds a rewarded video. When it holds none, it
     * is asked to load one, as the app's other ad wrappers do.
     */
    private boolean hasRewardedVideo() {
        if (AdSdk.getAd(getButtonText()) != null) {
            return true;
        }
        AdSdk.load(getButtonText());
        return false;
    }

    /**
     * Reads the paid record and shows the paid state and whether the rewarded video is ready:
     * rewardedReady when the caller knows it is, else as the ad SDK answers. A locked material
     * asks the store for its price.
     */
    protected void updateViews(boolean rewardedReady) {
        boolean ready = rewardedReady || hasRewardedVideo();
        currentPaidInfo = paidInfoDao.loadPaidInfo(paidInfoNumber);
        reportBannerStats();
        viewListener.onViewStateChanged(isUnlocked());
        viewListener.setProgressVisible(ready);
        setRewardedState(ready);
        if (!isUnlocked() && currentPaidInfo != null && !TextUtils.isEmpty(currentPaidInfo.getGoodsId())) {
            BillingManager.getInstance().init(new PurchaseCallback(this));
            BillingManager.getInstance().querySkuDetails(Collections.singletonList(currentPaidInfo.getGoodsId()), "inapp");
        }
    }

    int getPaidInfoNumber() {
        return paidInfoNumber;
    }

    boolean isUnlocked() {
        return currentPaidInfo != null && currentPaidInfo.getIsPaid() == 2;
    }

    void closeDialog() {
        dismiss();
    }

    void purchase() {
        if (!billingAvailable || currentPaidInfo == null || !(context instanceof Activity)) {
            ToastUtil.show(context, R.string.google_play_setup_failure);
            return;
        }
        BillingManager.getInstance().launchPurchase((Activity) context, currentPaidInfo.getGoodsId(), 0);
    }

    void subscribe() {
        if (context instanceof Activity) {
            SubscribeActivity.startForResultWithSource((Activity) context, statisticsFrom);
        }
    }

    /**
     * Shows the slot's rewarded video when one is ready and the ad SDK shows it; otherwise asks
     * the user to wait while the SDK loads one.
     */
    void playRewardedVideo(boolean ready) {
        AdData ad = ready ? AdSdk.getAd(getButtonText()) : null;
        if (ad == null || !AdSdk.show(context, ad)) {
            Debug.h("BaseArDialog", "no rewarded video for slot " + getButtonText());
            ToastUtil.show(context, R.string.wait);
        }
        AdSdk.load(getButtonText());
    }

    /**
     * Back closes the dialog only while its close button shows.
     */
    @Override
    public void onBackPressed() {
        if (isCloseVisible()) {
            super.onBackPressed();
        }
    }

    void restorePurchase() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        BillingManager.getInstance().init(new PurchaseCallback(this));
        BillingManager.getInstance().restorePurchases(context);
    }

    void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    boolean needDownload() {
        return !MaterialDownloadManager.getInstance().isDownloaded(materialNumber);
    }

    boolean isDownloading() {
        return downloading;
    }

    /**
     * Returns false when there is no material to download.
     */
    boolean startDownload(boolean force) {
        if (arMaterial == null) {
            return false;
        }
        downloading = true;
        MaterialDownloader.download(context, arMaterial, new com.drarerix.came.materialmanager.DownloadListener() {
            @Override
            public void onStateChanged(Object id, int state, String content) {
                if (state != 1) {
                    handler.post(() -> {
                        downloading = false;
                        downloadListener.onFailure();
                    });
                }
            }

            @Override
            public void onProgress(Object id, int progress) {
                handler.post(() -> downloadListener.onProgress(progress));
            }

            @Override
            public void onComplete() {
                handler.post(() -> {
                    downloading = false;
                    downloadListener.onComplete();
                });
            }
        }, force);
        return true;
    }

    /**
     * The material is ready: the host's list shows it unlocked and the dialog closes.
     */
    void applyMaterial() {
        if (adapter instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
        }
        dismiss();
    }

    /**
     * Stores the material as paid; purchased tells a new purchase from one the store says is
     * already owned.
     */
    void notifyPurchaseResult(boolean purchased) {
        if (currentPaidInfo == null) {
            return;
        }
        currentPaidInfo.setIsPaid(2);
        paidInfoDao.save(currentPaidInfo);
        if (!purchased) {
            unlockMaterials(materialList);
        }
    }

    void onPurchaseCompleted() {
        unlockMaterials(materialList);
    }

    void unlockMaterials(List<ArMaterial> materials) {
        priceCallback.onPurchaseComplete();
        viewListener.onViewStateChanged(true);
        if (!materials.isEmpty()) {
            onUnlocked();
        }
    }

    void showRestoreFailedDialog() {
        DialogUtil.showSingleButtonDialog(context, null, context.getString(R.string.purchase_restore_failed),
                context.getString(R.string.solve_now),
                (d, which) -> FeedbackLauncher.openPurchaseHelp(context, statisticsFrom), null, true);
    }

    /**
     * A signed-in user's purchases are kept with the account: the dialog leads to the account page.
     */
    void showAccountRestoreDialog() {
        DialogUtil.showSingleButtonDialog(context, null, context.getString(R.string.purchase_restore_failed),
                context.getString(R.string.setting_restore_purchases), (d, which) -> {
                    if (context instanceof Activity) {
                        AccountInfoActivity.start((Activity) context);
                    }
                }, null, true);
    }
}
