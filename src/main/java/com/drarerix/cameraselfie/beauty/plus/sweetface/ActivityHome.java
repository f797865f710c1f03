/*
 * Runs the home screen: it ties LiveData from two view models to popups and layout switches, holds
 * back deep-link handling behind an agreement dialog, and sends home-screen clicks to the camera,
 * album, settings and protocol screens. Boolean fields shared by the show methods decide which
 * popup may open, so each method checks the other popups' flags before it shows anything. An
 * intent that arrives while the agreement is pending is stored in pendingIntent and handled after
 * the agree tap or after the permission dialog closes. On each resume an idle handler handles the
 * current intent and tries the batch dialog.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovio.camera.ActivityCamera;
import com.elrovio.camera.ardata.ArDataLoader;
import com.elrovio.camera.ardata.ArFilterLoader;
import com.elrovio.camera.effect.CameraEffectManager;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.beautymain.data.UnlockManager;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.mypage.MyPageActivityAlbum;
import com.drarerix.came.push.NotificationBarPush;
import com.drarerix.came.push.bean.PushBean;
import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.came.push.manager.PushPopupManager;
import com.drarerix.came.util.ActivityUtil;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.LanguageUtil;
import com.drarerix.came.util.ProgressDialogUtils;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.widget.PictureDialogLoader;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVMActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.MainClass;
import com.drarerix.cameraselfie.beauty.plus.sweetface.permission.PermissionBean;
import com.drarerix.cameraselfie.beauty.plus.sweetface.permission.PermissionDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.BetaTipsDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.UserProtocolActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.ModUtils;

import app.common.prefs.BetaTipsPrefs;
import app.common.prefs.StickerPrefs;
import core.image.common.AiSupportChecker;
import common.data.prefs.BillingPrefs;
import framework.common.prefs.EnvPrefs;
import store.config.prefs.UpdatePrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityHome extends BaseVMActivity<HomeViewModel> implements View.OnClickListener {
	/**
	 * Key for a serialized NotificationBarPush; handleIntent removes it once read, so the same
	 * push is routed at most once per intent.
	 */
	public static final String EXTRA_SCHEME = "EXTRA_SCHEME";

	public static final String EXTRA_IS_FROM_HOME = "IS_FROM_HOME";

	public static boolean sFirstLaunch = false;

	public static boolean sShowAdsOnStart = true;

	/**
	 * True from onResume until the next onPause.
	 */
	public boolean resumed2;
	/**
	 * Set when a picture-link push is handled; from then on it blocks showPushAd, and it is never
	 * reset in this class.
	 */
	boolean picturePushShown = false;
	private LinearLayout shakeLayout, normalLayout, fallbackLayout;
	private Animation shakeAnimation;
	/**
	 * Set by showUpdate and cleared by the update dialog's callback; while set, showPushAd returns
	 * early.
	 */
	private boolean updateDialogShowing = false;
	/**
	 * Set whenever showPushAd opens a popup; while set, showUpdate and further push popups are
	 * skipped.
	 */
	boolean adDialogShowing = false;
	/**
	 * Holds the result of PromotionManager.tryShow; a true value blocks push popups.
	 */
	private boolean popupShowing = false;
	private boolean batchDialogShowing = false;
	/**
	 * Set by showUpdateDialog and cleared only when that dialog is cancelled; blocks the batch and
	 * push popups and is passed to logicViewModel in onStart.
	 */
	boolean updateShowing = false;
	private boolean adEnabled = true;
	private View outsideView;
	private ImageView agreeCheckIcon;
	private TextView titleView, summaryView, hintView;
	private PermissionDialog permissionDialog;
	private com.drarerix.came.widget.AgreementDialog loadingDialog;
	private ViewGroup rootContainer;
	/**
	 * Intent stored by handleIntent while the agreement dialog is up, and handled later by
	 * onAgreeClicked or by the permission dialog's dismiss listener.
	 */
	private Intent pendingIntent;
	private HomeLogicViewModel logicViewModel;
	private ActivityHomeGroupB groupB;

	private boolean paused = false;
	/**
	 * True while the agreement dialog waits for a tap; handleIntent and showPushAd defer to it.
	 */
	private boolean agreementPending = false;
	/**
	 * Set by the network LiveData while the agreement is pending; it makes onAgreeClicked show the
	 * permission dialog instead of handling the stored intent directly.
	 */
	private boolean agreeHandled = false;
	/**
	 * Guards against a double agree tap and also blocks opening the protocol pages once the user
	 * has agreed.
	 */
	private boolean agreeClicked = false;
	private boolean protocolOpened = false;
	private boolean homeDataReady = false;

	/**
	 * The helper object is built from rl_home_root, so the content view must already be set when
	 * this runs; the home-data observer is attached before loadData, so the first emission marks
	 * homeDataReady.
	 */
	private void initViewModels() {
		Lifecycle lifecycle = getLifecycle();
		logicViewModel = ViewModelProviders.of(this).get(HomeLogicViewModel.class);
		lifecycle.addObserver(logicViewModel);
		groupB = new ActivityHomeGroupB(findViewById(R.id.rl_home_root), this);
		lifecycle.addObserver(groupB);
		logicViewModel.getHomeDataLiveData().observe(this, unused -> homeDataReady = true);
		logicViewModel.parseIntent(getIntent());
		logicViewModel.loadConfig();
		logicViewModel.loadData();
	}

	/**
	 * Hides the settings "new" badge before opening settings; onActivityResult ignores the request
	 * code and only checks for RESULT_OK.
	 */
	private void openSettings() {
		findViewById(R.id.iv_home_setting_new).setVisibility(View.GONE);
		Intent i = new Intent(this, ActivitySetting.class);
		i.putExtra("EXTRA_FROM", 1);
		startActivityForResult(i, 0x2766);
	}

	/**
	 * Does nothing unless the prefs say an agreement is required; otherwise it sets
	 * agreementPending before showing the dialog, so any intent arriving meanwhile is stored
	 * rather than handled.
	 */
	private void showAgreementIfNeeded() {
		if (!BetaTipsPrefs.isAgreementRequired(this)) {
			return;
		}
		new HomeActivityRef(this);
		loadingDialog = new com.drarerix.came.widget.AgreementDialog(this);
		agreeCheckIcon = loadingDialog.findViewById(R.id.iv_agree_check);
		agreementPending = true;
		loadingDialog.show();
	}

	private void hideAdViews() {
		findViewById(R.id.ll_start_ad_skip_in_top).setVisibility(View.GONE);
		findViewById(R.id.ll_start_ad_skip_in_bottom).setVisibility(View.GONE);
		findViewById(R.id.nativeAdView).setVisibility(View.GONE);
	}

	/**
	 * Runs from onCreate before super.onCreate, so it touches no views: it schedules the startup
	 * task and preloads the "exit_app" ad slot.
	 */
	private void initAds() {
		com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCaseScheduler.getInstance().execute(new HomeStartupTask(this),
			null, null);
		AdsUtil.start(this);
		AdsUtil.loadAds(this, "exit_app");
	}

	/**
	 * The checkmark changes at once, but the rest runs after 500 ms: the dialog closes and then
	 * exactly one path continues. If agreeHandled is false, the stored intent is handled now; if
	 * it is true, the permission dialog opens, and its dismiss listener handles the stored intent.
	 */
	private void onAgreeClicked() {
		if (agreeClicked) {
			return;
		}
		agreeClicked = true;
		agreeCheckIcon.setImageResource(R.drawable.dialog_protocol_agree_ic_checked);

		com.drarerix.came.util.MainHandler.postDelayed(() -> {
			agreementPending = false;
			if (loadingDialog != null) {
				loadingDialog.dismiss();
				viewModel.updateTipsFlag();
			}

			if (!agreeHandled && pendingIntent != null) {
				handleIntent(pendingIntent);
			}
			if (agreeHandled) {
				showPermissionDialog();
			}

			if (BetaTipsPrefs.shouldShowBetaTips(this)) {
				new BetaTipsDialog(this).show();
			}
		}, 500L);
	}

	/**
	 * Shows only when no batch, update or permission dialog is up, the app has been opened at
	 * least 3 times, and all three remote switches allow it. For example, an open count of 2
	 * returns early even with every switch on. The first two switches default to false and the
	 * third to true.
	 */
	private void showBatchRetouchDialog() {
		if (batchDialogShowing || updateShowing || (permissionDialog != null && permissionDialog.isShowing())
			|| BetaTipsPrefs.getOpenCount(this) < 3 || !BetaTipsPrefs.getBoolean(this, "batch_retouch_switch", false)
			|| !BetaTipsPrefs.getBoolean(this, "copy_effect_switch", false)
			|| !BetaTipsPrefs.getBoolean(this, "batch_and_effect_dialog_switch", true)) {
			return;
		}
		Dialog dialog = new com.drarerix.came.mypage.BatchEffectDialog(this);
		dialog.setOnDismissListener(dialogInterface -> batchDialogShowing = false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		// Cleared again by the dismiss listener, so the dialog can show again on a later resume.
		batchDialogShowing = true;
	}

	/**
	 * The idle handler returns false, so it runs once per registration; it is registered on every
	 * onResume. Because handleIntent strips EXTRA_SCHEME, later runs on the same intent route
	 * nothing.
	 */
	private void scheduleIdleCheck() {
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
			@Override
			public boolean queueIdle() {
				handleIntent(getIntent());
				showBatchRetouchDialog();
				return false;
			}
		});
	}

	/**
	 * Built lazily and reused: a 100 ms horizontal sweep from -20 to 20 px, repeated twice in
	 * reverse mode, so three passes take about 300 ms. It runs when the area outside the agreement
	 * is tapped.
	 */
	private void shakeLayout() {
		if (shakeAnimation == null) {
			shakeAnimation = new TranslateAnimation(-20.0f, 20.0f, 0.0f, 0.0f);
			shakeAnimation.setDuration(100L);
			shakeAnimation.setRepeatCount(2);
			shakeAnimation.setRepeatMode(2);
		}
		if (shakeLayout != null) {
			shakeLayout.startAnimation(shakeAnimation);
		}
	}

	private void showHwBusinessShadow() {
		View shadow = findViewById(R.id.iv_hwbusiness_ad_shadow_bg);
		View background = findViewById(R.id.iv_hwbusiness_ad_background);
		shadow.setVisibility(View.VISIBLE);
		background.setVisibility(View.GONE);
	}

	/**
	 * Triggered by the grade LiveData; showNormalLayout reverses it on the exit LiveData.
	 */
	private void showFallbackLayout() {
		normalLayout.setVisibility(View.GONE);
		fallbackLayout.setVisibility(View.VISIBLE);
	}

	private void showNotEnoughMemory() {
		com.drarerix.came.util.AlertDialogHelper.showSingleButtonDialog(this, getString(R.string.not_enough_memory), getString(R.string.dialog_i_konw), null, null, true, true);
	}

	private void showNormalLayout() {
		normalLayout.setVisibility(View.VISIBLE);
		fallbackLayout.setVisibility(View.GONE);
	}

	/**
	 * Marks updateShowing before showing; only a cancel clears it, so other ways of closing leave
	 * the batch and push popups blocked.
	 */
	private void showUpdateDialog() {
		updateShowing = true;
		com.drarerix.came.util.AlertDialogHelper.showLayoutDialog(this, R.layout.dialog_update_beautyplus, true, true,
			new SoftwareGradeListener(this)).setOnCancelListener(dialogInterface -> updateShowing = false);
	}

	private void setTitleText(String text) {
		titleView.setText(text);
		summaryView.setText(text);
	}

	/**
	 * Each observer below maps one view-model signal to a popup or a layout change on this screen.
	 */
	@Override
	protected void initView() {
		initViewModels();
		// up before the launch checks report, so that the intent and the permission prompt wait for it
		showAgreementIfNeeded();

		viewModel.getTicketLiveData().observe(this, permission -> onStatusChanged(permission));

		// Only matters while the agreement dialog is pending; outside that window these emissions
		// are ignored.
		viewModel.getNetworkLiveData().observe(this, networkError -> {
			if (!agreementPending) return;
			agreeHandled = true;
			BetaTipsPrefs.setPermissionFlag(this, true);
		});

		// Shows the not-enough-memory alert only for a non-null true value.
		viewModel.getVipLiveData().observe(this, isVip -> {
			if (isVip != null && isVip) {
				showNotEnoughMemory();
			}
		});

		viewModel.getBannerLiveData().observe(this, tips -> showPushAd(tips));

		viewModel.getUpdateLiveData().observe(this, uploadReport -> showUpdate(uploadReport));

		viewModel.getDurationLiveData().observe(this, duration -> {
			if (DialogUtil.isDebugMode() && BetaTipsPrefs.isDebugDialogEnabled(this)) {
				String msg = "首页停留时长=" + duration;
				com.drarerix.came.util.AlertDialogHelper.showConfirmDialog(this, msg, "确定", "取消", null);
			}
		});

		viewModel.getLoadingLiveData().observe(this, dialog -> showUpdateDialog());

		// Passes whether a blocking dialog (agreement or permission) is up, so the promotion
		// manager can decline; its answer then gates showPushAd.
		viewModel.getRewardLiveData().observe(this, rewardShow -> {
			PromotionManager pm = PromotionManager.getInstance();
			boolean arg = agreementPending;
			if (!arg) {
				arg = permissionDialog != null && permissionDialog.isShowing();
			}
			popupShowing = pm.tryShow(this, arg);
		});

		viewModel.getExtraLiveData().observe(this, new ActivityHomeObserver(this));

		viewModel.getSplashLiveData().observe(this, unused -> showHwBusinessShadow());

		viewModel.getGradeLiveData().observe(this, unused -> showFallbackLayout());

		viewModel.getExitLiveData().observe(this, unused -> showNormalLayout());

		viewModel.getAdStateLiveData().observe(this, unused -> hideAdViews());
	}

	/**
	 * Lists four permission entries in a dialog that cannot be cancelled; dismissing it clears
	 * both prefs flags and handles any stored intent.
	 */
	public void showPermissionDialog() {
		List<PermissionBean> permissions = new ArrayList<>();
		permissions.add(new PermissionBean(
			R.drawable.permission_sdcard_ic,
			this.getString(R.string.permission_item1_title),
			this.getString(R.string.permission_item1_msg)));
		permissions.add(new PermissionBean(
			R.drawable.permission_read_ic,
			this.getString(R.string.permission_item2_title),
			this.getString(R.string.permission_item2_msg)));
		permissions.add(new PermissionBean(
			R.drawable.permission_camera_ic,
			this.getString(R.string.permission_item3_title),
			this.getString(R.string.permission_item3_msg)));
		permissions.add(new PermissionBean(
			R.drawable.permission_audio_ic,
			this.getString(R.string.permission_item4_title),
			this.getString(R.string.permission_item4_msg)));

		PermissionDialog.Builder dialogIc = new PermissionDialog.Builder(this);
		dialogIc.setTitle(R.string.tips);
		dialogIc.setMessage(R.string.permission_alert_subtitle);
		dialogIc.setCancelable(false);
		dialogIc.setPermissions(permissions);
		dialogIc.setShowPermissionList(true);
		dialogIc.setOnDismissListener(dialog -> {
			BetaTipsPrefs.setPermissionFlag(this, false);
			BetaTipsPrefs.setPermissionDialogFlag(this, false);
			if (pendingIntent != null) {
				handleIntent(pendingIntent);
			}
		});
		dialogIc.setButton(R.string.permission_btn_text, null);
		permissionDialog = dialogIc.create();
		permissionDialog.show();
	}

	/**
	 * Ignored after the agree tap; the flag passed in selects the terms-of-service page (true) or
	 * the privacy page (false).
	 */
	public void openUserProtocol(boolean isTermsOfService) {
		if (agreeClicked) {
			return;
		}
		protocolOpened = true;
		Intent intent = new Intent(this, UserProtocolActivity.class);
		intent.putExtra("IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL", isTermsOfService);
		startActivity(intent);
	}

	/**
	 * Any request that returns RESULT_OK, including the settings screen, triggers initAdsNow.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			viewModel.initAdsNow();
		}
	}

	/**
	 * Release failures are only logged, so back navigation is never interrupted by them.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		try {
			com.drarerix.came.util.DeviceInfo.release();
		} catch (Exception e) {
			Debug.c(e);
		}
	}

	/**
	 * ClickGuard drops rapid repeat taps before any case runs.
	 */
	@Override
	public void onClick(View view) {
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.ad_view_in_b:
				if (com.drarerix.came.util.DeviceInfo.isSupported(this) || BillingPrefs.isSubscribed()) {
					openPromotionPage();
				} else {
					viewModel.setPageType(0);
				}
				break;
			case R.id.iv_agree_check:
			case R.id.tv_agree:
				onAgreeClicked();
				break;
			// Reloads AR material, data and filters when either AR flag is false, and general
			// material when it is not loaded, before the camera opens.
			case R.id.iv_camera:
				Application app = this.getApplication();
				boolean feature = !StickerPrefs.isArMaterialLoaded(this) || !StickerPrefs.isArDataLoaded(this);
				if (feature) {
					ArMaterialManager.getInstance(app).update(this);
					new ArDataLoader(this).load();
					new ArFilterLoader(this).load();
				}
				if (!EnvPrefs.isMaterialLoaded(this)){
					MaterialManager.getInstance(app).update(this);
				}
				BetaTipsPrefs.setFromHome(true);
				startActivity(new Intent(this, ActivityCamera.class));
				TraceHelper.trace("首页点击自拍");
				if (BetaTipsPrefs.isNewUser(this) && LanguageUtil.getLanguage(this).equals("en")) {
				}
				break;
			case R.id.iv_home_setting:
				openSettings();
				break;
			case R.id.ll_start_ad_skip_in_bottom:
			case R.id.ll_start_ad_skip_in_top:
				hideAdViews();
				viewModel.buildAdReport();
				break;
			// Preloads effects and, when either AR flag is false, AR material and data (no filter
			// loader here) before the album opens with home-origin extras.
			case R.id.rl_my_page:
				if (!BillingPrefs.isSubscribed()) {
					this.getString(R.string.ad_slot_album);
					this.getString(R.string.ad_slot_save_via_selfie);
					if (AbTestHelper.isEnabled()) {
						this.getString(R.string.ad_slot_mosaic_rewardedvideo_ad);
					}
					if (BillingPrefs.isUnlockEnabled() && AiSupportChecker.isSupported()) {
						UnlockManager.getInstance().refresh();
					}
				}
				CameraEffectManager.getInstance().preload();
				boolean arFeature = !StickerPrefs.isArMaterialLoaded(this) || !StickerPrefs.isArDataLoaded(this);
				if (arFeature) {
					ArMaterialManager.getInstance(BaseApplication.getApplication()).update(this);
					new ArDataLoader(this).load();
				}
				Intent it = new Intent(this, MyPageActivityAlbum.class);
				it.putExtra("EXTRA_FROM_HOME", true);
				it.putExtra("EXTRA_FROM", 4);
				startActivity(it);
				ActivityUtil.afterStart(this);
				break;
			case R.id.tv_privacy_policy:
				openUserProtocol(false);
				break;
			case R.id.tv_terms_of_service:
				openUserProtocol(true);
				break;
			case R.id.view_outside:
				shakeLayout();
				break;
		}
	}

	/**
	 * Handles the back key itself unless the launch intent carries start_main_process equal to
	 * 8887; then, or if the handling throws, the default key handling runs.
	 */
	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		if (i == KeyEvent.KEYCODE_BACK && getIntent().getIntExtra("start_main_process", 0) != 8887) {
			try {
				onBackPressed();
				if (groupB != null) {
					groupB.refreshBanners();
				}
				return true;
			} catch (Exception e) {
				Debug.c(e);
			}
		}
		return super.onKeyDown(i, keyEvent);
	}

	/**
	 * Replaces the stored intent so the next idle check after onResume routes the new push.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
	}

	/**
	 * Records the pause in prefs as well as in the fields, then lets the base class pause.
	 */
	@Override
	protected void onPause() {
		resumed2 = false;
		paused = true;
		BetaTipsPrefs.setHomePaused(this, true);
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(
		int requestCode,
		@NonNull String[] permissions,
		@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * showAdOnResume comes from the base class and is cleared in onResume, so only a flag set
	 * before this restart triggers initAdsNow.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		Debug.b("BaseVMActivity", "onRestart");
		if (showAdOnResume) {
			viewModel.initAdsNow();
		}
	}

	/**
	 * Loads the banner ad, queues the idle intent check, and then clears the restart-ad and
	 * protocol flags.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resumed2 = true;
		if (!com.drarerix.came.util.DeviceInfo.isSupported(this) && !BillingPrefs.isSubscribed()) {
		}
		viewModel.loadBannerAd(adEnabled);
		scheduleIdleCheck();

		showAdOnResume = false;
		protocolOpened = false;
	}

	/**
	 * Tells the logic view model whether the update dialog is still open.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		logicViewModel.onActivityStart(updateShowing);
	}

	/**
	 * Ads start before super.onCreate; the native ad placement and the optional sale screen follow
	 * after it.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		initAds();
		super.onCreate(bundle);
		MainClass.showNativeWithNameView("native_demo", this, "fl_adplaceholder");
		// When the launch intent sets the sale-off switch extra, the sale screen opens on top of
		// home.
		if (getIntent().getBooleanExtra(com.drarerix.cameraselfie.beauty.plus.sweetface.constants.SwitchKeys.isIapSaleOffSwitchKey, false)) {
			startActivity(new Intent(this, com.drarerix.came.billing.activity.IapSaleOffActivity.class));
		}
	}

	/**
	 * Opens a fixed promotion URL in WebActivity with a localized title.
	 */
	private void openPromotionPage() {
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("title", this.getString(R.string.zipai_miji));
		intent.putExtra("url", "https://api.beautyplus.com/promotion/h5/20180505022747/index.html");
		this.startActivity(intent);
	}

	/**
	 * A null intent is ignored and, while the agreement is pending, the intent is only stored. The
	 * push extra is removed before routing, so a repeat call on the same intent returns at the
	 * hasSchemeExtra check.
	 */
	private void handleIntent(Intent intent) {
		if (intent == null) return;
		if (agreementPending) {
			pendingIntent = intent;
			return;
		}
		showAgreementIfNeeded();

		NotificationBarPush push;
		if (!hasSchemeExtra(intent)) return;
		push = (NotificationBarPush) intent.getSerializableExtra(EXTRA_SCHEME);
		String uri = push.getUri();
		viewModel.updateTipsFlag();
		viewModel.dismissUpdate();
		intent.removeExtra(EXTRA_SCHEME);
		// Unsupported links are checked first; the prefix branches below are tried only for
		// supported URIs.
		if (DeepLinkRouter.isUnsupported(push.getUri())) {
			com.drarerix.came.util.AlertDialogHelper.showUnsupportedLinkDialog(this);
		} else if (uri.startsWith("beautyplus://webview")) {
			Intent intentWeb = new Intent(this, WebActivity.class);
			if (!TextUtils.isEmpty(push.getUrl())) {
				intentWeb.putExtra("url", push.getUrl());
			} else {
				try {
					String url = Uri.parse(uri).getQueryParameter("url");
					if (!TextUtils.isEmpty(url)) {
						intentWeb.putExtra("url", url);
					}
				} catch (Exception e) {
					Debug.c(e);
				}
			}
			intentWeb.putExtra("from", "out_push");
			this.startActivity(intentWeb);
		} else if (uri.startsWith("beautyplus://picturelink")) {
			picturePushShown = true;
			PictureDialogLoader.load(this, push.getUrl(), new NotificationBarListener(this, push));
		} else if (uri.startsWith("beautyplus://feedback")) {
			com.drarerix.came.util.FeedbackLauncher.openFeedback(this);
		} else {
			DeepLinkRouter.route(this, Uri.parse(uri));
		}
	}

	/**
	 * A failed cast or read is logged and treated as no extra; a push with an empty URI also
	 * counts as none.
	 */
	private boolean hasSchemeExtra(Intent intent) {
		if (intent != null) {
			NotificationBarPush push = null;
			try {
				push = (NotificationBarPush) intent.getSerializableExtra(EXTRA_SCHEME);
			} catch (Exception e) {
				Debug.c(e);
			}
			if (push != null && !TextUtils.isEmpty(push.getUri())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Skipped while a push or batch popup is open; the update id is recorded as shown even when
	 * the activity is finishing and no dialog appears.
	 */
	private void showUpdate(UpdateBean result) {
		if (adDialogShowing || batchDialogShowing) {
			return;
		}
		updateDialogShowing = true;
		if (!isFinishing()) {
			ProgressDialogUtils.createUpdateDialog(this, result,
				dialog -> updateDialogShowing = false).show();
		}
		UpdatePrefs.setUpdateShown(this, result.getId());
		PushPopupManager.markUpdateShown(this);
	}

	/**
	 * Returns early while the agreement, a promotion, an update, a push or a batch popup is up,
	 * after a picture-link push, or when the popup manager refuses.
	 */
	private void showPushAd(PushBean items) {
		if (agreementPending || popupShowing || updateDialogShowing || adDialogShowing
			|| picturePushShown || BetaTipsPrefs.isAgreementRequired(this)) return;
		if (!PushPopupManager.canShow(this)) return;
		if (batchDialogShowing || updateShowing) return;

		// Type 1 is a picture popup and needs an image URL; with an empty URL nothing is shown or
		// recorded. Every other type uses the text dialog.
		if (items.showType == 1) {
			if (!TextUtils.isEmpty(items.imageUrl)) {
				PictureDialogLoader.load(this, items.imageUrl, new PushDialogListener(this, items));
				PushPopupManager.markShown(this, items);
				adDialogShowing = true;
			}
		} else {
			if (!isFinishing()) {
				ProgressDialogUtils.createPushDialog(this, items,
					dialog -> adDialogShowing = false).show();
			}
			PushPopupManager.markShown(this, items);
			adDialogShowing = true;
		}

		Map<String, String> params = new HashMap<String, String>(2);
		params.put("ad_id", String.valueOf(items.id));
	}

	/**
	 * Runs the "gift_ads_main" ad slot.
	 */
	public void clickAds(View view) {
		AdsUtil.loadAndRunads(this, "gift_ads_main");
	}

	/**
	 * Opens the camera directly, without the material preloading done in onClick.
	 */
	public void clickCamera(View view) {
		Intent intent = new Intent(this, ActivityCamera.class);
		startActivity(intent);
	}

	public void clickEdit(View view) {
		Intent intent = new Intent(this, MyPageActivityAlbum.class);
		startActivity(intent);
	}

	public void clickSetting(View view) {
		Intent intent = new Intent(this, ActivitySetting.class);
		startActivity(intent);
	}

	private void onStatusChanged(Boolean enabled) {
	}

	/**
	 * Resolves the main layout id by resource name; msetContentView uses the same name.
	 */
	@Override
	protected int markActivityCalled() {
		return ModUtils.getIdLayout(this, "_sweet_activity_main");
	}

	@Override
	protected void initData() {

	}

	public void msetContentView() {
		setContentView(ModUtils.getIdLayout(this, "_sweet_activity_main"));
	}
}
