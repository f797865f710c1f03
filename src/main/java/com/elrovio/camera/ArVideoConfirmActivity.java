/*
 * Confirms a newly recorded AR video: an MTMVCoreFragment plays the clip from the intent extras,
 * and a bottom bar offers back, save, save-and-share, sound and GIF export. The save and share
 * buttons each build an ActionChain. The chain may first show a filter trial dialog, then has the
 * fragment write the video to a new path, and the result comes back through onSaveSuccess or
 * onSaveFail. The saveFailed and keepPage flags decide whether the page then finishes, shows a
 * save dialog or opens the share fragment. The clip's duration limits decide whether the GIF
 * export can be used.
 */
package com.elrovio.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.beauty.BeautySaveRecorder;
import com.elrovio.camera.dialog.MemoryNotEnoughDialog;
import com.elrovio.camera.filter.FilterThumbnailUtil;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.device.DeviceUtils;
import com.meitu.library.util.io.FileUtils;
import com.meitu.library.utils.res.ResourcesUtils;
import com.meitu.mtmvcore.application.MTMVPlayer;
import com.meitu.mtmvcore.backend.android.RenderBackend;
import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.beautymain.utils.FrontGuideManager;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.materialmanager.MaterialSaveRecorder;
import com.drarerix.came.materialmanager.MaterialUseRecorder;
import com.drarerix.came.mtmvcore.MTMVCoreFragment;
import com.drarerix.came.mtmvcore.VideoSaveTask;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.statistics.EventTracker;
import com.drarerix.came.statistics.StatisticsHelper;
import com.drarerix.came.util.MediaStoreUtil;
import com.drarerix.came.util.DeviceCheckUtil;
import com.drarerix.came.util.StorageCleanHelper;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.ActionChain;
import com.drarerix.came.widget.IconFrontLayout;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.wheelview.CheckStrokeTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.TraceHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.ImageShareNewFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.ArMaterialUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import app.common.prefs.AppPrefs;
import app.common.prefs.BetaTipsPrefs;
import common.data.prefs.BillingPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * AR 视频的保存确认页
 */
public class ArVideoConfirmActivity extends BaseCameraConfirmActivity implements RenderBackend.LifecycleListener,
        VideoSaveTask.Callback, MTMVCoreFragment.Callback, View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Intent extra keys read in onCreate and written by start2; both sides must use the same
     * constants.
     */
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_AR_VIDEO_INFO = "AR_VIDEO_INFO";
    public static final String EXTRA_VIDEO_MULTI_RECORD = "VIDEO_MULTI_RECORD";
    /**
     * Request code start2 passes to startActivityForResult, so the caller can match the result
     * that finish sets.
     */
    public static final int REQUEST_CODE = 1234;
    /**
     * Duration bounds in milliseconds. The AR info's duration is multiplied by 1000 before it is
     * compared with these.
     */
    private static final int MAX_DURATION_MS = 6000;
    private static final int MIN_DURATION_MS = 500;
    public static final float RATIO_TOLERANCE = 0.02f;
    /**
     * Values for durationState. isDurationInvalid assigns them as the literals 1 and 2, so keep
     * the two in step.
     */
    private static final int DURATION_TOO_SHORT = 1;
    private static final int DURATION_TOO_LONG = 2;
    /**
     * Stays 0 until isDurationInvalid first finds the clip too short or too long. That method only
     * writes the field when the clip is out of range.
     */
    private int durationState = 0;


    private boolean hasPaidFilter;
    private Filter paidFilter;

    /**
     * Set once in initViews from the video and screen aspect ratios. It chooses the GIF button
     * colours and the bottom bar layout.
     */
    boolean isWideScreen;

    /**
     * GIF 相关布局
     **/
    IconFrontView gifButton;
    ProgressBar loadingProgress;
    TextView tipText;

    /**
     * Path handed over by start2, used as the source for playback and for GIF conversion.
     */
    private String pendingPath;
    String videoPath = null;
    /**
     * Fresh output path created each time a save action runs. It is later used for the gallery
     * insert and the share page.
     */
    private String savedPath;
    private ArAnalyAgent.ArVideoInfo arVideoInfo;
    private boolean multiRecord;
    /**
     * True when the save came from save-and-back and false when it came from save-and-share. The
     * save callbacks branch on it.
     */
    private boolean saveFailed = false;

    private PressImageView saveButton;
    private View shareMask;
    FrameLayout fragmentContainer;
    MTMVCoreFragment mtmvCoreFragment;
    int videoWidth;
    int videoHeight;

    /**
     * True until a save succeeds. While true, save and share write a new file; once false, share
     * reuses savedPath and save just finishes. finish only sets RESULT_OK after it turns false.
     */
    boolean keepPage = true;
    // 是否在 onStop 时就终止掉自己
    boolean exitOnStop;

    /**
     * Last known root layout height. onLayoutChange compares against it to notice size changes.
     */
    int rootHeight = com.elrovio.camera.mvp.CameraConfig.getRootHeight();
    private boolean finishPending = false;
    private BottomBarHelper bottomBarHelper;
    private RelativeLayout rootLayout;

    View storyShareTip = null;
    /**
     * Main-thread handler for delayed UI work such as hiding the GIF tip; onDestroy clears its
     * queue.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * When true, onClick ignores every button.
     */
    boolean clickLocked = false;

    private final CheckStrokeTextView.OnCheckListener saveCheckListener = new SoundCheckListener(this);

    /**
     * Converts the AR duration to milliseconds and checks it against the bounds, recording the
     * reason in durationState. For example, 7 gives 7000 > 6000 (state 2, too long), and 0.3 gives
     * 300 < 500 (state 1, too short). It returns false without AR info.
     */
    private boolean isDurationInvalid() {
        if (arVideoInfo == null) {
            return false;
        }
        if ((arVideoInfo.getDuration() * 1000) > MAX_DURATION_MS) {
            durationState = 2;
            return true;
        } else if ((arVideoInfo.getDuration() * 1000) < MIN_DURATION_MS) {
            durationState = 1;
            return true;
        }
        return false;
    }


    /**
     * Builds the bottom bar. This relies on onCreate having already set bottomBarHelper,
     * videoWidth, videoHeight and arVideoInfo, because the wide-screen check, the GIF colour and
     * setupBottomBar all read them.
     */
    private void initViews() {
        isWideScreen = isWideScreen();

        rootLayout = findViewById(R.id.rl_root);
        rootLayout.addOnLayoutChangeListener(this);

        // 相机模式下底部相机按钮栏
        RelativeLayout cameraBottomBar = findViewById(R.id.rl_camera_beauty_bottom);
        // Uses the same id as cameraBottomBar, so both variables refer to the same view.
        RelativeLayout vgCommonBottomBar = findViewById(R.id.rl_camera_beauty_bottom);
        // The video bottom bar layout is inflated into the camera bar before the sound, back,
        // save, share and GIF views are looked up, since those ids live in the inflated layout.
        cameraBottomBar.addView(LayoutInflater.from(this)
                .inflate(R.layout.layout_video_bottom_bar_new, cameraBottomBar, false));
        CheckStrokeTextView ctvSound = findViewById(R.id.cb_sound_control);
        ctvSound.setSelected(true);
        ctvSound.setOnCheckImageViewCheckListener(saveCheckListener);

        View backButton = findViewById(R.id.btn_back);
        saveButton = findViewById(R.id.btn_save_and_back);

        gifButton = findViewById(R.id.ps_gif);
        loadingProgress = findViewById(R.id.pb_loading);
        tipText = findViewById(R.id.tv_tip);
        // Colour has four cases: out-of-range duration or valid duration, each with a wide-screen
        // variant drawn over the video.
        gifButton.setTextColor(ResourcesUtils.getColor(isDurationInvalid()
                ? (isWideScreen ? R.color.gif_button_disabled_on_video : R.color.gif_button_disabled)
                : isWideScreen ? R.color.gif_button_enabled_on_video : R.color.gif_button_enabled));
        Analytics.logEvent("video_savepage_gif_imp", "icon状态", isDurationInvalid() ? "不可点击" : "可点击");


        View shareButton = findViewById(R.id.btn_save_and_share);
        bottomBarHelper.setupBottomBar(isWideScreen, cameraBottomBar, (IconFrontLayout) backButton,
                (IconFrontLayout) shareButton, saveButton, ctvSound, loadingProgress);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        gifButton.setOnClickListener(this);
        shareMask = findViewById(R.id.share_mask);

        fragmentContainer = findViewById(R.id.fl_container);

        confirmHelper.adjustLayout(isWideScreen, findViewById(R.id.fl_container), vgCommonBottomBar, cameraBottomBar, false);


        // isPaidFilterVisible always returns false, so the paid filter entry stays hidden.
        findViewById(R.id.ll_paid_filter).setVisibility(isPaidFilterVisible() ? View.VISIBLE : View.GONE);

        // 分享提示暂不显示
        if (false) {
            storyShareTip = ((ViewStub) findViewById(R.id.vs_story_share_tip)).inflate();
            shareButton.post(new StoryTipPositionRunnable(this, shareButton));
        }
    }

    /**
     * Registers a new global layout listener on the video container. It is called once from
     * onCreate and again every time the root height changes.
     */
    private void observeLayout() {
        fragmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerGlobalLayoutListener(this));
    }


    /**
     * The layout counts as wide when the video's aspect ratio is closer to the screen's than to
     * 3:4. For example, 1080x1920 gives 0.5625, which is 0.1875 from 0.75 but about 0.10 from a
     * 1080x2340 screen (0.4615), so it is wide. The default 480x640 is exactly 3:4 and is not. A
     * zero width or height gives false.
     */
    private boolean isWideScreen() {
        boolean isWideScreen = false;
        if (videoHeight != 0 && videoWidth != 0) {
            float fOrg = videoWidth / (float) videoHeight;
            float f34 = 3.0f / 4;
            float fWindow = DeviceUtils.getScreenWidth() / (float) DeviceUtils.getScreenHeight();
            if (Math.abs(fOrg - f34) > Math.abs(fOrg - fWindow)) {
                isWideScreen = true;
            }
        }
        return isWideScreen;
    }

    public boolean isPaidFilterVisible() {
        return false;
    }

    /**
     * Logs only for paid AR material, meaning a paid type other than 0. Reward-video unlocks go to
     * the video_save event. Other saves go to buy_save when the AR is IP, the user is
     * unsubscribed, or the material is not a filter AR. Material id 0 is reported as "0", and any
     * other id such as 12 as "AR12".
     */
    private void reportArSave() {
        if (arVideoInfo != null
                && ArMaterialManager.getInstance(this).getPaidType(arVideoInfo.getArMaterialId()) != 0) {
            if (arVideoInfo.isVideoReward()) {
                StatisticsHelper.logEventWithParam(this, "ad_selfie_ar_video_save", "ID",
                        arVideoInfo.getArMaterialId() == 0 ? "0" : "AR" + arVideoInfo.getArMaterialId());
                Map<String, String> arReportMaps = new HashMap<>(4);
                arReportMaps.put("ID", arVideoInfo.getArMaterialId() == 0 ? "0" :
                        "AR" + arVideoInfo.getArMaterialId());
                arReportMaps.put("来源", AppPrefs.isOtherSource() ? "其他" : "自拍");
                arReportMaps.put("类型", arVideoInfo.isIpAr() ? "IPAR" : "非IP付费AR");
                Analytics.logEventWithParams("ad_selfie_ar_video_save", arReportMaps);
            } else if (arVideoInfo.isIpAr() || !BillingPrefs.isSubscribed()
                    || !ArMaterialUtil.isFilterAr(ArMaterialManager.getInstance(this).getMaterial(arVideoInfo.getArMaterialId()))) {
                StatisticsHelper.logEventWithParam(this, "ad_selfie_ar_buy_save", "ID",
                        arVideoInfo.getArMaterialId() == 0 ? "0" : "AR" + arVideoInfo.getArMaterialId());

                Map<String, String> arReportMaps = new HashMap<>(4);
                arReportMaps.put("ID", arVideoInfo.getArMaterialId() == 0 ? "0" :
                        "AR" + arVideoInfo.getArMaterialId());
                arReportMaps.put("来源", AppPrefs.isOtherSource() ? "其他" : "自拍");
                arReportMaps.put("类型", arVideoInfo.isIpAr() ? "IPAR" : "非IP付费AR");
                Analytics.logEventWithParams("ad_selfie_ar_buy_save", arReportMaps);
            }
        }
    }

    /**
     * When the device check fails, shows the low-memory dialog, whose later button opens storage
     * cleanup, and no save is started. Otherwise the chain runs the optional trial dialog before
     * the save step.
     */
    private void saveAndBack() {
        if (!DeviceCheckUtil.check(50)) {
            MemoryNotEnoughDialog dialog = new MemoryNotEnoughDialog();
            dialog.show(getSupportFragmentManager(), "");
            dialog.setLaterClickListener(v1 -> {
                StorageCleanHelper.open(this);
                Analytics.logEvent("save_storage_alert_clean", "来源", "自拍");
            });
            Analytics.logEvent("save_storage_alert_imp", "来源", "自拍");
        } else {
            reportArSave();
            ActionChain pen = new ActionChain();
            addSaveFilterPrompt(pen);
            addSaveAction(pen);
            pen.start();
        }
    }

    /**
     * Same structure as saveAndBack, but the chain ends with the share step, which sets saveFailed
     * to false.
     */
    private void saveAndShare() {
        if (!DeviceCheckUtil.check(50)) {
            //显示内存不足提示框
            MemoryNotEnoughDialog dialog = new MemoryNotEnoughDialog();
            dialog.show(getSupportFragmentManager(), "");
            dialog.setLaterClickListener(v1 -> {
                StorageCleanHelper.open(this);
                Analytics.logEvent("save_storage_alert_clean", "来源", "自拍");
            });
            Analytics.logEvent("save_storage_alert_imp", "来源", "自拍");
        } else {
            reportArSave();
            ActionChain pen = new ActionChain();
            addShareFilterPrompt(pen);
            addShareAction(pen);
            pen.start();
        }
    }

    /**
     * gifBusy makes onGifClick return early. gifTipShown limits the duration error to one showing
     * per page.
     */
    boolean gifBusy = false;
    boolean gifTipShown = false;

    /**
     * For an out-of-range duration it shows the too-long message at most once and does nothing for
     * too-short. Otherwise the GIF is 240 px wide, with the height scaled to the video's ratio:
     * 480x640 gives 240*640/480 = 320. The button switches to a placeholder and loading text
     * before Video2GifTask runs on TaskExecutor.
     */
    private void onGifClick() {
        if (gifBusy) {
            return;
        }
        Analytics.logEvent("video_savepage_gif_clk", "icon状态", isDurationInvalid() ? "不可点击" : "可点击");
        if (isDurationInvalid()) {
            if (gifTipShown) {
                return;
            }
            switch (durationState) {
                case DURATION_TOO_LONG:
                    showGifError(R.string.gif_duration_exceed_limit);
                    break;
                case DURATION_TOO_SHORT:
                    break;
            }
            return;
        }
        int width = 240;
        int height = (int) (width * (float) videoHeight / videoWidth);
        gifButton.setCompoundDrawablesWithIntrinsicBounds(
                null, ResourcesUtils.getDrawable(R.drawable.ic_arvideo_gif_placeholder), null, null);
        loadingProgress.setVisibility(View.VISIBLE);
        gifButton.setText(ResourcesUtils.getString(R.string.gif_loading));
        TaskExecutor.execute(new Video2GifTask(this, "Video2Gif", width, height));
    }

    private void resetGifBusy() {
        gifBusy = false;

    }

    /**
     * Shows the tip, then after 3000 ms fades it to alpha 0 over 300 ms through mHandler, so
     * onDestroy can cancel a pending fade.
     */
    final void showGifError(int errorId) {
        gifTipShown = true;
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(errorId);
        mHandler.postDelayed(
                () -> fadeView(tipText, 0, 300),
                3000);
    }

    /**
     * Logs the save events and calls onSaveComplete right after the save is requested, not when it
     * finishes.
     */
    private void reportSaveDone() {
        if (BetaTipsPrefs.isNewUser(this)) {
            StatisticsHelper.logEvent(this, "new_user_take_video_save");
        }
        EventTracker.logEvent(this, "camera save");
        EventTracker.logEvent(this, "project save");
        onSaveComplete();
    }

    /**
     * Save-and-back failures only show a toast and the page stays. Save-and-share failures still
     * open the share page, with the not-saved flags.
     */
    @Override
    public void onSaveFail() {
        if (saveFailed) {
            ToastUtil.showCenter(this, getString(R.string.save_share_save_fail));
        } else {
            showSharePage(false, savedPath, false);
        }
    }

    /**
     * Marks the page as saved, registers the file with the media store using the player's duration
     * and size, and reports the save. Save-and-back then shows the front guide if needed, or a
     * save dialog when either dialog setting allows it and the file exists, or otherwise finishes.
     * Save-and-share opens the share page with success flags.
     */
    @Override
    public void onSaveSuccess() {
        TraceHelper.trace("视频录制保存完成");
        keepPage = false;
        saveButton.setImageResource(R.drawable.camera_confirm_save_ic_normal_in_b);
        MediaStoreUtil.insertVideo(savedPath, (int) mtmvCoreFragment.getDuration(), new int[]{videoWidth, videoHeight}, this);
        MediaStoreUtil.scanFile(savedPath, BaseApplication.getApplication());
        ArAnalyAgent.reportVideoSave(getApplication(), arVideoInfo, !saveFailed, multiRecord);
        EventTracker.logEvent(this, "video_save");
        if (saveFailed) {
            FrontGuideManager.getInstance().reset();
            FrontGuideManager.getInstance().setCallback(new GuideCallback(this));
            if (FrontGuideManager.getInstance().showIfNeeded(this)) {
                return;
            } else if (confirmHelper.isSaveDialogEnabled()
                    || confirmHelper.isArSaveDialogEnabled(arVideoInfo.getArMaterialId())) {
                if (!TextUtils.isEmpty(savedPath) && FileUtils.isFileExist(savedPath)) {
                    confirmHelper.showSaveDialog(savedPath, false, new SaveDialogListener(this));
                }
            } else {
                finish();
            }
        } else {
            showSharePage(true, savedPath, true);
        }
    }

    /**
     * Finishes at most once, and only if a finish was deferred through finishPending.
     */
    @Override
    public void onShareComplete() {
        if (finishPending) {
            finish();
            finishPending = false;
        }
    }

    @Override
    public boolean isShareShown() {
        return isSharePageShown;
    }

    /**
     * A result of RESULT_OK tells the caller that a video was saved; otherwise the default result
     * is left alone.
     */
    @Override
    public void finish() {
        if (!keepPage) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the page when a request with code 0 returns while no share fragment is shown.
        if (requestCode == 0 && !isSharePageShown) {
            finish();
        }
    }

    /**
     * Fast clicks and a locked page are ignored, and any click dismisses the story share tip
     * before the button is handled.
     */
    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (clickLocked) {
            return;
        }
        if (storyShareTip != null && storyShareTip.getVisibility() == View.VISIBLE) {
            storyShareTip.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.btn_back:
                Analytics.logEvent("video_savepage_back");
                finish();
                break;
            case R.id.btn_save_and_back:
                saveAndBack();
                break;
            case R.id.btn_save_and_share:
                saveAndShare();
                break;
            case R.id.ll_paid_filter: {
                if (paidFilter != null) {
                    FilterGroup group = MaterialManager.getInstance(this).getFilterGroup(paidFilter.getGroupNumber());
                    new FilterTrialDialog(this, group).setSource("selfiesave_paidicon").setShowPurchase(true)
                            .setCallback(new PaidIconDialogCallback(this, group)).show();
                }
                break;
            }
            case R.id.ps_gif:
                onGifClick();
                break;
        }
    }

    /**
     * Animates the view's alpha; FadeOutListener receives the same view for its end handling.
     */
    private void fadeView(View v, float alpha, long duration) {
        v.animate()
                .alpha(alpha)
                .setListener(new FadeOutListener(this, v)).setDuration(duration).start();
    }

    /**
     * Does nothing when the caller is null or finishing. The jump page extra is only added when it
     * is non-empty, so its absence marks a normal entry.
     */
    public static void start2(Activity context,
                              final String videoPath,
                              final int outWidth, final int outHeight,
                              ArAnalyAgent.ArVideoInfo videoInfo,
                              boolean videoMultiRecord, final String jumpPage) {
        if (context != null && !context.isFinishing()) {
            Intent intent = new Intent(context, ArVideoConfirmActivity.class);
            intent.putExtra(EXTRA_PATH, videoPath);
            intent.putExtra(EXTRA_WIDTH, outWidth);
            intent.putExtra(EXTRA_HEIGHT, outHeight);
            intent.putExtra(EXTRA_AR_VIDEO_INFO, videoInfo);
            intent.putExtra(EXTRA_VIDEO_MULTI_RECORD, videoMultiRecord);
            if (!TextUtils.isEmpty(jumpPage)) {
                //标识从其他页跳转到 保存页
                intent.putExtra("OTHER_PAGE_JUMP", jumpPage);
            }
            context.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        if (DeviceUtils.isNotchScreen()) {
            super.adaptNotchScreen();
        }
        // Save page state 1 is written on entry, and showSharePage resets it to 0.
        BetaTipsPrefs.setSavePageState(this, 1);
        setContentView(R.layout.activity_camera_confirm);
        Analytics.logEvent("video_savepage_imp");
        // Must be created before initViews, which passes the bottom bar views to it.
        bottomBarHelper = new BottomBarHelper(confirmHelper);

        videoPath = getIntent().getStringExtra(EXTRA_PATH);
        // Missing size extras fall back to 480x640. That is 3:4, so the page is not wide unless
        // the screen is too.
        videoWidth = getIntent().getIntExtra(EXTRA_WIDTH, 480);
        videoHeight = getIntent().getIntExtra(EXTRA_HEIGHT, 640);
        arVideoInfo = (ArAnalyAgent.ArVideoInfo) getIntent().getSerializableExtra(EXTRA_AR_VIDEO_INFO);
        multiRecord = getIntent().getBooleanExtra(EXTRA_VIDEO_MULTI_RECORD, false);

        // Chooses paidFilter before initViews wires the click handlers and before any save chain
        // reads it.
        hasPaidFilter = findUsableFilter(arVideoInfo);
        initViews();

        // After recreation the fragment manager may already hold the player fragment under its
        // tag, so it is reused instead of creating a second one.
        mtmvCoreFragment = (MTMVCoreFragment) getSupportFragmentManager().findFragmentByTag(MTMVCoreFragment.TAG);
        if (mtmvCoreFragment == null) {
            mtmvCoreFragment = MTMVCoreFragment.newInstance(videoPath, videoWidth, videoHeight, true, null);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_container, mtmvCoreFragment, MTMVCoreFragment.TAG);
        // Allows state loss so the commit does not throw if the activity has already saved its
        // state.
        ft.commitAllowingStateLoss();

        observeLayout();

        resetGifBusy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FrontGuideManager.getInstance().release();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (rootHeight != rootLayout.getHeight()) {
            rootHeight = rootLayout.getHeight();
            observeLayout();
            Log.d("debug log", "onLayoutChange");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page timing is only tracked while the share fragment is not covering the preview.
        if (!isSharePageShown) {
            Analytics.onPageEnd("confirmpage_video");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so a request to exit on stop only applies to the stop that
        // directly follows it.
        exitOnStop = false;
        if (!isSharePageShown) {
            Analytics.onPageStart("confirmpage_video");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Playback is stopped before super.onStop. A pending exitOnStop finishes the page
        // afterwards.
        if (mtmvCoreFragment != null) {
            stopPlayback();
        }
        super.onStop();
        if (exitOnStop) {
            finish();
            exitOnStop = false;
        }
    }


    @Override
    public void onExit() {
        Log.e("debug log", "exit");
    }

    /**
     * Restarts playback when the preview stops, unless the page is finishing or has no player
     * fragment.
     */
    @Override
    public void onPreviewStop() {
        if (mtmvCoreFragment == null || isFinishing()) {
            return;
        }
        mtmvCoreFragment.startPlay();
    }

    @Override
    public void stopPlayback() {
        if (mtmvCoreFragment != null) {
            mtmvCoreFragment.stopPlay();
        }
    }

    /**
     * Restarts from the beginning if playback had reached the end, otherwise resumes, then hides
     * the share mask so the preview shows again.
     */
    @Override
    public void onPlayerReady() {
        super.onPlayerReady();
        if (mtmvCoreFragment != null) {
            if (mtmvCoreFragment.isPlayEnd()) {
                mtmvCoreFragment.replay();
            } else {
                mtmvCoreFragment.resumePlay();
            }
        }
        if (shareMask != null) {
            shareMask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceDestroyed() {
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onProgressUpdate(long current, long total) {
    }

    @Override
    public void onPlayerCreated(MTMVPlayer player) {
    }

    @Override
    public void onPlayerError(int errorCode) {
    }

    @Override
    public void onPlayComplete() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onSaveStart() {
    }

    @Override
    public void onRenderResume() {
    }

    @Override
    public void onRenderPause() {
    }

    /**
     * With no completed save yet, it resets saveFailed to false, saves to a new path and logs the
     * save events inline. After a successful save it skips writing and resumes playback. It opens
     * the share page with the existing path unless one is already shown.
     */
    private void addShareAction(ActionChain bigCake) {
        bigCake.add(c -> {
            if (keepPage) {
                // 保存视频并在完成保存后分享
                if (mtmvCoreFragment != null) {
                    saveFailed = false;
                    savedPath = StoragePaths.createVideoPath();
                    mtmvCoreFragment.saveVideo(savedPath);
                }
                EventTracker.logEvent(this, "camera save");
                EventTracker.logEvent(this, "project save");
                if (BetaTipsPrefs.isNewUser(this)) {
                    StatisticsHelper.logEvent(this, "new_user_take_video_save");
                }
            } else if (!isSharePageShown) {
                // 不需要保存, 直接能分享就直接分享
                if (mtmvCoreFragment != null) {
                    mtmvCoreFragment.resumePlay();
                }
                showSharePage(false, savedPath, true);
            }
        });
    }

    /**
     * A trial dialog step is only added for an unsubscribed user whose paid filter group is locked
     * and has a trial left. The step passes its chain handle to ShareTrialCallback, and the share
     * step is added after it.
     */
    private void addShareFilterPrompt(ActionChain bigCake) {
        if (BillingPrefs.isSubscribed() || paidFilter == null
                || !FilterThumbnailUtil.isGroupLocked(this, paidFilter.getGroupNumber())) {
            return;
        }
        FilterGroup group = MaterialManager.getInstance(this).getFilterGroup(paidFilter.getGroupNumber());
        if (FilterThumbnailUtil.isTrialAvailable(group)) {
            // 分享界面选择试用滤镜
            bigCake.add(c -> new FilterTrialDialog(this, group).setSource("selfiesave_select").setShowPurchase(true)
                    .setCallback(new ShareTrialCallback(this, c)).show());
        }
    }

    /**
     * Same conditions as the share prompt, but the dialog gets no source or purchase option and
     * uses SaveTrialCallback.
     */
    private void addSaveFilterPrompt(ActionChain bigCake) {
        if (BillingPrefs.isSubscribed() || paidFilter == null
                || !FilterThumbnailUtil.isGroupLocked(this, paidFilter.getGroupNumber())) {
            return;
        }
        FilterGroup group = MaterialManager.getInstance(this).getFilterGroup(paidFilter.getGroupNumber());
        if (FilterThumbnailUtil.isTrialAvailable(group)) {
            // 保存界面添加试用滤镜
            bigCake.add(c -> new FilterTrialDialog(this, group).setCallback(new SaveTrialCallback(this, c)).show());
        }
    }

    /**
     * Records material and beauty usage, then either saves to a new path with saveFailed set to
     * true, or finishes when a save already succeeded. reportSaveDone runs in both cases.
     */
    private void addSaveAction(ActionChain bigCake) {
        bigCake.add(c -> {
            MaterialSaveRecorder.getInstance().onSave(getApplicationContext());
            MaterialUseRecorder.getInstance().onSave(getApplicationContext());
            BeautySaveRecorder.getInstance().onSave();
            if (keepPage) {
                if (mtmvCoreFragment != null) {
                    saveFailed = true;
                    savedPath = StoragePaths.createVideoPath();
                    mtmvCoreFragment.saveVideo(savedPath);
                }
            } else {
                finish();
            }
            reportSaveDone();
        });
    }

    /**
     * Takes the first non-null filter whose group is paid, in list order, and stores it in
     * paidFilter. It returns false for missing info or an empty list, and paidFilter then stays
     * null.
     */
    private boolean findUsableFilter(ArAnalyAgent.ArVideoInfo arVideoInfo) {
        if (arVideoInfo != null) {
            if (arVideoInfo.getUseFilters() != null) {
                for (Filter f1 : arVideoInfo.getUseFilters()) {
                    if (f1 != null && FilterThumbnailUtil.isPaidFilterGroup(this, f1.getGroupNumber())) {
                        paidFilter = f1;
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Sends the same three parameters to both analytics channels. It does nothing without a paid
     * filter, and group must not be null.
     */
    void reportFilterEvent(FilterGroup group, String id) {
        if (paidFilter != null) {
            Map<String, String> map = new HashMap(16);
            map.put("filter_pkg_id", group.getId() + "");
            map.put("filter_id", paidFilter.getFilterId() + "");
            map.put("source", "selfie");
            Analytics.logEventWithParams(id, map);
            Bundle bundle = new Bundle();
            bundle.putString("filter_pkg_id", group.getId() + "");
            bundle.putString("filter_id", paidFilter.getFilterId() + "");
            bundle.putString("source", "selfie");
            StatisticsHelper.logEventWithBundle(this, id, bundle);
        }
    }


    /**
     * Builds the share fragment's arguments from the given path and flags and replaces the share
     * container with it, then shows the mask and sets isSharePageShown. arVideoInfo must be set,
     * since its statistics bean is read here.
     */
    private void showSharePage(boolean needShare, String s, boolean saveToGallerySuccess) {
        BetaTipsPrefs.setSavePageState(this, 0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_NEED_SAVE_PIC", needShare);
        bundle.putInt("EXTRA_SHARE_PIC_FROM", 9);
        bundle.putString("EXTRA_SAVE_PIC_PATH", s);
        bundle.putParcelable("EXTRA_SAVE_PIC_PATH_URI",
                MediaStoreUtil.getUri(s, BaseApplication.getApplication().getApplicationContext()));
        bundle.putBoolean("EXTRA_NEED_SAVE_PIC", needShare);
        bundle.putBoolean("EXTRA_SAVE_PIC_SUCCESSFUL", saveToGallerySuccess);
        bundle.putSerializable("EXTRA_SELFIE_STATISTICS", arVideoInfo.getStatisticBean());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_save_share, ImageShareNewFragment.newInstance(bundle), "BaseShareFragment").commitAllowingStateLoss();
        shareMask.setVisibility(View.VISIBLE);
        isSharePageShown = true;
    }

}
