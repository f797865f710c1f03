/*
 * Hosts the movie-effect editing screen: it shows a photo with a light-spot (blur) or filter
 * effect, lets the user pick effects from a bottom bar and list fragment, and saves the result
 * through a MovieContract presenter. Button, volume-key and loading-view requests pass through
 * handlePendingAction, which defers them while controlsEnabled is true; setControlsEnabled(false)
 * later replays a deferred save. Saving can be gated by a subscription screen or by a BlurDialog
 * chained before the save step. After saving, exitOrShare or onSaveResult decides between the
 * share screen, a save-result screen, an ad, a referral dialog or finishing.
 */
package com.elrovio.camera.beauty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Toast;

import com.elrovio.camera.BaseCameraConfirmActivity;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraRatio;
import com.elrovio.camera.mvp.tips.TipView;
import com.meitu.library.util.device.DeviceUtils;
import com.drarerix.came.beautymain.utils.AdManager;
import com.drarerix.came.beautymain.widget.gesturewidget.GestureImageView;
import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.materialmanager.MaterialLoader;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.referral.ReferralDialog;
import com.drarerix.came.util.ActivityUtil;
import com.drarerix.came.util.ViewAnimUtil;
import com.drarerix.came.util.common.PenIdParser;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.widget.IconFrontLayout;
import com.drarerix.came.widget.SaveLoadingView;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.came.widget.ActionChain;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseShareFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.MovieExitEvent;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraMovieBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.MovieBlurListFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

import app.common.prefs.BetaTipsPrefs;
import app.common.prefs.AppPrefs;
import common.data.prefs.BillingPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovieActivity extends BaseCameraConfirmActivity
        implements View.OnClickListener, View.OnTouchListener, GestureImageView.GestureListener,
        MovieContract.MovieView {

    private static final String TAG = "MovieActivity";

    private BottomBarHelper bottomBarHelper;

    CameraMovieBinding binding;

    MovieContract.Presenter presenter;

    private ImageRenderer imageRenderer;

    private IconFrontLayout backButton;
    IconFrontLayout saveAndShareButton;
    private ImageView saveAndBackButton;
    private SaveLoadingView saveLoadingView;
    private IconFrontLayout blurButton;
    private IconFrontLayout filtersButton;
    private ViewStub blurRedStub;
    View blurRedView;
    View hintView = null;
    private TipView tipView;
    private MovieBlurListFragment blurListFragment;

    private Observer observer;

    private BlurDialog blurDialog;

    // true when handling save result
    private boolean saveInProgress = false;

    /**
     * Int constants for the request that may be deferred while controls are locked; NONE (-1)
     * means nothing is pending.
     */
    @interface PendingAction {
        int NONE = -1;
        int SAVE_LOADING = 0;
        int KEY_VOLUME = 1;
        int SAVE_SHARE = 2;
        int BLUR = 3;
        int FILTERS = 4;
    }

    /**
     * Set once an ad is shown from exitOrShare; while true the referral dialog is not offered in
     * this activity.
     */
    private boolean referralShown;

    /**
     * While true, handlePendingAction defers requests instead of running them, and onGestureDown
     * does not show the original bitmap; onCreate seeds it from presenter.isProcessing().
     */
    private boolean controlsEnabled = true;
    /**
     * Cleared while a save or deferred request is in progress; onBackPressed ignores the back key
     * until it is set again.
     */
    boolean backEnabled = true;
    /**
     * Request recorded by handlePendingAction or the save paths, and replayed by
     * setControlsEnabled or reused by onActivityResult.
     */
    @PendingAction
    int pendingAction = PendingAction.NONE;

    private boolean actionStarted = false;


    /**
     * Light-spot type passed to the blur list and presenter; stays 2 unless setWebEntity receives
     * 3, 4 or 7.
     */
    int faculaType = 2;


    /**
     * The bar is inflated with attachToRoot false and then added by hand, so findViewById runs on
     * the bar view itself; every button shares this activity's onClick.
     */
    private void initBottomBar() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View barView = inflater.inflate(R.layout.layout_movie_bottom_bar_new,
                binding.rlCameraBeautyBottom, false);
        binding.rlCameraBeautyBottom.addView(barView);
        backButton = (IconFrontLayout) barView.findViewById(R.id.btn_back);
        saveAndShareButton = (IconFrontLayout) barView.findViewById(R.id.btn_save_and_share);
        saveAndBackButton = barView.findViewById(R.id.btn_save_and_back);
        saveLoadingView = barView.findViewById(R.id.save_loading_view);
        blurButton = (IconFrontLayout) barView.findViewById(R.id.iv_blur);
        filtersButton = (IconFrontLayout) barView.findViewById(R.id.iv_filters);
        blurRedStub = barView.findViewById(R.id.iv_blur_red);
        backButton.setOnClickListener(this);
        saveAndShareButton.setOnClickListener(this);
        saveAndBackButton.setOnClickListener(this);
        blurButton.setOnClickListener(this);
        filtersButton.setOnClickListener(this);

        saveLoadingView.setOnClickListener(this);
        saveLoadingView.setOnLoadingListener(new SaveLoadingListener(this));
    }

    /**
     * Must run after initBottomBar's views exist and before updateRenderers, which rotates those
     * buttons.
     */
    private void setupViews() {
        initBottomBar();
        binding.shareMask.setOnClickListener(v -> {
            bottomBarHelper.hideBlurList(blurListFragment);
        });

        binding.rivCameraBeautyShow.setOnTouchListener(this);
        // Tip container sits below the upper half of the screen: half the screen width plus 17dp
        // plus the dimen offset.
        int margin = DeviceUtils.getScreenWidth() / 2 + DeviceUtils.dpToPx(17f)
                + getResources().getDimensionPixelOffset(R.dimen.movie_adjust_tip_offset);
        ViewAnimUtil.setTopMargin(binding.llBeautySeekbarAdjustTipContainer, margin);
        binding.llBeautySeekbarAdjustTipContainer.setVisibility(View.GONE);


        // The red dot on the blur button is inflated only while the preference says it is visible;
        // showBlurFragment(2) clears it for good.
        if (BetaTipsPrefs.isBlurRedDotVisible(this) && blurRedStub != null) {
            blurRedView = blurRedStub.inflate();
        }

        // the tip hint is disabled
        boolean hasTip = false;
        if (hasTip) {
            hintView = binding.cameraGuideTipStub.getViewStub().inflate();
            saveAndShareButton.post(new ToolbarRunnable(this));
        }

        // Only camera shots are repositioned: ratio 2 gets the full-ratio top margin and the real
        // screen height, ratio 1 on a long screen gets the four-three margin; album photos keep
        // the layout defaults.
        if (presenter.getPhotoData() != null && !presenter.getPhotoData().ismFromAlbum()) {
            if (presenter.getPhotoData().mTakePictureRatio == 2) {
                ViewAnimUtil.setTopMargin(binding.rivCameraBeautyShow,
                        CameraRatio.getFullRatioMargin());
                ViewAnimUtil.setHeight(binding.rivCameraBeautyShow,
                        DeviceUtils.getScreenRealHeight());
            } else if (presenter.getPhotoData().mTakePictureRatio == 1
                    && DeviceUtils.isLongScreen()) {
                ViewAnimUtil.setTopMargin(binding.rivCameraBeautyShow,
                        CameraRatio.getFourThreeRatioMargin());
            }
        }
    }

    /**
     * @return true when orientation is landscape
     */
    private boolean isLandscape() {
        // Only 90 and 270 count as landscape; a null photo data counts as portrait.
        return presenter.getPhotoData() != null && (presenter.getPhotoData().getScreenOrientation()
                == 90
                || presenter.getPhotoData().getScreenOrientation() == 270);
    }


    /**
     * The bottom-bar back button finishes directly, without the blur-list and share-fragment
     * checks done in onBackPressed.
     */
    private void reportBackAndFinish() {
        Map<String, String> params = new HashMap<>(1);
        params.put("back_type", "\u5de6\u4fa7\u8fd4\u56de\u952e");
        finish();
    }


    /**
     * With no effect applied the original is saved and nothing else runs. In mode 7 without the
     * light-spot package or a subscription, the subscribe screen opens when subscriptions are
     * enabled (its result returns through onActivityResult); otherwise a running loading animation
     * is stopped and the method returns, or else the BlurDialog step is chained before the save.
     */
    final void saveAndShare() {
        if (!presenter.hasEffect()) {
            presenter.saveOriginal();
            return;
        }
        ActionChain actionGate = new ActionChain();
        boolean blurUnlocked = AppPrefs.hasLightSpotPackage(this) || BillingPrefs.isSubscribed();
        if (presenter.getMode() == 7 && !blurUnlocked) {
            if (BillingPrefs.isSubscriptionEnabled()) {
                SubscribeActivity.startForResultWithSource(this, "\u7535\u5f71\u5149\u6591");
                return;
            }
            if (saveLoadingView.isLoading()) {
                saveLoadingView.stopLoading();
                return;
            }


            // The dialog is created once and reused with fresh blur info; its show and dismiss
            // listeners pause and resume the preview animation.
            if (blurDialog == null) {
                blurDialog = new BlurDialog(this, presenter.getBlurInfo(), isLandscape());
                blurDialog.setOnShowListener(dialog -> binding.rivCameraBeautyShow.pauseAnimation());
                blurDialog.setOnDismissListener(dialog -> binding.rivCameraBeautyShow.resumeAnimation());
            } else {
                blurDialog.setBlurInfo(presenter.getBlurInfo());
            }

            // This step continues the chain only when the dialog reports ok, so a declined dialog
            // never reaches the save step.
            actionGate.add(actionInner -> blurDialog.setOnResultListener(ok -> {
                if (ok) {
                    if (blurListFragment != null) {
                        blurListFragment.refreshList();
                    }
                    actionInner.proceed();
                }
            }).show());
        }

        actionGate.add(action -> {
            pendingAction = PendingAction.SAVE_SHARE;
            presenter.save(PendingAction.SAVE_SHARE);
        });
        actionGate.start();
    }

    /**
     * Marks the presenter as cancelled before clearing the pending request and cancelling the
     * loading animation.
     */
    final void onSaveCancelled() {
        presenter.setCancelled(true);

        pendingAction = PendingAction.NONE;
        saveLoadingView.cancelLoading();
    }


    /**
     * Returns true when the request was deferred: controls are locked, so it only shows loading,
     * blocks clicks through the barrier view and disables back. Returns false when the caller
     * should act at once; the request is recorded either way.
     */
    private boolean handlePendingAction(@PendingAction int pendingAction) {
        this.pendingAction = pendingAction;
        if (controlsEnabled) {
            saveLoadingView.startLoading();
            binding.vClickBarrierView.setClickable(true);
            backEnabled = false;
            return true;
        }
        return false;
    }


    private void setButtonsPressed(boolean pressed) {
        backButton.setPressed(pressed);
        blurButton.setPressed(pressed);
        saveAndShareButton.setPressed(pressed);
        filtersButton.setPressed(pressed);
    }


    /**
     * listType is 1 from the filters button and 2 from the blur button. The fragment is built once
     * with listener, movie filter and facula type; list type and materials are refreshed on every
     * call.
     */
    final void showBlurFragment(int listType) {
        if (presenter.getPhotoData() == null) {
            return;
        }
        if (blurListFragment == null) {
            blurListFragment = MovieBlurListFragment.newInstance();
            blurListFragment.setListener(blurListListener);
            blurListFragment.setMovieFilter(presenter.getPhotoData().getMovieFilter());
            blurListFragment.init(this, faculaType);
        }
        blurListFragment.setListType(listType);
        blurListFragment.setMaterials(MaterialManager.getInstance(this).getMovieMaterials(this));
        ViewAnimUtil.showFragment(blurListFragment,
                R.id.fl_movie_container, "MovieBlurListFragment",
                getSupportFragmentManager());
        bottomBarHelper.showBlurList();

        // Rotation info follows the photo's screen orientation so list items match a landscape
        // shot.
        if (imageRenderer != null && presenter.getPhotoData() != null) {
            blurListFragment.setRotationInfo(imageRenderer
                    .createRotationInfo((float) presenter.getPhotoData().getScreenOrientation()));
        }

        if (listType == 2 && blurRedView != null
                && blurRedView.getVisibility() != View.GONE) {
            BetaTipsPrefs.setBlurRedDotVisible(this, false);
            blurRedView.setVisibility(View.GONE);
        }
    }


    /**
     * A failed save shows a toast and leaves the screen rather than letting the user retry.
     */
    @Override
    public void onSaveFailed() {
        Toast.makeText(this, getString(R.string.save_fail_on_exception),
                Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Ends the save-result state set in onSaveResult and hides the click background shown there.
     */
    @Override
    public void onSaveComplete() {
        super.onSaveComplete();
        saveInProgress = false;
        saveCompleted = true;
        updatePhotoData(presenter.getPhotoData());
        binding.vClickBackground.setVisibility(View.GONE);
    }

    @Override
    protected void showWaitingDialog() {
        // Posted so the dialog is built and shown on a later pass of the looper; it cannot be
        // cancelled by the user and is skipped once the activity is finishing.
        new Handler().post(() -> {
            if (waitingDialog == null) {
                waitingDialog = new CommonProgressDialog.ProgressDialogBuilder(MovieActivity.this)
                        .setTheme(R.style.waitingDialog).setCancelable(false)
                        .setCanceledOnTouchOutside(false).build();
            }
            if (!waitingDialog.isShowing() && !isFinishing()) {
                waitingDialog.show();
            }
        });
    }


    /**
     * Rotates the preview back to upright for landscape shots: orientation 90 gives 270 degrees
     * and 270 gives 90.
     */
    public void applyRotation() {
        if (isLandscape() && presenter.getPhotoData() != null) {
            float degree = presenter.getPhotoData().getScreenOrientation() == 0 ?
                    0f : (360 - presenter.getPhotoData().getScreenOrientation());
            binding.rivCameraBeautyShow.setRotateDegree(this, degree);
            binding.rivCameraBeautyShow
                    .setOnChangeListener(new RotationChangeListener(this));
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys are consumed on key down so they act as a save trigger instead of changing
        // volume; other keys and key up go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    // Runs the save at once only when it was not deferred and no save result is
                    // being handled.
                    if (!handlePendingAction(PendingAction.KEY_VOLUME) && !saveInProgress) {
                        performAction(PendingAction.KEY_VOLUME);
                    }
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Unregisters from EventBus here, which is why onDestroy checks isRegistered before
     * unregistering again.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityUtil.overrideExitTransition(this);
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onExit() {
        finish();
    }

    /**
     * Undoes what handlePendingAction set: clears the request, stops loading, lets clicks through
     * and re-enables back.
     */
    @Override
    public void resetPending() {
        pendingAction = PendingAction.NONE;
        saveLoadingView.stopLoading();
        binding.vClickBarrierView.setClickable(false);
        backEnabled = true;
    }

    /**
     * The blur dialog sees every result first; a RESULT_OK with request code 35 resumes the save
     * with the request recorded before leaving.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (blurDialog != null) {
            blurDialog.handleActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK && requestCode == 35) {
            presenter.save(pendingAction);
        }

    }

    /**
     * Order matters: locked back is ignored, then an open blur list is hidden, then an open share
     * fragment is dismissed, and only then does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (!backEnabled) {
            return;
        }

        if (bottomBarHelper.hideBlurList(blurListFragment)) {
            return;
        }

        BaseShareFragment shareFragment = (BaseShareFragment) getSupportFragmentManager()
                .findFragmentByTag(
                        "BaseShareFragment");
        if (shareFragment != null) {
            shareFragment.dismiss();
            return;
        }
        Map<String, String> params = new HashMap<>(4);
        params.put("back_type", "\u7269\u7406\u8fd4\u56de\u952e");
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any hint or action handling.
        if (ClickGuard.isFastClick()) {
            return;
        }

        // Any click dismisses a visible guide hint.
        if (hintView != null && hintView.getVisibility() == View.VISIBLE) {
            hintView.setVisibility(View.GONE);
        }

        switch (v.getId()) {
            case R.id.btn_back:
                reportBackAndFinish();
                break;
            case R.id.iv_filters:
                if (!handlePendingAction(PendingAction.FILTERS)) {
                    showBlurFragment(1);
                }
                break;
            case R.id.iv_blur:
                if (!handlePendingAction(PendingAction.BLUR)) {
                    showBlurFragment(2);
                }
                break;
            case R.id.btn_save_and_share:
                if (!handlePendingAction(PendingAction.SAVE_SHARE)) {
                    saveAndShare();
                }
                break;
            case R.id.save_loading_view:
                if (!handlePendingAction(PendingAction.SAVE_LOADING)) {
                    performAction(PendingAction.SAVE_LOADING);
                }
                break;
            default:
                break;
        }
    }


    /**
     * If presenter.onCreate fails the activity finishes before any view setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        if (DeviceUtils.isFullScreenDevice()) {
            adaptNotchScreen();
        }


        binding = DataBindingUtil.setContentView(this, R.layout.camera_movie_activity);
        tipView = new TipView(binding.tipsView);
        bottomBarHelper = new BottomBarHelper(this, binding);

        presenter = new MoviePresenter(this, this);
        if (!presenter.onCreate()) {
            finish();
            return;
        }
        // The movie config is set before the saved movie filter is reapplied.
        presenter.setMovieConfig(AppPrefs.getMovieConfig(this));

        if (presenter.getPhotoData().getMovieFilter() != null) {
            presenter.applyMovieFilter(presenter.getPhotoData().getMovieFilter(), false);
        }

        imageRenderer = new ImageRenderer(this, presenter.getPhotoData());

        setupViews();
        //Apply rotation
        applyRotation();

        if (presenter.getPhotoData() != null) {
            updateRenderers(presenter.getPhotoData().getScreenOrientation());
        }

        if (presenter.getPhotoData().getmWebEntity() != null) {
            setWebEntity(presenter.getPhotoData().getmWebEntity());
        }
        // Controls are seeded from the presenter's processing state before start, so early clicks
        // are deferred correctly.
        setControlsEnabled(presenter.isProcessing());
        presenter.start();

        EventBus.getDefault().register(this);

        updatePhotoData(presenter.getPhotoData());
    }


    /**
     * Releases the preview, presenter and ad manager; EventBus is only unregistered if finish has
     * not already done it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding.rivCameraBeautyShow.release();
        presenter.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        AdManager.getInstance().release();
    }


    /**
     * The preview animation is paused while the activity is not visible and resumed in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.rivCameraBeautyShow.pauseAnimation();
        if (!saveInProgress) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.rivCameraBeautyShow.resumeAnimation();
        if (!saveInProgress) {
        }

        Fragment shareFragment = (BaseShareFragment) getSupportFragmentManager()
                .findFragmentByTag("BaseShareFragment");
        if (shareFragment != null && !shareFragment.isVisible()) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Locking (false) replays a deferred request: SAVE_LOADING and KEY_VOLUME run performAction,
     * SAVE_SHARE runs saveAndShare. NONE, BLUR and FILTERS only stop a running loading animation;
     * unknown values return without it.
     */
    @Override
    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        // handle saved pending action
        if (!controlsEnabled) {
            switch (pendingAction) {
                case PendingAction.SAVE_LOADING:
                    performAction(PendingAction.SAVE_LOADING);
                    return;
                case PendingAction.KEY_VOLUME:
                    performAction(PendingAction.KEY_VOLUME);
                    return;
                case PendingAction.SAVE_SHARE:
                    saveAndShare();
                    return;
                case PendingAction.NONE:
                case PendingAction.BLUR:
                case PendingAction.FILTERS:
                    break;
                default:
                    return;
            }
            if (saveLoadingView.isLoading()) {
                saveLoadingView.stopLoading();
            }
        }
    }

    /**
     * Turning loading on locks the bar. Turning it off completes a running animation, restarts it
     * if the presenter is still saving, or else runs exitOrShare and unlocks the bar.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            saveLoadingView.startLoading();
            binding.vClickBarrierView.setClickable(true);
            setButtonsPressed(true);
            backEnabled = false;
        } else {
            if (saveLoadingView.isLoading()) {
                saveLoadingView.completeLoading();
            } else {
                if (presenter.isSaving()) {
                    saveLoadingView.restartLoading();
                } else {
                    exitOrShare();
                    binding.vClickBarrierView.setClickable(false);
                    backEnabled = true;
                    setButtonsPressed(false);
                    pendingAction = PendingAction.NONE;
                }
            }
        }

    }

    /**
     * An intent flagged FROM_EVENT_SUBMISSION is reused and retargeted at this activity so its
     * extras carry over; otherwise a fresh intent is used.
     */
    public static void start(Activity activity, SelfiePhotoData data) {
        Intent current = activity.getIntent();
        boolean fromCamera = data.ismCapture();
        WebEntity entity = data.getmWebEntity();

        if (current != null && current.getBooleanExtra("FROM_EVENT_SUBMISSION", false)) {
            current.setClass(activity, MovieActivity.class);
            CameraLauncher.startMovie(activity, fromCamera, entity, current);

        } else {
            CameraLauncher.startMovie(activity, fromCamera, entity,
                    new Intent(activity, MovieActivity.class));

        }

    }

    /**
     * With no effect or a save already running it goes straight to exitOrShare. Otherwise it
     * follows the same subscription and BlurDialog gate as saveAndShare, then preloads materials,
     * resets event tracking, records the request and saves with it.
     */
    private void performAction(@PendingAction int pendingAction) {
        actionStarted = true;

        if (!presenter.hasEffect() || presenter.isSaving()) {
            exitOrShare();
            return;
        }

        ActionChain actionGate = new ActionChain();
        boolean blurUnlocked = AppPrefs.hasLightSpotPackage(this) || BillingPrefs.isSubscribed();
        if (presenter.getMode() == 7 && !blurUnlocked) {
            if (BillingPrefs.isSubscriptionEnabled()) {
                SubscribeActivity.startForResultWithSource(this, "\u7535\u5f71\u5149\u6591");
                return;
            }
            if (saveLoadingView.isLoading()) {
                saveLoadingView.stopLoading();
                return;
            }

            if (blurDialog == null) {
                blurDialog = new BlurDialog(this, presenter.getBlurInfo(), isLandscape());
                blurDialog.setOnShowListener(dialog -> binding.rivCameraBeautyShow.pauseAnimation());
                blurDialog.setOnDismissListener(dialog -> binding.rivCameraBeautyShow.resumeAnimation());
            } else {
                blurDialog.setBlurInfo(presenter.getBlurInfo());
            }

            actionGate.add(actionInner -> blurDialog.setOnResultListener(ok -> {
                if (ok) {
                    if (blurListFragment != null) {
                        blurListFragment.refreshList();
                    }
                    actionInner.proceed();
                }
            }).show());
        }

        actionGate.add(action -> {
            MaterialLoader.getInstance().preload(getApplicationContext());
            EventTracker.getInstance().reset();
            this.pendingAction = pendingAction;
            presenter.save(pendingAction);
        });
        actionGate.start();
    }

    /**
     * Posted to the UI thread so the presenter may call it from any thread; a null bitmap leaves
     * the current image.
     */
    @Override
    public void setResultBitmap(Bitmap bitmap) {
        runOnUiThread(() -> {
            if (bitmap != null) {
                binding.rivCameraBeautyShow.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void showLoading() {
        showWaitingDialog();
    }

    @Override
    public void onPreparing() {
        dismissWaitingDialog();
    }

    /**
     * The same bitmap becomes both the shown image and the filter bitmap.
     */
    public void setFilterResult(Bitmap result) {
        if (result != null) {
            binding.rivCameraBeautyShow.setImageBitmap(result);
            binding.rivCameraBeautyShow.setFilterBitmap(result);
        }
    }


    /**
     * Releasing the press returns the preview to the effect image shown before onGestureDown.
     */
    @Override
    public void onGestureUp(GestureImageView view) {
        binding.rivCameraBeautyShow.setShowOriginalBitmap(false);
    }

    /**
     * Any posted MovieExitEvent closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinish(MovieExitEvent e) {
        finish();
    }


    /**
     * The facula value is parsed with default 0; only 2, 3, 4 and 7 are accepted, so other values
     * keep the current type.
     */
    public void setWebEntity(WebEntity webEntity) {
        if (webEntity == null) {
            return;
        }

        int penId = PenIdParser.parseInt(webEntity.getFacula(), 0);
        if (penId == 2
                || penId == 3
                || penId == 4
                || penId == 7) {
            this.faculaType = penId;
            presenter.setFaculaType(penId);
        }

    }


    /**
     * Rotates the preview, bottom containers and every bottom-bar button by the same degree.
     */
    private void updateRenderers(float rotationDegree) {
        if (presenter.getPhotoData() != null) {
            imageRenderer.rotateViews(binding.rivCameraBeautyShow,
                    binding.rlCameraBeautyBottomContainer, binding.rlCameraBeautyBottom, rotationDegree);
            imageRenderer.rotateButtons(backButton, saveAndShareButton, saveAndBackButton,
                    filtersButton, blurButton, rotationDegree);
        }
    }

    /**
     * Camera shots or web entities that need sharing open the share screen with the save path.
     * Otherwise an ad is tried; its state listener finishes the activity. Without an ad, the
     * referral dialog is shown once ever, only after at least 5 saves, while resumed, for users in
     * test group A, B or C; every other case finishes.
     */
    @Override
    public void exitOrShare() {
        if (presenter.getPhotoData() == null) {
            finish();
            return;
        }
        if (presenter.getPhotoData().ismCapture() || WebEntity.needShare(presenter.getPhotoData().getmWebEntity())) {
            ShareHelper.openShare(this, presenter.getPhotoData().getmSavePath());
        } else {
            AdManager.getInstance().setOnAdStateListener((isAdShowing) -> {
                finish();
                if (isAdShowing) {
                    binding.rivCameraBeautyShow.resumeAnimation();
                } else {
                    binding.rivCameraBeautyShow.pauseAnimation();
                }
            });
            if (AdManager.getInstance().showAd(this)) {
                referralShown = true;
                // The preview is paused while the ad covers the screen.
                binding.rivCameraBeautyShow.pauseAnimation();
            } else {
                if (!AppPrefs.isReferralShown() && AppPrefs.getSaveCount() >= 5 && isResumed2()) {
                    if ((AbTestHelper.isInGroup(this, ABTestDataEnum.REFERRAL_TEST_A.getCode())
                            || AbTestHelper.isInGroup(this, ABTestDataEnum.REFERRAL_TEST_B.getCode())
                            || AbTestHelper
                            .isInGroup(this, ABTestDataEnum.REFERRAL_TEST_C.getCode())) && !referralShown) {
                        ReferralDialog dialog = new ReferralDialog();
                        dialog.show(getSupportFragmentManager(), "referral");
                        AppPrefs.setReferralShown(true);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }
    }


    @Override
    public void setFilterPreview(Bitmap bitmap) {
        if (bitmap != null) {
            binding.rivCameraBeautyShow.setFilterBitmap(bitmap);
        }

    }


    /**
     * Resets the tip state and mirrors exitOrShare's share branch; otherwise it opens the
     * save-result screen and sets saveInProgress, which blocks volume-key saves until
     * onSaveComplete.
     */
    @Override
    public void onSaveResult(SelfiePhotoData data, boolean canEdit,
                             boolean existMagicCatFaces, SaveResult saveResult) {

        BetaTipsPrefs.setTipState(this, 0);

        if (presenter.getPhotoData() == null) {
            finish();
            return;
        }


        if (presenter.getPhotoData().ismCapture() || WebEntity.needShare(presenter.getPhotoData().getmWebEntity())) {
            ShareHelper.openShare(this, presenter.getPhotoData().getmSavePath());
        } else {
            saveInProgress = true;
            CameraLauncher.showSaveResult(this, data, canEdit, saveResult, existMagicCatFaces);
            binding.vClickBackground.setVisibility(View.VISIBLE);
        }
    }

    MovieBlurListFragment.BlurListListener blurListListener
            = new BlurListListenerAdapter(this);


    /**
     * While controls are unlocked, pressing the preview shows the original bitmap for comparison.
     */
    @Override
    public void onGestureDown(GestureImageView view) {
        if (!controlsEnabled) {
            binding.rivCameraBeautyShow.setShowOriginalBitmap(true);
        }
    }

    /**
     * Shows the reset tip using the durations 500, 1000 and 300 as passed to TipView; effectMsg is
     * not used.
     */
    @Override
    public void onSkinReset(String effectMsg) {
        tipView.show(getString(R.string.skin_is_reset), 500, 1000, 300);
    }

    /**
     * Returning false leaves the touch unconsumed so the gesture view still handles it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

}
