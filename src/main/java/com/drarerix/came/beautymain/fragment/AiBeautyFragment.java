/*
 * Runs an AI beauty effect on the current photo, and a strength slider sets how strongly it is
 * mixed with the original. Applying is allowed by purchase, by subscription, by a free-use quota
 * or by an unlock. onViewCreated shows the source image, posts the render request to the main
 * handler and observes the renderer's result LiveData; a successful result becomes a filter layer
 * over the image. onApply records purchase stats and then calls refreshUnlockState. That method
 * either counts one use and applies the effect, directly at strength 0 and otherwise through
 * AiApplyTask, or sends the user to a purchase dialog, a toast or an unlock dialog.
 */
package com.drarerix.came.beautymain.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meitu.core.types.NativeBitmap;
import com.meitu.core.util.MixingUtil;
import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.came.beautymain.data.UnlockManager;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.nativecontroller.NativeController;
import com.drarerix.came.beautymain.nativecontroller.AiEffectController;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.dialog.PurchaseDialog;

import app.core.ai.AiRenderer;
import framework.common.server.AiQuota;
import core.image.common.AiSupportChecker;
import app.common.prefs.AppPrefs;
import common.data.prefs.BillingPrefs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AiBeautyFragment extends BaseBeautyModuleFragment {
    /**
     * The product and unlock key. refreshUnlockState, onApply, onViewCreated and the purchase
     * dialog write the same string out in full.
     */
    public static final String UNLOCK_KEY = "com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait";

    private AiRenderer aiRenderer;
    AiEffectController aiController;
    /**
     * Built lazily and then reused. After the fragment is recreated, the dialog is found again by
     * its fragment tag, so a second one is not stacked on top.
     */
    private PurchaseDialog purchaseDialog;
    RealtimeFilterImageView imageView;
    /**
     * Becomes true once the AI result has been shown, through setBarrierClickable(false). Only
     * then do preview touches reach the base class.
     */
    private boolean locked;
    SeekBar strengthSeekBar;
    private View clickBarrier;

    private boolean isActivityGone() {
        return this.activity == null || this.activity.isFinishing();
    }

    /**
     * Access is granted when any of these holds: the user is subscribed; the used count is between
     * 0 and freeLimit-1 (with freeLimit 3, counts 0, 1 and 2 pass); AppPrefs marks the product as
     * purchased or unlocked; or UnlockManager has this module unlocked. Every grant increments the
     * used count and clears the module's UnlockManager flag, so that flag covers only one apply.
     */
    private void refreshUnlockState() {
        if (BillingPrefs.isSubscribed() || AiQuota.getUsedCount() >= 0 && AiQuota.getUsedCount() < AiQuota.freeLimit || AppPrefs.isPurchased("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait") || AppPrefs.isUnlocked("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait") || UnlockManager.getInstance().isUnlocked(this.getModuleKey())) {
            AiQuota.increaseUsedCount();
            UnlockManager.getInstance().setUnlocked(this.getModuleKey(), false);
            if (this.strengthSeekBar.getProgress() == 0) {
                // This goes through super on purpose: this class's onApply calls back
                // into refreshUnlockState, so calling it here would loop. Strength 0 skips the
                // async AiApplyTask.
                super.onApply();
            } else if (this.activity != null && this.aiController != null && !this.isActivityGone()) {
                this.showLoading();
                TaskExecutor.execute(new AiApplyTask(this, "AiApply"));
            }
        } else if (!BillingPrefs.isUnlockEnabled()) {
            this.showPurchaseDialog();
        } else {
            // With unlocks enabled, an unsupported device or no available unlock gets a toast;
            // otherwise the unlock dialog is shown.
            boolean unSupport = !AiSupportChecker.isSupported();
            if (unSupport || !UnlockManager.getInstance().isUnlockAvailable()) {
                ToastUtil.show(this.activity, "AI美颜");
            } else {
                this.showUnlockDialog();
            }
        }
    }

    /**
     * Wraps the renderer's result bitmap in a NativeBitmap and alpha-mixes the controller's source
     * into it at strength/100, so slider value 70 gives 0.7. Any exception returns the
     * controller's source bitmap without the mix.
     */
    final NativeBitmap renderResult() {
        NativeBitmap dstBitmap = null;
        try {
            // 由算法结果创建 NativeBitmap
            dstBitmap = NativeBitmap.createBitmap(
                    aiRenderer.getResultBitmap()
            );
            // 对算法效果和原图进行混合
            MixingUtil.alphaMix(
                    dstBitmap,
                    aiController.getSourceBitmap(),
                    (float) strengthSeekBar.getProgress() * 1.f / 100.f
            );
            return dstBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return aiController.getSourceBitmap();
        }
    }

    /**
     * Uses the field first, then a dialog already in the fragment manager under the tag, and
     * builds a new one only if neither exists. A successful purchase reruns refreshUnlockState, so
     * the apply carries on without another tap.
     */
    private void showPurchaseDialog() {
        if (this.purchaseDialog == null) {
            if (this.getActivity() != null) {
                this.purchaseDialog = (PurchaseDialog) this.getActivity().getSupportFragmentManager().findFragmentByTag("AI-BEAUTY-PURCHASE");
            }

            if (this.purchaseDialog == null) {
                this.purchaseDialog = (new com.drarerix.came.widget.dialog.PurchaseDialog.PurchaseDialogBuilder()).setProductId("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait")
                        .setTheme(com.drarerix.cameraselfie.beauty.plus.sweetface.R.style.purchaseDialog)
                        .setCancelable(true)
                        .setDescription(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.ai_beauty_purchase_message))
                        .setTitleRes(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.ai_beauty_purchase_title).setCallback((unlocked) -> {
                    if (unlocked) {
                        this.refreshUnlockState();
                    }

                }).build();
            }
        }

        // Shows the dialog only when it is neither added nor visible, so calling this again while
        // it is open does nothing.
        if (!this.purchaseDialog.isAdded() && !this.purchaseDialog.isVisible()) {
            this.purchaseDialog.show(this.getActivity().getSupportFragmentManager(), "AI-BEAUTY-PURCHASE");
        }

    }

    /**
     * The two flags always move together: a clickable barrier means unlocked, and a non-clickable
     * one means locked.
     */
    private void setBarrierClickable(boolean clickable) {
        if (clickable) {
            this.clickBarrier.setClickable(true);
            this.locked = false;
        } else {
            this.clickBarrier.setClickable(false);
            this.locked = true;
        }

    }

    /**
     * Status 0 means purchased or subscribed. Status 1 means not purchased but a free use or an
     * unlock is available. Any other value means neither is available. The slider value is
     * recorded alongside the status.
     */
    private void recordPurchaseStats(@BeautyData.PurchaseStatusDef int purchaseStatus) {
        Map<String, String> purchaseAdjust = new HashMap(4);
        purchaseAdjust.put("AI美颜滑竿值", String.valueOf(this.strengthSeekBar.getProgress()));
        String isPurchased;
        switch (purchaseStatus) {
        case 0:
            isPurchased = "已购买";
            break;
        case 1:
            isPurchased = "未购买可试用";
            break;
        default:
            isPurchased = "未购买不可试用";
        }

        purchaseAdjust.put("是否购买", isPurchased);
    }

    @Override
    protected NativeController createController() {
        // Created once and then kept, so the base class and this fragment work with the same
        // controller instance.
        if (this.aiController == null) {
            this.aiController = new AiEffectController();
        }

        return this.aiController;
    }

    /**
     * The step keeps the strength the AI result was mixed in at, out of 1.
     */
    @Override
    public void applyToModel(ImageStackModel model) {
        super.applyToModel(model);
        // progress keeps the raw 0–100 slider value, and parameters keep it as a fraction: 45 is
        // stored as 0.45.
        model.setProgress(strengthSeekBar.getProgress());
        model.setParameters(Collections.singletonList(strengthSeekBar.getProgress() / 100f));
    }

    @Override
    public void onPreviewTouch() {
        if (this.locked) {
            super.onPreviewTouch();
        }
    }

    @Override
    protected void onApply() {
        // Stats are recorded before the gate runs, so they are logged even when refreshUnlockState
        // ends in a dialog or a toast.
        if (!AppPrefs.isPurchased("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait") && !BillingPrefs.isSubscribed()) {
            if (AiQuota.getUsedCount() < AiQuota.freeLimit) {
                this.recordPurchaseStats(1);
            } else if (BillingPrefs.isUnlockEnabled() && AiSupportChecker.isSupported() && UnlockManager.getInstance().isUnlockAvailable()) {
                this.recordPurchaseStats(1);
            } else {
                this.recordPurchaseStats(2);
            }
        } else {
            this.recordPurchaseStats(0);
        }
        this.refreshUnlockState();
    }

    @Override
    protected void onStopPreview() {
        super.onStopPreview();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of a purchase flow comes back through the fragment and is passed on to the
        // dialog, so the dialog's callback can fire.
        if (this.purchaseDialog != null) {
            this.purchaseDialog.handleActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_ai_beauty, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.locked) {
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View bottomMenuView = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.beauty_bottom_menu);
        this.clickBarrier = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.clickBarrier);
        BeautyViewUtils.adjustBottomMenu(this.activity, bottomMenuView);
        String aiTitle = this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.ai_beauty);
        TextView tvTitle = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tv_beauty_title);
        if (!TextUtils.isEmpty(aiTitle)) {
            tvTitle.setText(aiTitle);
        } else {
            tvTitle.setText(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.ai_beauty);
        }
        View updateContainer = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.ai_beauty_update_container);
        this.aiRenderer = new AiRenderer(this, (ViewGroup) view, false);
        this.imageView = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.source_image_view);
        TextView freeTimeTv = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.free_time);
        // Remaining free uses are clamped at 0, so with freeLimit 3 and 5 uses the label shows 0
        // rather than -2.
        int left = AiQuota.freeLimit - AiQuota.getUsedCount();
        if (left < 0) {
            left = 0;
        }

        freeTimeTv.setText(this.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.free_uses_left) + left);
        // Subscribers and buyers are not limited by the quota, so the counter is hidden for them.
        if (BillingPrefs.isSubscribed() || AppPrefs.isPurchased("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait")) {
            freeTimeTv.setVisibility(View.GONE);
        }

        this.strengthSeekBar = (SeekBar) view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.ai_beauty_seek_bar);
        this.strengthSeekBar.setOnSeekBarChangeListener(new AiSeekBarListener(this, tvTitle));
        // setProgress notifies the listener attached just above when the value changes, so
        // AiSeekBarListener can run during setup.
        this.strengthSeekBar.setProgress(AiQuota.getDefaultStrength());
        // Without a source bitmap on the controller, no image is shown and the renderer is never
        // started, so no result ever arrives.
        if (this.aiController != null && this.aiController.getSourceBitmap() != null) {
            Bitmap originPreviewBitmap = this.aiController.getSourceBitmap().getImage();
            if (com.meitu.library.util.bitmap.BitmapUtils.isAvailableBitmap(originPreviewBitmap)) {
                this.imageView.setImageBitmap(originPreviewBitmap);
            }

            Bitmap sourceBitmap = this.aiController.getSourceBitmap().getImage();
            if (com.meitu.library.util.bitmap.BitmapUtils.isAvailableBitmap(sourceBitmap)) {
                String sessionKey = ControllerRegistry.getInstance().getSessionKey();
                // The session key is read now, but the render starts in a posted main-thread task
                // after onViewCreated returns.
                MainHandler.post(() -> {
                    this.aiRenderer.process(sessionKey, sourceBitmap, this.aiController.getFaceData(), null, null, true);
                });
            }
        }

        if (this.aiController != null && this.aiController.getSourceBitmap() != null) {
            Bitmap previewBitmap = this.aiController.getSourceBitmap().getImage();
            if (com.meitu.library.util.bitmap.BitmapUtils.isAvailableBitmap(previewBitmap)) {
                this.imageView.setBlurDarkBitmap(previewBitmap);
            }
        }

        // The barrier starts in the clickable, unlocked state and stays there until a result is
        // shown.
        this.setBarrierClickable(true);
        this.aiRenderer.getResultLiveData().observe(this, (renderResult) -> {
            if (renderResult != null) {
                // Status 0 is handled as success, and statuses 2 and 3 stop the preview; any other
                // status is ignored here.
                if (renderResult.getStatus() == 0) {
                    if (DialogUtil.isDebugMode()) {
                        com.drarerix.came.util.common.ToastUtil.show(this.activity, "基准图：" + (AiQuota.isDarkSkinReference() ? "黑种人" : "黄种人"));
                    }
                    // The lock flips only once the image view is ready, so preview touches are not
                    // passed on before the result can be drawn.
                    this.imageView.runWhenReady( () -> {
                        this.setBarrierClickable(false);
                    });
                    updateContainer.setVisibility(View.GONE);
                    this.imageView.setFilterBitmap(renderResult.getBitmap());
                    // The layer's starting alpha matches the slider's starting value; a default
                    // strength of 60 gives 0.6.
                    this.imageView.setFilterAlpha((float) AiQuota.getDefaultStrength() * 1.f / 100.f);
                } else if (renderResult.getStatus() == 3 || renderResult.getStatus() == 2) {
                    this.onStopPreview();
                }
            }

        });
    }

    @Override
    protected void onCompareStart() {
        super.onCompareStart();
        this.imageView.setShowOriginalBitmap(true);
    }

    @Override
    protected void onNetworkError() {
        super.onNetworkError();
        ToastUtil.show(this.activity, "AI美颜");
    }

    @Override
    protected void onLoadError() {
        super.onLoadError();
        ToastUtil.show(this.activity, "AI美颜");
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retrying reruns the whole gate, so a successful retry counts as another use.
        this.refreshUnlockState();
    }

    @Override
    protected void onCompareEnd() {
        super.onCompareEnd();
        this.imageView.setShowOriginalBitmap(false);
    }

    @Override
    protected int getFeatureType() {
        return 36;
    }
}
