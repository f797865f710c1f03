/*
 * Runs the relight effect on the shown photo. A seek bar sets the light strength. A draggable
 * LightSourceView sets the light position and radius. Face-detection callbacks from
 * RelightController decide whether the effect is applied or a no-face toast is shown. The light
 * center is held as fractions of the image bounds in lightPosX and lightPosY, and
 * updateLightSource turns them back into view coordinates. onShow creates the controller and, if
 * material is missing, starts a download whose progress arrives through EventBus events, which are
 * registered in onViewCreated and unregistered in onDestroyView. Applying goes through onApply,
 * which records a purchase status and then lets checkPurchase apply the effect, start a trial,
 * show a toast or open a purchase dialog.
 */
package com.drarerix.came.beautymain.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.came.beautymain.data.UnlockManager;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.materialmanager.MaterialDownloadManager;
import com.drarerix.came.beautymain.utils.RelightMaterialLoader;
import com.drarerix.came.beautymain.widget.LightSourceView;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.widget.dialog.PurchaseDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;

import framework.core.effect.controller.RelightController;
import core.image.common.AiSupportChecker;
import app.common.prefs.AppPrefs;
import common.data.prefs.BillingPrefs;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads fields it does not declare, namely activity, surfaceView, renderer, titleView and
 * contrastButton, from BaseOpenGLFragment.
 */
public class RelightFragment extends BaseOpenGLFragment {

    /**
     * Checked against subscription, purchase and unlock state in checkPurchase, onApply and
     * onViewCreated, and handed to the purchase dialog.
     */
    public static final String RELIGHT_PRODUCT_ID = "com.drarerix.cameraselfie.beauty.plus.sweetface.relight";
    private static final String GUIDE_VIDEO_URL = "https://media.example/media/relight_guide.mp4";

    SeekBar seekBar;
    /**
     * Loaded in onViewCreated; its %s placeholder is replaced with the seek bar progress to build
     * the title, so progress 65 puts 65 where %s was.
     */
    String strengthText = "";
    private ToastAnimationView noFaceToast;
    View userGuideView;
    View lightGuideView;
    LightSourceView lightSourceView = null;
    private RelightController relightEngine = null;
    /**
     * Set in onCreate from the stored material flag, and read again in initRelightEngine while it
     * is still false.
     */
    private boolean relightEnabled = false;
    com.drarerix.came.comic.widget.DownloadProgressDialog downloadDialog = null;
    /**
     * Light center as fractions of the image bounds, where 0 is the left or top edge and 1 the
     * right or bottom edge. Seeded from the controller's light center and replaced on each drag.
     */
    float lightPosX = 0f;
    float lightPosY = 0f;
    /**
     * Built once on the first purchase prompt and kept, so onActivityResult can forward results to
     * the same instance.
     */
    private PurchaseDialog purchaseDialog;


    /**
     * Every progress change re-applies the light at the stored position with updateLight false, so
     * the light source view is not moved while the user slides.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (activity != null && strengthText != null) {
                titleView.setText(strengthText.replace("%s", progress + ""));
            }
            applyStrength(progress, lightPosX, lightPosY, false);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * The toast visibility changes are posted to the toast view, so they run on its UI thread
     * whichever thread calls these methods. faceReady passes updateLight true so the light source
     * view moves to the effect's center.
     */
    private RelightController.FaceDetectListener relightEngineListener = new RelightController.FaceDetectListener() {
        @Override
        public void faceReady() {
            noFaceToast.post(() -> noFaceToast.setVisibility(View.GONE));
            applyStrength(seekBar.getProgress(), lightPosX, lightPosY, true);
        }

        @Override
        public void faceNone() {
            // The toast stays hidden while the guide overlay is showing, so the two do not
            // overlap.
            if (userGuideView == null || userGuideView.getVisibility() != View.VISIBLE) {
                noFaceToast.post(() -> noFaceToast.setVisibility(View.VISIBLE));
            }
            // Has no effect unless the controller reports a face; when it does, the marker is
            // redrawn at full paint alpha.
            updateLightSource(false, true);
        }
    };

    private LightSourceView.OnLightSourceChangedListener lightSourceListener = new LightSourceView.OnLightSourceChangedListener() {
        @Override
        public void onPositionChanged(float x, float y) {
            // Drags are ignored without a face, so lightPosX and lightPosY keep their last
            // accepted values.
            if (relightEngine == null || !relightEngine.hasFace()) {
                return;
            }
            // the light position is kept relative to the image bounds
            RectF imageBound = surfaceView.getMTGLRenderer().getImageBounds();
            // For bounds with left 100 and right 500, a touch at x 300 gives (300 - 100) / 400 =
            // 0.5. A touch outside the bounds gives a fraction below 0 or above 1, which is passed
            // on as it is.
            float relX = (x - imageBound.left) / (imageBound.right - imageBound.left);
            float relY = (y - imageBound.top) / (imageBound.bottom - imageBound.top);
            lightPosX = relX;
            lightPosY = relY;
            applyStrength(seekBar.getProgress(), relX, relY, false);
        }

        @Override
        public void onRadiusChanged(float radius) {
            if (relightEngine == null || !relightEngine.hasFace()) {
                return;
            }
            RectF imageBound = surfaceView.getMTGLRenderer().getImageBounds();
            float imageWidth = imageBound.right - imageBound.left;
            // Stores the diameter, without the 1.5 display factor, as a fraction of the image
            // width. For example, a 75 px radius on a 400 px wide image becomes 0.25.
            // updateLightSource multiplies this back by the width.
            relightEngine.setLightRadius(radius * 2f / 1.5f / imageWidth);
            // Re-applies at the stored position so the new radius is rendered.
            applyStrength(seekBar.getProgress(), lightPosX, lightPosY, false);
        }

    };


    /**
     * Called from onShow, so each show creates and binds a fresh controller. Both the surface view
     * and the renderer must be set before this runs.
     */
    private void initRelightEngine() {
        relightEngine = new RelightController(activity, surfaceView, renderer, relightEngineListener);
        bindController(relightEngine);
        // the light starts where the effect places it
        float[] lightCenter = relightEngine.getLightCenter();
        lightPosX = lightCenter[0];
        lightPosY = lightCenter[1];

        // relightEnabled holds the material state read in onCreate. When material is missing, the
        // state is read again. If it is still missing, a download starts when allowed. Otherwise
        // NetworkUtil.isNetworkAvailable decides between the retry dialog and the network error dialog.
        if (relightEnabled) {
            // With a face, the effect is applied and the marker moves at once. Without one, the
            // hint shows and the guide plays only the first time, because the flag is cleared
            // before it starts.
            if (relightEngine != null && relightEngine.hasFace()) {
                applyStrength(seekBar.getProgress(), lightPosX, lightPosY, true);
            } else {
                showNoFaceHint();
                if (AiSupportChecker.needShowRelightGuide(activity)) {
                    AiSupportChecker.setNeedShowRelightGuide(activity, false);
                    playGuideAnimation();
                }
            }
        } else {
            // Catches material that became ready after onCreate, for example through a download
            // finished on an earlier show.
            relightEnabled = AiSupportChecker.isRelightMaterialReady(activity);
            if (!relightEnabled) {
                // A download starts automatically only on Wi-Fi. On another network the retry
                // dialog lets the user choose, and with no network the settings dialog is shown.
                if (NetworkErrorHelper.isWifiConnected(activity)) {
                    // The dialog is shown before the download starts, because onMaterialEvent
                    // updates progress only while the dialog is showing.
                    showDownloadDialog();
                    RelightMaterialLoader.getInstance().startDownload(activity);
                } else if (NetworkUtil.isNetworkAvailable(activity)) {
                    showRetryDialog();
                } else {
                    showNetworkError();
                }
            }
        }
    }

    /**
     * Checked in order: subscription, purchase, stored unlock or module unlock applies directly.
     * Otherwise, when unlocking is enabled, the trial path is taken; in every remaining case the
     * purchase dialog opens.
     */
    private void checkPurchase() {
        if (BillingPrefs.isSubscribed()
                || AppPrefs.isPurchased(RELIGHT_PRODUCT_ID)
                || AppPrefs.isUnlocked(RELIGHT_PRODUCT_ID)
                || UnlockManager.getInstance().isUnlocked(getModuleKey())) {
            // Passes false to UnlockManager for this module before applying, so a module unlock
            // through UnlockManager is checked again on the next apply.
            UnlockManager.getInstance().setUnlocked(getModuleKey(), false);
            super.onApply();
        } else if (BillingPrefs.isUnlockEnabled()) {
            // A trial needs both AI support and a free trial left; the two other cases show the
            // same toast.
            if (AiSupportChecker.isSupported()) {
                if (UnlockManager.getInstance().hasFreeTrial()) {
                    applyWithTrial();
                } else {
                    ToastUtil.show(activity, "打光");
                }
            } else {
                ToastUtil.show(activity, "打光");
            }
        } else {
            // The callback calls RelightFragment.super.onApply instead of this class's onApply, so
            // a finished purchase applies the effect without reporting again and re-entering
            // checkPurchase.
            if (purchaseDialog == null) {
                purchaseDialog = new PurchaseDialog.PurchaseDialogBuilder()
                        .setProductId(RELIGHT_PRODUCT_ID)
                        .setTitleRes(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.relight_purchase_title)
                        .setVideoName("relight.mp4")
                        .setImage(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.beauty_relight_model)
                        .setDescription(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.relight_purchase_description))
                        .setCallback(new PurchaseDialog.PurchaseCallback() {
                            @Override
                            public void onPurchaseResult(boolean purchased) {
                                if (purchased) {
                                    RelightFragment.super.onApply();
                                }
                            }
                        }).build();
            }

            // Keeps a second tap on apply from adding the dialog again while it is already open.
            if (!purchaseDialog.isAdded()) {
                purchaseDialog.show(getActivity().getSupportFragmentManager(), "relight");
            }
        }
    }

    /**
     * Creates the dialog and its listener once, with the listener holding this fragment, and shows
     * it only if it is not already visible.
     */
    final void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new com.drarerix.came.comic.widget.DownloadProgressDialog(activity,
                    com.drarerix.cameraselfie.beauty.plus.sweetface.R.style.updateDialog);
            downloadDialog.setDownloadListener(new DownloadDialogListener(this));
            downloadDialog.setTipText(activity.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.relight_downloading));
        }
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }

    /**
     * Returns true when it showed the toast: either the controller is not ready, in which case the
     * toast keeps its current text, or there is no face, in which case the no-face text is set.
     * Returns false when neither case holds or the toast or controller is null, and callers take
     * false to mean the effect can be applied.
     */
    private boolean showNoFaceHint() {
        if (noFaceToast != null && relightEngine != null && !relightEngine.isReady()) {
            noFaceToast.setVisibility(View.VISIBLE);
            return true;
        } else if (noFaceToast != null && relightEngine != null && !relightEngine.hasFace()) {
            noFaceToast.setText(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_no_face);
            noFaceToast.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Skipped when AlertDialogHelper says so. Its one labelled button carries the settings text,
     * and cancelling the dialog runs NetworkErrorCancelListener.
     */
    final void showNetworkError() {
        if (AlertDialogHelper.shouldSkipDialog(activity)) {
            return;
        }
        DialogUtil.showTwoButtonDialog(activity, null,
                activity.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.check_network),
                activity.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.setting),
                new OpenNetworkSettingListener(this), null, null, null, false)
                .setOnCancelListener(new NetworkErrorCancelListener(this));
    }

    /**
     * Also skipped when AlertDialogHelper says so. Retry, cancel and dismissal each get their own
     * listener bound to this fragment.
     */
    private void showRetryDialog() {
        if (AlertDialogHelper.shouldSkipDialog(activity)) {
            return;
        }
        DialogUtil.showTwoButtonDialog(activity, null,
                activity.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.relight_download_failed),
                getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.retry), new RetryDownloadListener(this),
                getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.cancel), new CancelDownloadListener(this),
                null, false)
                .setOnCancelListener(new RetryDialogCancelListener(this));
    }

    /**
     * No parameter list is supplied; the strength reaches the model through applyToModel.
     */
    @Override
    protected ArrayList<Float> getParams() {
        return new ArrayList<>();
    }

    /**
     * Shows the overlay and loops four 400 ms fades, 1600 ms per loop: the guide text fades in and
     * out, then the light marker's paint fades in and out. At 3000 ms the timer stops it partway
     * through the last fade of the second loop (2800 to 3200 ms), and updateLightSource then puts
     * the paint back to full alpha.
     */
    private void playGuideAnimation() {
        // Declared before the listeners so the tap handler, the end listener and the timer all
        // cancel or restart this same set.
        AnimatorSet animatorSet = new AnimatorSet();

        userGuideView.setVisibility(View.VISIBLE);
        // A tap cancels the set, which sets the canceled flag and stops the loop, then hides the
        // overlay and redraws the marker at full alpha.
        userGuideView.setOnClickListener(v -> {
            animatorSet.cancel();
            userGuideView.setVisibility(View.GONE);
            updateLightSource(false, true);
        });
        ValueAnimator alphaAnimA = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimA.setDuration(400);
        alphaAnimA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                lightGuideView.setAlpha(value);
            }
        });
        ValueAnimator alphaAnimB = ValueAnimator.ofFloat(1f, 0f);
        alphaAnimB.setDuration(400);
        alphaAnimB.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                lightGuideView.setAlpha(value);
            }
        });

        ValueAnimator alphaAnimC = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimC.setDuration(400);
        alphaAnimC.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                lightSourceView.setPaintAlpha(value);
            }
        });
        ValueAnimator alphaAnimD = ValueAnimator.ofFloat(1f, 0f);
        alphaAnimD.setDuration(400);
        alphaAnimD.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                lightSourceView.setPaintAlpha(value);
            }
        });

        // Chains the fades so each one starts after the one before it ends.
        animatorSet.play(alphaAnimA);
        animatorSet.play(alphaAnimB).after(alphaAnimA);
        animatorSet.play(alphaAnimC).after(alphaAnimB);
        animatorSet.play(alphaAnimD).after(alphaAnimC);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // AnimatorSet.cancel calls onAnimationCancel before onAnimationEnd, so this flag stops
            // the restart below.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // repeat the guide until it is dismissed
                if (!canceled) {
                    animatorSet.start();
                }
            }
        });

        animatorSet.start();

        // The Handler posts to the looper of the thread that calls this method. The timer also
        // fires after a tap, and repeating the cancel, hide and reset leaves the same end state.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            animatorSet.cancel();
            userGuideView.setVisibility(View.GONE);
            updateLightSource(false, true);
        }, 3000);
    }

    @Override
    public void onShow() {
        super.onShow();
        initRelightEngine();
    }

    @Override
    protected void onApply() {
        if (BillingPrefs.isSubscribed()
                || AppPrefs.isPurchased(RELIGHT_PRODUCT_ID)) {

            reportPurchaseState(0, seekBar.getProgress());
        } else if (BillingPrefs.isUnlockEnabled() && AiSupportChecker.isSupported()) {
            boolean apkSuportRelight = false;
            if (apkSuportRelight || UnlockManager.getInstance().hasFreeTrial()) {
                reportPurchaseState(1, seekBar.getProgress());
            } else {
                reportPurchaseState(2, seekBar.getProgress());
            }
        } else {
            reportPurchaseState(2, seekBar.getProgress());
        }
        checkPurchase();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (purchaseDialog != null) {
            purchaseDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the material flag once per fragment creation, before any view exists.
        relightEnabled = AiSupportChecker.isRelightMaterialReady(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_relight_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration happens here and not in onCreate, so events arrive only while the views
        // that onMaterialEvent touches exist.
        EventBus.getDefault().register(this);
        titleView.setText(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_relight);

        strengthText = getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_relight_strength);
        seekBar = (SeekBar) view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.sb_beauty);
        // The default strength of 65 becomes 0.65 when applied. It is set before the listener is
        // attached, so it does not trigger an apply on its own.
        seekBar.setProgress(65);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        noFaceToast = (ToastAnimationView) view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tav_no_face_relight);
        userGuideView = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rl_user_guide);
        lightGuideView = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tv_light_guide);
        lightSourceView = (LightSourceView) view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.lsv_light);
        setCompareEnabled(false);

        View beautyOpContainer = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.ll_beauty_operator_container);
        BeautyViewUtils.fitOperatorContainer(activity, beautyOpContainer);

        if (!BillingPrefs.isSubscribed() && !AppPrefs.isPurchased(RELIGHT_PRODUCT_ID)
                && !AppPrefs.isUnlocked(RELIGHT_PRODUCT_ID)) {
            getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.relight_purchase_title);
        }
    }

    @Override
    protected void onUnsupported() {
        super.onUnsupported();
        ToastUtil.show(activity, "打光");
    }

    @Override
    protected void onPurchaseCanceled() {
        super.onPurchaseCanceled();
        ToastUtil.show(activity, "打光");
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        checkPurchase();
    }

    /**
     * Does nothing without a face. Strength is progress / 100, so 65 becomes 0.65, and the
     * contrast button is hidden at progress 0. On the first apply the guide plays in place of
     * moving the marker; later, the marker moves only when updateLight is true and the guide is
     * hidden.
     */
    final void applyStrength(final int progress, final float lightPositionX, final float lightPositionY, final boolean updateLight) {
        if (relightEngine != null && relightEngine.hasFace()) {
            float str = progress / 100f;
            relightEngine.setLight(lightPositionX, lightPositionY, str);
            contrastButton.setVisibility(progress == 0 || !relightEngine.hasFace() ? View.GONE : View.VISIBLE);
            contrastButton.setBackgroundResource(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.beauty_contrast_btn_new_ic_normal);
            if (AiSupportChecker.needShowRelightGuide(activity)) {
                AiSupportChecker.setNeedShowRelightGuide(activity, false);
                playGuideAnimation();
            } else {
                if (updateLight && userGuideView.getVisibility() != View.VISIBLE) {
                    updateLightSource(true, false);
                }
            }
        }
    }

    /**
     * Reads the controller's light center, not lightPosX and lightPosY, and maps it into view
     * coordinates. With left 100, width 400 and fraction 0.5 it gives x 300. A stored radius
     * fraction of 0.25 gives a 100 px diameter, halved and scaled by 1.5 to a 75 px marker radius,
     * which undoes the conversion in onRadiusChanged.
     */
    private void updateLightSource(final boolean withAnim, final boolean resetPaint) {
        if (relightEngine != null && relightEngine.hasFace()) {
            RectF imageBound = surfaceView.getMTGLRenderer().getImageBounds();

            float[] lightPos = relightEngine.getLightCenter();
            float lightPositionX = imageBound.left + (imageBound.right - imageBound.left) * lightPos[0];
            float lightPositionY = imageBound.top + (imageBound.bottom - imageBound.top) * lightPos[1];
            float relRadius = relightEngine.getLightRadius();
            float radius = relRadius * (imageBound.right - imageBound.left);

            if (resetPaint) {
                lightSourceView.setPaintAlpha(1f);
            }
            lightSourceView.setLightCenter(lightPositionX, lightPositionY);
            lightSourceView.setLightRadius(radius / 2f * 1.5f);
            // The drag listener is attached only here, so the marker takes part only once a face
            // exists.
            lightSourceView.setOnLightSourceChangedListener(lightSourceListener);
            lightSourceView.setVisibility(View.VISIBLE);
            if (withAnim) {
                lightSourceView.playShowAnimation();
            }
        }
    }

    /**
     * Maps status 0 and 1 to their own labels; any other value takes the third label. The label
     * and the progress are then put into the event map.
     */
    private void reportPurchaseState(@BeautyData.PurchaseStatusDef int status, int progress) {
        HashMap<String, String> eventValues = new HashMap<>(4);
        String purchaseStatus = status == 0
                ? "已购买"
                : status == 1
                ? "未购买可试用" : "未购买不可试用";
        eventValues.put("是否购买", purchaseStatus);
        eventValues.put("打光滑竿值", String.valueOf(progress));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialEvent(MaterialDownloadManager.DownloadEvent event) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!(event.getItem() instanceof RelightMaterialLoader.DownloadItem)) {
            return;
        }
        if (event.getItem().getName().equals(activity.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.relight_online_materials))) {
            if (event.getItem().getState() == 3) {
                AiSupportChecker.setRelightMaterialReady(activity, true);

                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                if (relightEngine != null) {
                    // False means the controller is ready and has a face, so the effect is applied
                    // and the marker shown; otherwise the hint is already up and the guide may
                    // play once.
                    if (!showNoFaceHint()) {
                        applyStrength(seekBar.getProgress(), lightPosX, lightPosY, true);
                    } else if (AiSupportChecker.needShowRelightGuide(activity)) {
                        AiSupportChecker.setNeedShowRelightGuide(activity, false);
                        playGuideAnimation();
                    }
                }
            } else if (event.getItem().getState() == 1) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.setProgress(((RelightMaterialLoader.DownloadItem) event.getItem()).getProgress());
                }
            } else if (event.getItem().getState() == 2) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                onCancel();
            }
        }
    }

    @Override
    public void applyToModel(ImageStackModel model) {
        super.applyToModel(model);

        model.setProgress(seekBar.getProgress());
    }

    @Override
    protected String getFilterName() {
        return null;
    }

    /**
     * The surface view must be set here, before the fragment is shown, because initRelightEngine
     * hands it to the controller.
     */
    public static RelightFragment newInstance(MTGLSurfaceView mtglSurfaceView) {
        RelightFragment fragment = new RelightFragment();
        fragment.setSurfaceView(mtglSurfaceView);
        return fragment;
    }

    @Override
    protected int getFeatureType() {
        return 35;
    }
}
