/*
 * Builds the settings screen: each preference toggle is read from its prefs store when the view is
 * set up and written back on every change, while navigation rows start other screens. onCreate
 * creates three presenters (settings, follow-us, account) before any view is bound, then wires the
 * views. The presenters report back through the view callbacks overridden here (restore results,
 * account info, location, dialogs). onResume reloads account info, the resolution label and the
 * environment and test rows. Debug mode, the test channel or ten taps on the find-us row expose
 * hidden test options. finish() reports RESULT_OK to the caller when it came from the camera or
 * the cache was cleared.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.camera.ardata.ArDataLoader;
import com.elrovio.camera.beauty.BeautyUtil;
import com.meitu.countrylocation.LocationBean;
import com.meitu.library.camera.util.MirrorPrefs;
import com.meitu.library.util.Debug.Debug;
import com.meitu.library.util.display.DisplayUtil;
import com.meitu.template.feedback.util.FeedbackUtil;
import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.statistics.StatisticsHelper;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.FeedbackLauncher;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.widget.CompatShadowToolBar;
import com.drarerix.came.widget.LayoutUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.config.AdEventTracker;
import com.drarerix.cameraselfie.beauty.plus.sweetface.config.ServiceLocator;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.about.ActivityAbout;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountContract;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountInfoActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountInfoPresenter2;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountLoginActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.cache.CacheUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting.ImageQualityActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.followus.FollowUsContract;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.followus.FollowUsPresenter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.widget.SwitchView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.ArSupportUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

import app.common.prefs.AppPrefs;
import core.common.prefs.BannerRepository;
import app.common.prefs.BetaTipsPrefs;
import common.data.prefs.BillingPrefs;
import app.common.prefs.DevicePrefs;
import framework.common.prefs.EnvPrefs;
import framework.common.prefs.ReviewPrefs;
import app.common.prefs.StickerPrefs;

/**
 * Acts as the view for the settings, follow-us and account contracts and as the shared click
 * listener for most rows; onClick routes each click by view id.
 */
public class ActivitySetting extends BaseActivity implements View.OnClickListener, SettingContract.SettingView, FollowUsContract.FollowUsView, AccountContract.AccountView {

    /**
     * Intent extra holding an int source code; readFromIntent stores it in fromSource and falls
     * back to 0 when absent.
     */
    public static final String EXTRA_FROM_KEY = "EXTRA_FROM";
    public static final int FROM_CAMERA_CODE = 1;

    private ImageView facebookIcon;
    private ImageView twitterIcon;
    private ImageView instagramIcon;

    private RelativeLayout abTestLayout;
    private LinearLayout preReleaseSwitchLayout;
    FollowUsPresenter followUsPresenter;

    /**
     * Counts taps on the find-us row for unlockTestOptions; it lives only as long as this activity
     * instance and is never reset.
     */
    private int hiddenTapCount;
    private int fromSource = 0;
    /**
     * Activity-wide flag so the environment confirmation dialog is shown at most once per instance
     * of this screen.
     */
    boolean environmentTipShown = false;
    private AccountContract.AccountPresenter accountPresenter;
    private SettingContract.SettingPresenter settingPresenter;
    /**
     * Built during construction but reads settingPresenter only when a switch fires, which is
     * after onCreate has assigned it. Both the debug path in initViews and unlockTestOptions
     * attach this same listener.
     */
    SwitchView.StateChangedListener locationSwitchListener = (view, opened) -> {
        BetaTipsPrefs.setChooseCountryEnabled(ActivitySetting.this, opened);
        settingPresenter.refreshLocation();
    };
    private void initMirrorSwitch() {
        SwitchView switchView = findViewById(R.id.switch_mirror);
        switchView.setOpened(MirrorPrefs.isMirrorEnabled(this));
        switchView.setOnStateChangedListener((view, opened) -> MirrorPrefs.setMirrorEnabled(ActivitySetting.this, opened));
    }
    /**
     * Marks the auto-save value as user-modified before storing it, so the stored value can be
     * told apart from one that was never set by the user.
     */
    private void initAutoSaveSwitch() {
        SwitchView switchView = findViewById(R.id.switch_auto_save);
        switchView.setOpened(AppPrefs.isAutoSaveEnabled(this));
        switchView.setOnStateChangedListener((view, opened) -> {
            AppPrefs.setAutoSaveModified(ActivitySetting.this, true);
            AppPrefs.setAutoSaveEnabled(ActivitySetting.this, opened);
        });
    }
    private void initAutoSaveOriginalSwitch() {
        SwitchView switchView = findViewById(R.id.switch_auto_save_ori);
        switchView.setOpened(AppPrefs.isAutoSaveOriginalEnabled(this));
        switchView.setOnStateChangedListener((view, opened) -> {
            AppPrefs.setAutoSaveOriginalEnabled(ActivitySetting.this, opened);
        });
    }
    /**
     * Called only when BeautyUtil.isBackgroundEnhanceSupported() is true, so the row and its
     * divider are made visible here; otherwise they keep their layout default.
     */
    private void initEnhanceSwitch() {
        RelativeLayout layout = findViewById(R.id.bg_enhance_container);
        layout.setVisibility(View.VISIBLE);
        findViewById(R.id.line_enhance).setVisibility(View.VISIBLE);
        SwitchView switchView = findViewById(R.id.switch_enhance);
        switchView.setOpened(AppPrefs.isBackgroundEnhanceEnabled());
        switchView.setOnStateChangedListener((view, boo) -> {
            Analytics.logEvent("set_colorplus_clk",
                    "背景增强开关",
                    boo ? "开" : "关");
            AppPrefs.setBackgroundEnhanceEnabled(boo);
        });

    }
    /**
     * Shows the current cache size, and the clear action sets the label to 0KB rather than
     * measuring again. Setting cacheCleared makes finish() return RESULT_OK.
     */
    private void initCacheClean() {
        final TextView cacheText = (TextView) findViewById(R.id.tv_cache);
        cacheText.setText(CacheUtils.getCacheSize(this));
        findViewById(R.id.ll_clean_cache).setOnClickListener(view -> {
            CacheUtils.clearCache(ActivitySetting.this);
            cacheText.setText("0KB");
            cacheCleared = true;
        });
        BannerRepository.setSettingTip(this, "");
        // The ad manager is looked up by string key from the service locator and may be absent, so
        // it is loaded only when non-null.
        AdEventTracker adManager = ServiceLocator.getInstance().get("MTOperationAdManager");
        if (adManager != null) {
            adManager.load(this);
        }
    }
    private void initSpeechBubbleSwitch() {
        SwitchView switchView = findViewById(R.id.switch_speech_bubble);
        switchView.setOpened(AppPrefs.isSpeechBubbleEnabled(this));
        switchView.setOnStateChangedListener((view, opened) -> AppPrefs.setSpeechBubbleEnabled(ActivitySetting.this, opened));
    }
    private void initGenderSwitch() {
        SwitchView switchView = findViewById(R.id.switch_gender);
        switchView.setOpened(AppPrefs.isGenderMakeupEnabled(this));
        switchView.setOnStateChangedListener((view, opened) -> {
            AppPrefs.setGenderMakeupEnabled(ActivitySetting.this, opened);
            Analytics.logEvent("click_makeup_button",
                        "状态",
                        opened ? "调整为开启" : "调整为关闭");
        });
    }
    private void initBeverageAcneSwitch() {
        SwitchView switchView = findViewById(R.id.switch_remove_beverageacne);
        switchView.setOpened(AppPrefs.isRemoveAcneEnabled(this));
        switchView.setOnStateChangedListener((view, opened) -> AppPrefs.setRemoveAcneEnabled(ActivitySetting.this, opened));
    }
    private void initShutterSoundSwitch() {
        SwitchView switchView = findViewById(R.id.switch_shutter_sound);
        switchView.setOpened(AppPrefs.isShutterSoundEnabled(this));
        switchView.setOnStateChangedListener((view, opened) -> AppPrefs.setShutterSoundEnabled(ActivitySetting.this, opened));
    }
    private void initStickerSwitch() {
        // Refreshes the resolution label as a side step of setup; onResume refreshes it again. The
        // sticker row and its divider are shown and the switch bound only when AR is supported;
        // otherwise the switch gets no listener.
        SwitchView switchView = findViewById(R.id.switch_sticker);
        refreshResolution();
        if (ArSupportUtil.isArSupported()) {
            findViewById(R.id.line_1).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_sticker).setVisibility(View.VISIBLE);
            switchView.setOpened(StickerPrefs.isStickerEnabled(this));
            switchView.setOnStateChangedListener((view, opened) -> StickerPrefs.setStickerEnabled(ActivitySetting.this, opened));
        }
    }
    private void initWaterMarkSwitch() {
        SwitchView switchView = findViewById(R.id.switch_water_mark);
        switchView.setOpened(AppPrefs.isWatermarkEnabled(this));
        switchView.setOnStateChangedListener((view, opened) -> AppPrefs.setWatermarkEnabled(ActivitySetting.this, opened));
    }


    /**
     * Must run after setContentView-independent intent data is available; it is called last in
     * onCreate and only fills fromSource.
     */
    private void readFromIntent() {
        Intent intent = getIntent();
        fromSource = intent.getIntExtra(EXTRA_FROM_KEY, 0);
    }

    /**
     * 刷新当前图片分辨率UI
     */
    private void refreshResolution() {
        // Maps the stored quality code to a label through qualityText, so for example a stored 2
        // shows the higher-quality string.
        TextView resolutionTextView = (TextView) findViewById(R.id.tv_image_resolution);
        resolutionTextView.setText(qualityText(DevicePrefs.getImageQuality(ActivitySetting.this)));
    }

    /**
     * Reveals the A/B test row and the location test row once the count reaches 10. Every later
     * tap repeats the same setup, because the count keeps rising past 10. For example taps 1 to 9
     * change nothing, tap 10 reveals the rows and tap 11 binds them again.
     */
    private void unlockTestOptions() {
        hiddenTapCount++;
        if (hiddenTapCount >= 10) {
            abTestLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_abtest).setOnClickListener(this);
            // Persists the A/B code flag as true; initClickListeners writes it again on the next
            // creation, false outside debug mode.
            BetaTipsPrefs.putBoolean(this, "IS_SETTING_ABCODE", true);

            findViewById(R.id.ll_test_location).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_setting_location).setOnClickListener(this);
            ((SwitchView) findViewById(R.id.switch_choose_country)).setOpened(BetaTipsPrefs.isChooseCountryEnabled(this));
            ((SwitchView) findViewById(R.id.switch_choose_country)).setOnStateChangedListener(locationSwitchListener);
        }
    }

    /**
     * Set by the cache-clear action and read by finish() to decide whether to report RESULT_OK.
     */
    private boolean cacheCleared;


    @Override
    public void onConsumeSuccess() {
        // Callback for a successful consume started from the debug-only consume row through
        // settingPresenter.consumePurchases().
        com.drarerix.came.util.common.ToastUtil.show(this, "Consume Success");
    }

    @Override
    public void onConsumeFailed() {
        com.drarerix.came.util.common.ToastUtil.show(this, R.string.google_play_setup_failure);
    }

    @Override
    public void onNothingToConsume() {
        com.drarerix.came.util.common.ToastUtil.show(this, "Nothing to consumeAsync");
    }


    /**
     * Closes this screen.
     */
    public void markActivityCalled() {
        // Every exit path here (the back button and the back key) goes through this method, so the
        // overridden finish() always sets the result.
        finish();
    }

    private TextView userNameText;
    private TextView editProfileText;
    private ImageView avatarView;

    /**
     * Starts with the log-in / sign-up placeholder; updateAccount replaces it once the account
     * presenter delivers info, and onLoggedOut restores the same text.
     */
    protected void initUserViews() {
        userNameText = findViewById(R.id.tv_user_name);
        editProfileText = findViewById(R.id.tv_edit_profile);
        avatarView = findViewById(R.id.iv_avatar_new);

        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.log_in))
                .append("/ ")
                .append(getString(R.string.sign_up));
        userNameText.setText(sb.toString());
    }

    /**
     * The icon fields and abTestLayout must be assigned before initClickListeners runs, since it
     * dereferences them directly.
     */
    protected void initViews() {
        findViewById(R.id.tv_find_us).setOnClickListener(this);
        findViewById(R.id.tv_setting_about).setOnClickListener(this);
        findViewById(R.id.tv_help_feedback).setOnClickListener(this);
        findViewById(R.id.tv_referral).setOnClickListener(this);

        facebookIcon = findViewById(R.id.iv_follow_facebook);
        instagramIcon =  findViewById(R.id.iv_follow_ins);
        twitterIcon =  findViewById(R.id.iv_follow_twitter);

        preReleaseSwitchLayout = findViewById(R.id.ll_pre_release_switch);
        abTestLayout = findViewById(R.id.rl_abtest_setting);

        initClickListeners();

        // Debug-only switches for home duration and AR download testing, each persisting straight
        // to BetaTipsPrefs.
        if (DialogUtil.isDebugMode()) {
            findViewById(R.id.ll_test_home_duration).setVisibility(View.VISIBLE);
            SwitchView switchView = findViewById(R.id.switch_formal_home_duration);
            switchView.setOpened(BetaTipsPrefs.isFormalHomeDuration(this));
            switchView.setOnStateChangedListener((view, opened) -> {
                BetaTipsPrefs.setFormalHomeDuration(ActivitySetting.this, opened);
            });

            findViewById(R.id.ll_test_ar_download).setVisibility(View.VISIBLE);
            SwitchView arDownloadSwitchView = findViewById(R.id.switch_ar_download);
            arDownloadSwitchView.setOpened(BetaTipsPrefs.isArDownloadTest(this));
            arDownloadSwitchView.setOnStateChangedListener((view, opened) -> {
                BetaTipsPrefs.setArDownloadTest(ActivitySetting.this, opened);
            });
        }
        if (DialogUtil.isDebugMode()) {
            findViewById(R.id.ll_test_print_faceInfos).setVisibility(View.VISIBLE);
            SwitchView switchView = findViewById(R.id.switch_test_print_faceInfos);
            switchView.setOpened(BetaTipsPrefs.isPrintFaceInfos(this));
            switchView.setOnStateChangedListener((view, opened) -> {
                BetaTipsPrefs.setPrintFaceInfos(ActivitySetting.this, opened);
            });
        }
        // Same location test setup that unlockTestOptions performs, shown here without the tap
        // sequence in debug mode or on the test channel.
        if (DialogUtil.isDebugMode() || FeedbackUtil.isTestChannel()) {
            findViewById(R.id.ll_test_location).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_setting_location).setOnClickListener(this);
            ((SwitchView) findViewById(R.id.switch_choose_country)).setOpened(BetaTipsPrefs.isChooseCountryEnabled(this));
            ((SwitchView) findViewById(R.id.switch_choose_country)).setOnStateChangedListener(locationSwitchListener);
        }
        if (BillingPrefs.isSubscriptionEnabled()) {
            findViewById(R.id.ll_sub).setVisibility(View.VISIBLE);
            findViewById(R.id.view_divide4).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_sub).setOnClickListener(this);
        }
        // In debug mode the consume row and the AR environment switch are shown; otherwise only
        // the consume row is explicitly hidden.
        if (DialogUtil.isDebugMode()) {
            findViewById(R.id.rl_consume).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_consume).setOnClickListener(this);

            findViewById(R.id.fl_ar_environment).setVisibility(View.VISIBLE);
            SwitchView arSwitchView = findViewById(R.id.switch_ar_environment);
            arSwitchView.setOpened(StickerPrefs.isArTestEnvironment(this));
            // Switching the AR environment clears the stored AR and material config versions and
            // loaded flags and re-initialises both managers. reload is called last so it starts
            // from the cleared state.
            arSwitchView.setOnStateChangedListener((switchView, opened) -> {
                StickerPrefs.setArTestEnvironment(this, opened);
                // 切换环境后重置相关缓存并重新获取
                StickerPrefs.setArConfigVersion(this, "");
                ArMaterialManager.getInstance(this).init();
                EnvPrefs.setArConfigLoaded(this, false);
                EnvPrefs.setMaterialConfigLoaded(this, false);
                MaterialManager.getInstance(this).init();
                EnvPrefs.setMaterialConfigVersion(ActivitySetting.this, "");
                new ArDataLoader(ActivitySetting.this).reset();
                MaterialManager.getInstance(this).reload(this);
            });
        } else {
            findViewById(R.id.rl_consume).setVisibility(View.GONE);
        }

        // The feedback row, its entry and its divider all follow the same hidden check, so they
        // stay consistent.
        findViewById(R.id.ll_feedback).setVisibility(LayoutUtil.isFeedbackHidden(this)?View.GONE:View.VISIBLE);
        findViewById(R.id.tv_help_feedback).setVisibility(LayoutUtil.isFeedbackHidden(this)?View.GONE:View.VISIBLE);
        findViewById(R.id.line_feedback).setVisibility(LayoutUtil.isFeedbackHidden(this)?View.GONE:View.VISIBLE);
        initStickerSwitch();
        initGenderSwitch();
        initAutoSaveSwitch();
        initWaterMarkSwitch();
        initMirrorSwitch();
        initAutoSaveOriginalSwitch();
        initShutterSoundSwitch();
        initCacheClean();
        initReserved();
        initSpeechBubbleSwitch();
        initBeverageAcneSwitch();
        if (BeautyUtil.isBackgroundEnhanceSupported())
            initEnhanceSwitch();

        if (DialogUtil.isDebugMode()) {
            findViewById(R.id.tv_test).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_test).setVisibility(View.GONE);
        }

        TextView versionText = findViewById(R.id.tv_version);
        // getVersionName can return null, and String.format renders that as the text null after
        // the V.
        versionText.setText(String.format("%s V%s", getString(R.string.app_name), getVersionName()));
    }

    /**
     * Get Application's version name.
     *
     * @return the versionName.
     */
    public String getVersionName() {
        // Any failure while reading package info is logged through Debug.c and leaves the result
        // null rather than propagating.
        PackageManager pm = getPackageManager();
        String versionName = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Debug.c(e);
        }
        return versionName;
    }

    /**
     * Bind the click listeners to the views.
     *
     */
    protected void initClickListeners() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        // The Twitter icon is hidden entirely when the device check fails, so it never receives a
        // click in that case.
        if (DeviceInfo.isTwitterAvailable(this)) {
            twitterIcon.setOnClickListener(this);
        } else {
            twitterIcon.setVisibility(View.GONE);
        }
        facebookIcon.setOnClickListener(this);
        instagramIcon.setOnClickListener(this);

        findViewById(R.id.tv_rate_us).setOnClickListener(this);
        findViewById(R.id.tv_restore_purchases).setOnClickListener(this);
        // Writes the A/B code flag on every creation: true with the row visible in debug mode,
        // false with the row hidden otherwise.
        if (DialogUtil.isDebugMode()) {
            abTestLayout.setVisibility(View.VISIBLE);
            BetaTipsPrefs.putBoolean(this, "IS_SETTING_ABCODE", true);

            findViewById(R.id.tv_abtest).setOnClickListener(this);
        } else {
            abTestLayout.setVisibility(View.GONE);
            BetaTipsPrefs.putBoolean(this, "IS_SETTING_ABCODE", false);
        }
        CompatShadowToolBar topBarView = (CompatShadowToolBar) findViewById(R.id.topbar);
        // The shadow height is given as 2dp and converted to pixels for the current display.
        topBarView.setShadowHeight(DisplayUtil.dpToPx(2.0F));

        findViewById(R.id.rl_account_info).setOnClickListener(this);
    }

    @Override
    public void onNoNewVersion() {

        // Shown when the update check finds nothing newer; a single button dismisses it.
        AlertDialogHelper.showSingleButtonDialog(this, AlertDialogHelper.buildTitledMessage(this, getString(R.string.no_has_new_version),
                        getString(R.string.latest_version)),
                getString(R.string.dialog_i_konw), null, null, true, true);
    }

    /**
     * Restores the logged-out state: the placeholder text, the edit-profile link hidden and the
     * default avatar drawable.
     */
    @Override
    public void onLoggedOut() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.log_in))
                .append("/ ")
                .append(getString(R.string.sign_up));
        userNameText.setText(sb.toString());
        editProfileText.setVisibility(View.GONE);
        avatarView.setImageResource(R.drawable.account_default_avatar);
    }

    @Override
    public void onPurchasesRestored() {
        com.drarerix.came.util.common.ToastUtil.show(this, R.string.purchases_restored);
    }

    @Override
    public void onRestoreEmpty() {
        com.drarerix.came.util.common.ToastUtil.show(this, R.string.restore_purchases_null_tip);
    }

    /**
     * Opens the feedback page.
     * @param view
     */
    public void feedback(View view) {
        // Returns early when ClickGuard.isFastClick() reports true. Public with a single View
        // parameter, matching the signature Android requires for layout onClick handlers.
        if (ClickGuard.isFastClick()) return;
        Analytics.logEvent("home_set_suggestion");
        FeedbackLauncher.openFeedback(ActivitySetting.this);
    }

    @Override
    public void finish() {
        // Reads the boolean FROM_CAMERA extra, which is separate from the int EXTRA_FROM value
        // read in readFromIntent. When neither condition holds, no result is set here.
        if (getIntent().getBooleanExtra("FROM_CAMERA", false) || cacheCleared) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        super.finish();
    }

    @Override
    public void onRestoreFailed() {
        // Offers a button that opens purchase help tagged with the settings source and logs a
        // click event.
        DialogUtil.showSingleButtonDialog(this, null, getString(R.string.purchase_restore_failed),
                getString(R.string.solve_now), (dialog, which) -> {
                    FeedbackLauncher.openPurchaseHelp(
                            ActivitySetting.this, "设置页");
                    StatisticsHelper.logEvent(getApplicationContext(), "iap_fail_solve_click", null);
                }, null, true);
    }

    /**
     * 选择导出图片分辨率
     * @param view
     */
    public void imageResolution(View view) {
        Intent jumpIntent = new Intent(ActivitySetting.this, ImageQualityActivitySetting.class);
        // Starts the quality picker for a result with request code 10086. The label is updated by
        // refreshResolution in onResume when this screen comes back to the foreground.
        startActivityForResult(jumpIntent, 10086);
    }

    @Override
    public void onClick(View v) {
        // The guard applies to every case below, including find-us taps, so taps it rejects never
        // reach the unlock counter.
        if (ClickGuard.isFastClick()) return;
        switch (v.getId()) {
            // 返回按钮
            case R.id.ibtn_back:
                markActivityCalled();
                break;
            // Twitter图标
            case R.id.iv_follow_twitter:
                followUsPresenter.followTwitter();
                break;
            // FaceBook图标
            case R.id.iv_follow_facebook:
                Analytics.logEvent("home_set_fb");
                followUsPresenter.followFacebook();
                break;
            case R.id.iv_follow_ins:
                Analytics.logEvent("home_set_ins");
                followUsPresenter.followInstagram();
                break;
            case R.id.tv_find_us:
                unlockTestOptions();
                break;
            case R.id.tv_setting_about:
                Analytics.logEvent("home_set_about");
                Intent intent = new Intent(this, ActivityAbout.class);
                startActivity(intent);
                break;
            case R.id.tv_help_feedback:
                Analytics.logEvent("home_set_suggestion");
                FeedbackLauncher.openFeedback(ActivitySetting.this);
                break;
            case R.id.tv_referral:
                FeedbackLauncher.openReferral(this, "setting");
                break;
            case R.id.ll_sub:
                SubscribeActivity.startWithSource(this, "设置页");
                break;
            case R.id.btn_setting_location:
                settingPresenter.requestLocation();
                break;
            case R.id.rl_account_info:
                // Logged-in users open their account details; others open the login screen with
                // source code 8 in the EXTRA_FROM extra.
                if (AccountModel.getInstance().isLoggedIn()) {
                    Intent intent2 = new Intent(this, AccountInfoActivity.class);
                    startActivity(intent2);
                } else {
                    Analytics.logEvent("home_set_login");
                    Intent intent3 = new Intent(this, AccountLoginActivity.class);
                    intent3.putExtra("EXTRA_FROM", 8);
                    startActivity(intent3);
                }
                break;
            case R.id.tv_restore_purchases:
                Analytics.logEvent("home_set_purchase");
                settingPresenter.restorePurchases();
                break;
            case R.id.tv_abtest:
                Intent intentTest = new Intent(this, ABTestActivitySetting.class);
                startActivity(intentTest);
                break;
            case R.id.tv_consume:
                settingPresenter.consumePurchases();
                break;
            case R.id.tv_rate_us:
                Analytics.logEvent("home_set_evaluate");
                try {
                    // The rating URL comes from a string resource. The rate prompt is disabled
                    // only if startActivity succeeds; any exception is logged and shows an
                    // open-failed toast instead.
                    Intent intent4 = new Intent(Intent.ACTION_VIEW,  Uri.parse(getString(R.string.software_grade_url)));
                    startActivity(intent4);
                    ReviewPrefs.setRatePromptEnabled(this, false);
                } catch (Exception e) {
                    Debug.c(e);
                    com.drarerix.came.util.common.ToastUtil.show(this, R.string.open_failed);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_setting);
        // Presenters are created before initViews because the listeners bound there call
        // settingPresenter and followUsPresenter.
        settingPresenter = new SettingPresenterImpl(this, this);
        followUsPresenter = new FollowUsPresenter(this, this);
        accountPresenter = new AccountInfoPresenter2(this);
        initViews();
        initUserViews();
        readFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the settings presenter is detached and destroyed here.
        settingPresenter.detachView();
        settingPresenter.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through markActivityCalled. The method returns false for every key
        // and never calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            markActivityCalled();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("profilepage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Account info is reloaded on each resume, so edits made on the account screens show up on
        // return.
        accountPresenter.loadAccountInfo();
        if (FeedbackUtil.isPreReleaseAvailable()) {
            // The visibility check ensures the pre-release switch is set up only the first time it
            // becomes available, not on each resume.
            if (preReleaseSwitchLayout.getVisibility() == View.GONE) {
                preReleaseSwitchLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_test).setVisibility(View.VISIBLE);

                SwitchView switchView = findViewById(R.id.switch_formal_environment);
                switchView.setOpened(FeedbackUtil.isFormalEnvironment());
                switchView.setOnStateChangedListener(new EnvironmentListener());
            }
        }
        if (FeedbackUtil.isTestChannel()) {
            findViewById(R.id.tv_test).setVisibility(View.VISIBLE);
        }
        if (DialogUtil.isDebugMode() || FeedbackUtil.isTestChannel()) {
            findViewById(R.id.tv_test).setVisibility(View.VISIBLE);
            // 页面重加载，更新文本
            ((SwitchView) findViewById(R.id.switch_choose_country)).setOpened(BetaTipsPrefs.isChooseCountryEnabled(this));
            // Asks the presenter to fetch the location again so showLocation can update the button
            // text.
            settingPresenter.refreshLocation();

            findViewById(R.id.ll_pre_iap_switch).setVisibility(View.VISIBLE);
            SwitchView switchView = findViewById(R.id.switch_pre_iap);
                switchView.setOpened(FeedbackUtil.isPreIapEnabled());
                switchView.setOnStateChangedListener((view, opened) -> FeedbackUtil.setPreIapEnabled(opened));
        }
        Analytics.onPageStart("profilepage");
        // 刷新分辨率
        refreshResolution();
        // The promotions switch is re-read and re-bound on every resume, so it reflects changes
        // made elsewhere.
        SwitchView switchPromotions = findViewById(R.id.switch_promotions);
        switchPromotions.setOpened(BetaTipsPrefs.isPromotionsEnabled(this));
        switchPromotions.setOnStateChangedListener((view, opened) -> BetaTipsPrefs.setPromotionsEnabled(ActivitySetting.this, opened));
    }

    @Override
    public void showEditProfile() {
        // Also hides the login tip, so the tip and the edit link never show together after this
        // call.
        editProfileText.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_login_tips).setVisibility(View.GONE);
    }

    @Override
    public void showNoNetworkError() {
        showNoNetDialog(ActivitySetting.this);
    }

    private void openWebPage(String url) {
        Intent intent = new Intent();
        intent.setClass(ActivitySetting.this, WebActivity.class);
        intent.putExtra("url", url);
        ActivitySetting.this.startActivity(intent);
    }

    @Override
    public void showConfirmDialog(String message) {
        // Ok and cancel choices are passed to ConfirmClickListener, which gets this activity.
        AlertDialogHelper.showConfirmDialog(ActivitySetting.this, message,
                getString(R.string.ok),
                getString(R.string.cancel),
                new ConfirmClickListener(this));
    }

    @Override
    public void showNotice(int tag) {
        NetworkErrorHelper.showNetworkError(this, tag);
    }

    private String qualityText(int quality) {
        String qualityStr;
        // Codes 0, 2 and 3 have their own labels, and every other value falls back to normal. For
        // example 1 and 5 both show the normal label.
        if (quality == 0) {
            qualityStr = getString(R.string.setting_image_quality_lower);
        } else if (quality == 3) {
            qualityStr = getString(R.string.setting_image_quality_ultra);
        } else if(quality == 2) {
            qualityStr = getString(R.string.setting_image_quality_higher);
        } else {
            qualityStr = getString(R.string.setting_image_quality_normal);
        }
        return qualityStr;
    }

    @Override
    public void showWebPage(String url) {
        openWebPage(url);
    }

    @Override
    public void updateAccount(AccountInfo accountInfo) {
        // A null account is ignored, so the view keeps whatever it showed before.
        if (accountInfo != null) {
            userNameText.setText(accountInfo.getScreenName());
            // The avatar skips the disk cache and uses the default avatar as placeholder, error
            // and fallback image, decoded as ARGB_8888.
            RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.account_default_avatar).error(R.drawable.account_default_avatar).fallback(R.drawable.account_default_avatar).format(DecodeFormat.PREFER_ARGB_8888);
            // AvatarTransform is applied only when the avatar value is not an http or https URL. A
            // value starting with the https scheme loads untransformed, while any other string
            // gets the transform.
            if (URLUtil.isHttpsUrl(accountInfo.getAvatar()) || URLUtil.isHttpUrl(accountInfo.getAvatar())) {

            } else {
                options = options.transform(new AvatarTransform(this));
            }
            ImageLoaderProxy.getInstance().loadImage(this, avatarView, accountInfo.getAvatar(), options);
        }
    }

    @Override
    public void showUpdate(UpdateBean updateBean) {
        com.drarerix.came.util.ProgressDialogUtils.createUpdateDialog(this, updateBean, null).show();
    }


    @Override
    public void showLocation(LocationBean locationBean) {
        ((Button) findViewById(R.id.btn_setting_location)).setText(locationBean.getCountry() + "---" + locationBean.getCountry_code() + "-----" + DeviceInfo.getLocaleCode(this));
    }

    @Override
    public void tryStartIntent(Intent intent, String uri) {
        // If no activity can handle the intent or starting it throws, the same target is opened as
        // a URI in the in-app web page.
        try {
            startActivity(intent);
        } catch (Exception e) {
            openWebPage(uri);
        }
    }

    private void showNoNetDialog(Context context) {
        // Skips the dialog while the activity is finishing.
        if(isFinishing()) {
            return;
        }
        AlertDialogHelper.showDialog(context,context.getString(R.string.attention), context.getString(R.string.no_net_meassage), context.getString(R.string.ok), null, null);
    }
    class EnvironmentListener implements SwitchView.StateChangedListener {

        private EnvironmentListener() {
            // nothing to do.
        }

        @Override
        public void onStateChanged(SwitchView view, boolean formal) {
            // The first change only sets the flag and asks for confirmation, passing the new state
            // and the switch to EnvironmentConfirmListener. Every later change on this instance
            // applies the formal setting directly.
            if (!environmentTipShown) {
                String title = getString(R.string.dialog_pre_environment_tips);
                // Turning the switch on (formal) uses the formal-environment message; turning it
                // off reuses the pre-environment tip string as the message.
                String message = formal ? getString(R.string.dialog_formal_environment_tips) : title;
                environmentTipShown = true;
                AlertDialogHelper.showConfirmDialog(ActivitySetting.this,
                        message,
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new EnvironmentConfirmListener(this, formal, view));
            } else {
                FeedbackUtil.setFormalEnvironment(formal);
            }
        }
    }

    private void initReserved(){

    }

}
