/*
 * Runs the photo-editing screen. It takes an image path from intent extras, or for VIEW, EDIT and
 * SEND intents it resolves or copies the content URI, then loads the image on a background task
 * into a controller kept in ControllerRegistry and draws it on a GL surface through a
 * RenderController. Tool callbacks from the tab fragments open one module fragment at a time under
 * SUBMODULE_PAGE_TAG, hide the bottom buttons and switch face-render mode; onEditCanceled and
 * onRevertEdit remove the fragment and refresh undo and redo. Saving runs on a background task and
 * then shows a share fragment, and isSharing blocks other clicks until onShareDismiss. Storage
 * permission must be granted before initData runs, and the analytics maps are built from the
 * controller's list of edit steps.
 */
package com.drarerix.came.beautymain.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.elrovio.camera.beauty.SelfieDataManager;
import com.elrovio.camera.beauty.ShareResultCallback;
import com.elrovio.camera.dialog.MemoryNotEnoughDialog;
import com.elrovio.camera.filter.FilterThumbnailUtil;
import com.elrovio.camera.mvp.material.MaterialDownloader;
import com.meitu.core.types.NativeBitmap;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.tools.bitmap.BitmapRecycleUtils;
import com.meitu.library.tools.device.DeviceUtil;
import com.meitu.library.tools.file.UriUtil;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.util.ResUtil;
import com.meitu.library.util.Debug.Debug;
import com.meitu.library.util.io.FileUtils;
import com.meitu.template.bean.ArMaterial;
import com.meitu.template.feedback.util.DateFormatUtil;
import com.drarerix.came.beautymain.data.ArEffectData;
import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.came.beautymain.fragment.AIEnhanceFragment;
import com.drarerix.came.beautymain.fragment.AREffectFragment;
import com.drarerix.came.beautymain.fragment.AcneFragment;
import com.drarerix.came.beautymain.fragment.AdjustFragment;
import com.drarerix.came.beautymain.fragment.AiBeautyFragment;
import com.drarerix.came.beautymain.fragment.BaseBeautyModuleFragment;
import com.drarerix.came.beautymain.fragment.BaseOpenGLFragment;
import com.drarerix.came.beautymain.fragment.BeautyFilterEffectsFragment;
import com.drarerix.came.beautymain.fragment.BeautyFunctionListener;
import com.drarerix.came.beautymain.fragment.BeautySubmoduleTabFragment;
import com.drarerix.came.beautymain.fragment.CompensationFragment;
import com.drarerix.came.beautymain.fragment.CountouringFragment;
import com.drarerix.came.beautymain.fragment.CropFragment;
import com.drarerix.came.beautymain.fragment.CropRotateFragment;
import com.drarerix.came.beautymain.fragment.DarkCirclesFragment;
import com.drarerix.came.beautymain.fragment.DefinitionFragment;
import com.drarerix.came.beautymain.fragment.DispersionFragment;
import com.drarerix.came.beautymain.fragment.EnhanceFragment;
import com.drarerix.came.beautymain.fragment.EyesBrightenFragment;
import com.drarerix.came.beautymain.fragment.EyesEnlargeFragment;
import com.drarerix.came.beautymain.fragment.FillLightFragment;
import com.drarerix.came.beautymain.fragment.HalationFragment;
import com.drarerix.came.beautymain.fragment.HighLightFragment;
import com.drarerix.came.beautymain.fragment.NarrowNoseFragment;
import com.drarerix.came.beautymain.fragment.NewTonesFragment;
import com.drarerix.came.beautymain.fragment.ParticleFragment;
import com.drarerix.came.beautymain.fragment.RelightFragment;
import com.drarerix.came.beautymain.fragment.RemoldFragment;
import com.drarerix.came.beautymain.fragment.RemoveWrinkleFragment;
import com.drarerix.came.beautymain.fragment.RotateFragment;
import com.drarerix.came.beautymain.fragment.SimpleBeautyFragment;
import com.drarerix.came.beautymain.fragment.SimpleBeautyGLFragment;
import com.drarerix.came.beautymain.fragment.SlimFragment;
import com.drarerix.came.beautymain.fragment.SmoothFragment;
import com.drarerix.came.beautymain.fragment.SoftFocusFragment;
import com.drarerix.came.beautymain.fragment.TeethWhitenFragment;
import com.drarerix.came.beautymain.fragment.TonesFragment;
import com.drarerix.came.beautymain.fragment.elimination.EliminationPenFragment;
import com.drarerix.came.beautymain.fragment.eye.BeautyEyeFragment;
import com.drarerix.came.beautymain.fragment.makeup.BeautyMakeupFragment;
import com.drarerix.came.beautymain.fragment.skin.BeautySkinFragment;
import com.drarerix.came.beautymain.frame.FrameFragment;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.nativecontroller.ImageStack;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.nativecontroller.NativeStackManager;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.BeautyPromoUtils;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.materialmanager.MaterialDownloadManager;
import com.drarerix.came.beautymain.viewmodel.BeautyMainViewModel;
import com.drarerix.came.beautymain.widget.BeautyTipsAnimatorView;
import com.drarerix.came.beautymain.widget.gesturewidget.FaceHotAreaView;
import com.drarerix.came.materialmanager.ImageSegmentExecutor;
import com.drarerix.came.materialmanager.MaterialLoader;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.push.GoXiuxiuPopup;
import com.drarerix.came.util.ActivityLauncher;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.EditTimer;
import com.drarerix.came.util.StorageCleanHelper;
import com.drarerix.came.util.PermissionUtil;
import com.drarerix.came.util.AppPaths;
import com.drarerix.came.util.DeviceCheckUtil;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.came.widget.IconFrontRadioButton;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.dialog.RatingDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseShareFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.TraceHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.ImageShareNewFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.MainClass;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.MoreApps;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.analytics.AnalyticsReporter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.score.ScorePrefs;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntityManager;

import framework.common.display.render.RenderController;
import core.image.common.AiSupportChecker;
import app.common.prefs.AppPrefs;
import app.common.prefs.BetaTipsPrefs;
import common.data.prefs.BillingPrefs;
import framework.common.prefs.EnvPrefs;
import framework.common.prefs.MosaicPrefs;
import framework.common.prefs.ReviewPrefs;
import framework.common.server.AiQuota;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the tab, tool, click and share-preview callbacks, so the fragments it hosts call
 * straight back into it. Fields left package-private can be reached from the listener and task
 * classes that are built with this activity as an argument.
 */
public class MainActivityBeauty extends BaseActivity
		implements BeautySubmoduleTabFragment.AlbumPreviewListener, BeautyFunctionListener, View.OnClickListener, BaseShareFragment.AlbumPreviewListener {
	/**
	 * Bundle key under which onSaveInstanceState stores the controller's image stack as a
	 * Serializable.
	 */
	private static final String IMAGE_STACK_KEY = "IMAGE_STACK";
	/**
	 * Request code for the storage permission asked for in onCreate. On a grant
	 * onRequestPermissionsResult runs initData; on a denial it shows a toast and finishes.
	 */
	private static final int STORAGE_PERMISSION_REQUEST = 1;
	/**
	 * Permission results with this code are not handled here but forwarded to the current module
	 * fragment, if there is one.
	 */
	public static final int FRAGMENT_PERMISSION_REQUEST = 2;
	public static final String SCRAWL_EXTRA_KEY = "EXTRA_TO_SCRAWL";
	public static final String RESHAPE_EXTRA_KEY = "EXTRA_TO_RESHAPE";
	public static final String RELIGHT_EXTRA_KEY = "EXTRA_TO_RELIGHT";
	public static final String ENHANCE_EXTRA_KEY = "EXTRA_TO_ENHANCE";
	public static final String EDIT_EXTRA_KEY = "EXTRA_TO_EDIT";
	public static final String FILTER_EXTRA_KEY = "EXTRA_TO_FILTER";
	public static final String EDIT_ACTION = "com.drarerix.cameraselfie.beauty.plus.sweetface.intent.action.EDIT";
	public static final String TAG = "MainActivityBeauty";
	public static final String SOFT_FOCUS_TAG = "SOFT_FOCUS_BEAUTY_MAIN";
	public static final String FROM_CAPTURE_EXTRA = "IS_FROM_CAPTURE";
	public static final String BASE_EDIT_TAG = "BEAUTY_BASE_EDIT_TAG";
	public static final String ADVANCE_EDIT_TAG = "BEAUTY_ADVANCE_EDIT_TAG";
	private static final String SUBMODULE_PAGE_TAG = "BEAUTY_SUBMODULE_PAGE_TAG";
	public static final String FROM_EXTRA = "EXTRA_FROM";
	/**
	 * Values of the FROM_EXTRA int. showModule treats 1 and 39 as non-album sources and any other
	 * value, including the default 0, as album. The analytics methods pick their "source" value
	 * from the same three cases.
	 */
	public static final int FROM_SAVE_SHARE_PAGE = 1;
	public static final int FROM_CONFIRM_PAGE = 39;
	public static final int FROM_OTHER_ENTRY = 2;
	/**
	 * Same number that initImageSegment passes as a literal to the segmentation download, together
	 * with the SOFT_FOCUS_TAG text.
	 */
	public static final int SEGMENT_SCENE_ID = 9;
	public static final String FROM_HOME_EXTRA = "EXTRA_FROM_HOME";
	public static final String FROM_SHARE_EXTRA = "EXTRA_FROM_SHARE";
	public static final String MAIN_ACTIVITY_TAG = "MainActivityBeauty";
	public static final String OPERATOR_MENU_HEIGHT_KEY = "SHAREPREFERENCE_KEY_OPERATOR_MENU_HEIGHT";
	/**
	 * Size values passed with TIPS_HEIGHT to BeautyViewUtils.layoutTabContainer when initViews
	 * lays out the tab container.
	 */
	private static final int TIPS_WIDTH = 110;
	private static final int TIPS_HEIGHT = 120;
	public static final String IMAGE_PATH_EXTRA = "EXTRA_IMAGE_PATH";
	public static final String CAMERA_MODE_EXTRA = "CAMERA_MODE";
	BeautyMainViewModel beautyViewModel;
	private View tipsView;
	private AnimatorSet tipAnimatorSet;
	/**
	 * Read from FROM_CAPTURE_EXTRA. When true it decides the "source" analytics value before
	 * fromSource is checked.
	 */
	private boolean isFromCapture;
	boolean analyticsEnabled;
	IconFrontRadioButton baseEditRadio;
	IconFrontRadioButton advanceEditRadio;
	IconFrontRadioButton beautifyRadio;
	/**
	 * The two tab fragments are found by tag after recreation or created in setupTabFragments.
	 * onTabsShown and onTabsHidden enable and disable both of them.
	 */
	BeautySubmoduleTabFragment baseTabFragment;
	BeautySubmoduleTabFragment advanceTabFragment;
	/**
	 * Non-null while the share page is attached. onKeyDown dismisses it before it considers a
	 * module fragment.
	 */
	private BaseShareFragment shareFragment;
	/**
	 * The single tool fragment on screen, registered under SUBMODULE_PAGE_TAG; null when no tool
	 * is open. hideSubmoduleFragment removes it and sets it back to null, and the back key,
	 * activity results and fragment permission results are forwarded to it.
	 */
	BaseBeautyModuleFragment moduleFragment;
	/**
	 * Holds the loaded image, the edit steps and undo and redo. Undo, redo, save, add-picture,
	 * exit and reload return early or take a fallback when it is null, but the analytics,
	 * hasEditType and openArEffect paths call it without a check.
	 */
	ControllerRegistry editController;
	MTGLSurfaceView glSurfaceView;
	FaceHotAreaView faceHotAreaView;
	LottieAnimationView fingerAnimView;
	LottieAnimationView clickAnimView;
	TextView clickWhereTips;
	private TextView clickWhereFunctionTip;
	RenderController renderController;
	private ImageButton undoButton;
	private ImageButton redoButton;
	/**
	 * Counts resumes for onResume, which resets it to 0 whenever it reaches 2.
	 */
	int count;
	private ImageButton exitButton;
	private ImageButton saveButton;
	private ImageButton contrastButton;
	TextView advanceEditText;
	TextView advanceBeautyText;
	TextView advanceEffectText;
	TextView beautifyText;
	private View catchClickView;
	private IconFrontView filterEffectView;
	ViewStub helpTipStub;
	BeautyTipsAnimatorView helpTipAnimator;
	private View shareMaskView;
	/**
	 * onCreate sets it to imagePath. savePicture replaces it with a fresh save path only when the
	 * controller reports unsaved work, so sharing an unchanged image uses the original path.
	 */
	String savePicPath;
	Uri savePicUri;
	/**
	 * Makes the setRootViewEnabled(false) call in onStart happen only on the first start, not on
	 * every return from the background.
	 */
	private boolean started;
	WebEntity webEntity;
	private Bundle savedInstanceState;
	/**
	 * Set by showShareFragment and cleared by onShareDismiss. While it is true, onClick ignores
	 * every button.
	 */
	private boolean isSharing;
	String imagePath = null;
	String statisticsUuid = "";
	int fromSource = 0;
	/**
	 * initViews sets it to false while it checks the initial tab radio and back to true
	 * afterwards.
	 */
	boolean checkListenerEnabled = true;
	/**
	 * While true, reportSourceAnalytics builds nothing. onResume clears it when no share page is
	 * open.
	 */
	boolean resultPending = false;
	boolean shareAutoSave = false;
	protected CommonProgressDialog waitingDialog = null;
	/**
	 * Stays -1 until onCreate reads the stored threshold. A negative value turns off the share
	 * counting in needShareDialogNow and the checks in onShareDismiss.
	 */
	private int shareThreshold = -1;
	private boolean needShareDialog = false;
	/**
	 * Filter group numbers seen in the analytics step queue, filled by collectFilterGroups; each
	 * group number is stored once.
	 */
	SparseBooleanArray analyticsGroups = new SparseBooleanArray();
	/**
	 * Two handlers are kept because each is cleared with removeCallbacksAndMessages(null), which
	 * drops every pending runnable on that handler. Clearing the function-tip queue therefore
	 * cannot cancel the area-name hide posted on delayHandler, and the reverse holds too.
	 */
	private Handler mHandler = new Handler();
	boolean analyticsReported = false;
	private Handler delayHandler = new Handler();
	/**
	 * Read by onRevertEdit: while true, reverting does not reset face mode. The face-area paths
	 * set it per area, and openEyeFragment sets it from the A/B flag.
	 */
	private boolean eyeModeActive = false;
	/**
	 * Set once showClickTipAnimation hides the tip. After that, updateTipsVisibility takes its
	 * animated branch instead of showing the static tip.
	 */
	private boolean tipsHidden = false;
	/**
	 * showClickAnimation plays only while this is true. Opening a module or hiding the tabs turns
	 * it off, and hideSubmoduleFragment turns it back on.
	 */
	private boolean clickEffectEnabled = true;
	/**
	 * Set by lockUndoRedoButtons, which initViews calls. While it is true, updateUndoRedoButtons
	 * changes nothing, so the three buttons stay invisible.
	 */
	boolean undoRedoLocked = false;
	private CompoundButton.OnCheckedChangeListener radioCheckListener = new TabCheckedChangeListener(this);
	Runnable hideTipRunnable = new HideFingerTipRunnable(this);
	/**
	 * Shows the reminder dialog and then clears the need-remind flag, so the dialog appears again
	 * only if that flag is set again elsewhere.
	 */
	final void showAdjustRemindDialog() {
		AlertDialogHelper.showLayoutDialog(this, R.layout.dialog_adjust_remind, false, false, new AdjustRemindDialogListener(this));
		AiSupportChecker.setNeedAdjustRemind(this, false);
	}
	/**
	 * Inflates the tips overlay into the root layout. A tap anywhere hides it. A tap on the edit
	 * icon calls performClick on the base-edit radio, so the radio's checked listener runs as it
	 * would for a user tap, and then hides the overlay. onKeyDown also hides it on back.
	 */
	final void showTipsView() {
		tipsView = LayoutInflater.from(this).inflate(R.layout.layout_beauty_v1_tips, null, false);
		((ViewGroup) findViewById(R.id.rl_beauty_main_root)).addView(tipsView);
		tipsView.setOnClickListener(view -> tipsView.setVisibility(View.GONE));
		tipsView.findViewById(R.id.iv_tips_edit).setOnClickListener(view -> {
			baseEditRadio.performClick();
			tipsView.setVisibility(View.GONE);
		});
	}
	/**
	 * Builds the dialog once and reuses it. It is shown only when not already showing, so repeated
	 * save requests never stack dialogs. finish dismisses it and drops the reference.
	 */
	private void showWaitingDialog() {
		if (waitingDialog == null) {
			waitingDialog = new CommonProgressDialog.ProgressDialogBuilder(this).setTheme(R.style.waitingDialog).setCancelable(true).setCanceledOnTouchOutside(false).build();
		}

		if (!waitingDialog.isShowing()) {
			waitingDialog.show();
		}
	}
	/**
	 * Shows the tip only when the controller reports a face. While the tip has not been hidden and
	 * click tips are enabled, it sets the static tip's visibility; otherwise it starts the fade
	 * animation. runOnUiThread lets callers on worker threads use this method.
	 */
	final void updateTipsVisibility() {
		if (!tipsHidden && AiSupportChecker.isClickTipsEnabled(this)) {
			if (editController != null && editController.hasFace()) {
				// hasFace is checked again inside the posted runnable, so the visibility matches
				// the face state when the UI thread runs it, not when it was posted.
				runOnUiThread(() -> clickWhereTips.setVisibility(editController.hasFace() ? View.VISIBLE : View.GONE));
			}
		} else if (editController != null && editController.hasFace()) {
			runOnUiThread(() -> showClickTipAnimation(clickWhereTips, true));
		}
	}
	/**
	 * Replaces the stub with the help-tip animator, starts it and makes it clickable. onKeyDown
	 * later hides it and drops the animator reference.
	 */
	final void inflateHelpTip() {
		if (helpTipStub != null) {
			helpTipStub.inflate();

			helpTipAnimator = (BeautyTipsAnimatorView) findViewById(R.id.btav_beauty_help_tip_animator);
			helpTipAnimator.startTips();

			helpTipAnimator.setOnClickListener(new HelpTipClickListener(this));
		}
	}
	/**
	 * The pending hide runnable is removed first so it cannot fire after the finger animation has
	 * already been stopped. Clicks on the hot area are then allowed to play their own click
	 * animation again.
	 */
	final void hideFingerTips() {
		faceHotAreaView.removeCallbacks(hideTipRunnable);
		faceHotAreaView.setClickAnimationEnable(true);
		fingerAnimView.cancelAnimation();
		fingerAnimView.setVisibility(View.GONE);
	}
	/**
	 * The progress dialog cannot be cancelled and is handed to AddPicTask; nothing in this method
	 * dismisses it. onActivityResult calls this for request code 46.
	 */
	private void startAddPicTask() {
		if (editController == null) {
			return;
		}
		CommonProgressDialog progress = new CommonProgressDialog.ProgressDialogBuilder(this).setCancelable(false).setCanceledOnTouchOutside(false).build();

		progress.show();
		TaskExecutor.execute(new AddPicTask(this, "BeautifyAddPicTask", progress));
	}
	/**
	 * Called by hideSubmoduleFragment once a tool fragment is removed. hideBottomButtons is its
	 * counterpart when a tool opens.
	 */
	private void showBottomButtons() {
		exitButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
		undoButton.setVisibility(View.VISIBLE);
		redoButton.setVisibility(View.VISIBLE);
		contrastButton.setVisibility(View.VISIBLE);
	}
	/**
	 * Downloads the segmentation model only when it is not yet downloaded and the device is on
	 * Wi-Fi, so no mobile data is used for it.
	 */
	private void initImageSegment() {
		if (!ImageSegmentExecutor.isModelDownloaded() && NetworkUtil.isNetworkAvailable(this.getApplicationContext()) && NetworkUtil.isWifi(this.getApplicationContext())) {
			ImageSegmentExecutor.getInstance().download(9, "SOFT_FOCUS_BEAUTY_MAIN");
		}
	}
	private void hideBottomButtons() {
		exitButton.setVisibility(View.GONE);
		saveButton.setVisibility(View.GONE);
		undoButton.setVisibility(View.GONE);
		redoButton.setVisibility(View.GONE);
		contrastButton.setVisibility(View.GONE);
	}
	final void dismissWaitingDialog() {
		if (waitingDialog != null && waitingDialog.isShowing()) {
			waitingDialog.dismiss();
		}
	}
	/**
	 * Asks for confirmation only when the controller says the image needs saving and has not been
	 * saved. In every other case, including a controller that is still null because the image
	 * never loaded, it exits at once.
	 */
	private void exitWithConfirm() {
		if (editController != null) {
			if (editController.needSave() && !editController.isSaved()) {
				AlertDialogHelper.showConfirmDialog(this, getString(R.string.beauty_discard_edits), getString(R.string.ok), getString(R.string.cancel), new ExitConfirmListener(this));
			} else {
				exitAndCleanUp();
			}
		} else {
			exitAndCleanUp();
		}
	}
	/**
	 * Clears material and selfie caches and resets every feature-unlock flag, so the next editing
	 * session starts locked. Then it finishes; the overridden finish also releases the controller.
	 */
	final void exitAndCleanUp() {
		MaterialManager.getInstance(this).clearCache();
		SelfieDataManager.getInstance(false).clear();
		DialogUtil.release(getApplicationContext());

		AiSupportChecker.setFeatureUnlocked(this, false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.relight", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_disperse", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_enhance", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_remover", false);

		finish();
	}
	/**
	 * Shows the promotion only with a working network and only if it has not been shown before.
	 */
	final void showPromoDialog() {
		if (NetworkErrorHelper.isAvailable(this)) {
			if (!AiSupportChecker.isPromoShown(this)) {
				BeautyPromoUtils.getInstance().show(this);
			}
		}
	}
	/**
	 * Restores the click catcher and click effect even when no tool is open. For the makeup, AR
	 * and filter fragments with the base-edit tab checked, delayShowFuncTip is called with show
	 * false, which only clears any pending function tip. commitAllowingStateLoss lets the removal
	 * go through after the state has been saved. Undo and redo are refreshed because the tool may
	 * have added steps.
	 */
	final void hideSubmoduleFragment() {
		setCatchClickGone(true);
		clickEffectEnabled = true;
		if (moduleFragment != null) {
			if ((moduleFragment instanceof BeautyMakeupFragment)
					|| (moduleFragment instanceof AREffectFragment)
					|| (moduleFragment instanceof BeautyFilterEffectsFragment)) {
				if (baseEditRadio.isChecked()) {
					delayShowFuncTip("beauty_editclk", false);
				}
			}
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.remove(moduleFragment);
			transaction.commitAllowingStateLoss();
			moduleFragment = null;
			showBottomButtons();
			refreshUndoRedo();
		}
	}
	/**
	 * Uses the intent data for VIEW, EDIT and the app's own EDIT action, and EXTRA_STREAM for
	 * SEND. Read permission is required. Each failure (no URI, no permission, copy failed, not an
	 * image) shows a toast, calls finish and returns null; initData stops when it sees null.
	 */
	private String getImagePathFromIntent() {
		Intent intent = getIntent();
		String action = intent.getAction();
		Uri imageUri = null;
		if ("android.intent.action.VIEW".equals(action)
				|| "android.intent.action.EDIT".equals(action)
				|| "com.drarerix.cameraselfie.beauty.plus.sweetface.intent.action.EDIT"
				.equals(action)) {
			imageUri = intent.getData();
		} else if ("android.intent.action.SEND".equals(action)) {
			imageUri = (Uri) intent
					.getParcelableExtra(Intent.EXTRA_STREAM);
		}
		if (imageUri != null
				&& (PermissionUtil
						.checkPermission(getApplication(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
			String path = UriUtil.getPath(this, imageUri);
			// When the resolver lookup gives no path, a file: URI can still give a path directly
			// from the URI.
			if (path == null
					&& (imageUri != null)
					&& (imageUri.getScheme() != null)
					&& ("file".equals(imageUri.getScheme()))) {
				path = imageUri.getPath();
			}
			boolean result = false;
			if (path != null) {
				result = FileUtils.isFileExist(path);
			}
			if (!result) { // get the uri stream if failed to get the path
				// A path that cannot be used as is triggers a copy of the URI stream into a temp
				// image file, so content URIs without a file path still load.
				path = AppPaths.getTempImagePath();
				if (path != null) {
					result = copyUriToFile(this, imageUri, path);
				}
			}

			if (result) {
				// The file has to be an image as well as exist; a non-image goes down the same
				// toast-and-finish path.
				if (FileUtils.isImage(path)) {
					return path;
				} else {
					ToastUtil
							.showCenter(this,
									R.string.beauty_open_image_failed);
					finish();
					return null;
				}
			} else {
				ToastUtil
						.showCenter(this,
								R.string.beauty_open_image_failed);
				finish();
				return null;
			}

		} else {
			// Reached when there is no URI or read permission is missing.
			ToastUtil.showCenter(this,
					R.string.beauty_open_image_failed);
			finish();
		}

		return null;
	}
	/**
	 * Opens the reshape tool with selfie mode off, so showModuleWithFlags leaves face mode;
	 * onReshapeClick also comes here.
	 */
	final void reshape() {
		showModule(RemoldFragment.newInstance(glSurfaceView),
				createFragmentArgs(true, true), false);
		reportAdvanceClick("reshape");
	}
	/**
	 * True when any edit step has type 36, the type whose first parameter reportEditAnalytics
	 * records under its AI slider key. Like hasEditType, it needs a non-null controller.
	 */
	private boolean hasAiBeautyStep() {
		return hasEditType(36);
	}
	private boolean hasEditType38() {
		return hasEditType(38);
	}
	/**
	 * After recreation the FragmentManager has already restored both tab fragments, so they are
	 * looked up by tag first and only the missing ones are created. This prevents duplicate tabs.
	 * Both go into the same container in one transaction, and commitAllowingStateLoss lets it run
	 * after state has been saved.
	 */
	private void setupTabFragments() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		baseTabFragment = (BeautySubmoduleTabFragment) fm.findFragmentByTag(BASE_EDIT_TAG);

		ArrayList submodulesCategorys = new ArrayList<>(
				Arrays.asList(BeautyData.getBaseEditItems()));

		if (baseTabFragment == null) {
			baseTabFragment = BeautySubmoduleTabFragment.newInstance(submodulesCategorys,
					BASE_EDIT_TAG, true);

			ft.add(R.id.fl_beauty_tab_contaner, baseTabFragment,
					BASE_EDIT_TAG);
		}

		advanceTabFragment = (BeautySubmoduleTabFragment) fm.findFragmentByTag(ADVANCE_EDIT_TAG);

		if (advanceTabFragment == null) {
			submodulesCategorys = new ArrayList<>(
					Arrays.asList(BeautyData.getAdvanceEditItems()));
			advanceTabFragment = BeautySubmoduleTabFragment.newInstance(submodulesCategorys,
					ADVANCE_EDIT_TAG, false);

			ft.add(R.id.fl_beauty_tab_contaner, advanceTabFragment,
					ADVANCE_EDIT_TAG);
		}

		ft.commitAllowingStateLoss();
	}
	/**
	 * Order matters here. The buttons are found before lockUndoRedoButtons hides them, and
	 * setupToolbarMode runs after the radios exist because it sets their text. The checked-change
	 * listener is muted while the starting tab is chosen: the base tab when EDIT_EXTRA_KEY is
	 * true, otherwise the advanced tab.
	 */
	private void initViews() {
		glSurfaceView = (MTGLSurfaceView) findViewById(R.id.surface_view_beauty);
		faceHotAreaView = (FaceHotAreaView) findViewById(R.id.face_hot_area_view);
		fingerAnimView = (LottieAnimationView) findViewById(R.id.lav_finger);
		clickAnimView = (LottieAnimationView) findViewById(R.id.lav_click);
		clickWhereTips = (TextView) findViewById(R.id.click_where_tips);
		clickWhereFunctionTip = (TextView) findViewById(R.id.click_where_function_tip);

		catchClickView = findViewById(R.id.view_catch_click);

		exitButton = (ImageButton) findViewById(R.id.ibtn_beauty_exit);
		exitButton.setOnClickListener(this);

		saveButton = (ImageButton) findViewById(R.id.ibtn_beauty_save);
		saveButton.setOnClickListener(this);

		undoButton = (ImageButton) findViewById(R.id.ibtn_beauty_main_undo);
		undoButton.setOnClickListener(this);
		undoButton.setEnabled(false);

		redoButton = (ImageButton) findViewById(R.id.ibtn_beauty_main_redo);
		redoButton.setOnClickListener(this);
		redoButton.setEnabled(false);

		contrastButton = (ImageButton) findViewById(R.id.ibtn_beauty_main_contrast);

		// Pressing and holding the contrast button shows the original picture; see
		// ContrastTouchListener.
		contrastButton.setOnTouchListener(new MainActivityBeauty.ContrastTouchListener());

		// Starts with undo, redo and contrast hidden and locked until updateUndoRedoButtons is
		// allowed to run.
		lockUndoRedoButtons();

		advanceEditText = (TextView) findViewById(R.id.tv_beauty_advance_edit);
		advanceBeautyText = (TextView) findViewById(R.id.tv_beauty_advance_beauty);
		advanceEffectText = (TextView) findViewById(R.id.tv_beauty_advance_effect);
		beautifyText = (TextView) findViewById(R.id.tv_beauty_beautify);
		clickWhereFunctionTip = (TextView) findViewById(R.id.click_where_function_tip);

		advanceEffectText.setOnClickListener(this);

		filterEffectView = (IconFrontView) findViewById(R.id.ibtn_beauty_filter_effect);
		filterEffectView.setOnClickListener(this);
		findViewById(R.id.rl_beauty_makeup).setOnClickListener(this);
		findViewById(R.id.rl_beauty_ar).setOnClickListener(this);

		baseEditRadio = (IconFrontRadioButton) findViewById(R.id.rbtn_beauty_base_edit);
		baseEditRadio.setOnCheckedChangeListener(radioCheckListener);
		advanceEditRadio = (IconFrontRadioButton) findViewById(R.id.rbtn_beauty_advance_edit);
		advanceEditRadio.setOnCheckedChangeListener(radioCheckListener);
		beautifyRadio = (IconFrontRadioButton) findViewById(R.id.rbtn_beauty_beautify);
		beautifyRadio.setOnCheckedChangeListener(radioCheckListener);

		// Muted so that the initial setChecked call is not treated as a user switching tabs.
		checkListenerEnabled = false;
		boolean isFromCamera = getIntent().getBooleanExtra(
				EDIT_EXTRA_KEY, false);
		if (isFromCamera) {
			baseEditRadio.setChecked(true);
		} else {
			advanceEditRadio.setChecked(true);
		}
		checkListenerEnabled = true;

		helpTipStub = (ViewStub) findViewById(R.id.vs_beauty_help_tip);

		// 50 dp offset passed to layoutTabContainer together with the image's size read from
		// imagePath.
		int verticalOffset = DeviceUtil.dpToPx(50.0f);
		BeautyViewUtils.layoutTabContainer(this,
				BitmapRecycleUtils.getImageSize(imagePath), verticalOffset,
				(FrameLayout) findViewById(R.id.fl_beauty_tab_contaner),
				TIPS_WIDTH, TIPS_HEIGHT);

		shareMaskView = findViewById(R.id.share_mask);
		setupToolbarMode();
		findViewById(R.id.rl_beauty_makeup).setVisibility(View.VISIBLE);
		// With showLabel false, each icon is centred in its parent; in both branches the label
		// stays visible.
		adjustButtonLayout(findViewById(R.id.ib_beauty_ar),
				(TextView) findViewById(R.id.tv_beauty_ar), false);
		adjustButtonLayout(findViewById(R.id.ib_beauty_makeup),
				(TextView) findViewById(R.id.tv_beauty_makeup), false);
		adjustButtonLayout(findViewById(R.id.ibtn_beauty_filter_effect),
				(TextView) findViewById(R.id.tv_beauty_advance_effect), false);
		if (AiSupportChecker.isMakeupNew()) {
			findViewById(R.id.iv_beauty_makeup_new_icon).setVisibility(
					View.VISIBLE);
		}
		// Face-area taps from the hot-area view go to onFaceAreaClick with the face index, the
		// area code and the face points.
		faceHotAreaView.setOnFaceAreaClick((faceIndex, faceArea,
				facePoints) -> onFaceAreaClick(faceIndex, faceArea, facePoints));
		// The touch listener on the face-area frame is attached only when the face-area feature is
		// on, the same flag that decides whether RenderController gets the hot-area view in
		// onCreate.
		if (AiSupportChecker.isFaceAreaEnabled()) {
			findViewById(R.id.fl_face_area).setOnTouchListener(
					new FaceAreaTouchListener(this));
		}
	}
	/**
	 * Hides the beautify group, shows the AR entry, gives the tab bar a white background and
	 * relabels the radios: base edit gets the adjust text and advanced edit gets the beauty text.
	 */
	private void setupToolbarMode() {
		findViewById(R.id.rl_beauty_beautify)
				.setVisibility(View.GONE);
		findViewById(R.id.rl_beauty_ar).setVisibility(View.VISIBLE);
		findViewById(R.id.rg_beauty_tab_menu).setBackgroundColor(Color.WHITE);
		((IconFrontView) findViewById(R.id.ibtn_beauty_filter_effect)).setText(ResUtil.getString(R.string.if_filter));
		AiSupportChecker.updateToolbarMode(this);
		baseEditRadio.setText(R.string.if_adjust);
		advanceEditRadio.setText(R.string.if_beauty);
	}
	/**
	 * Every observer is tied to this activity's lifecycle, so no updates arrive after it is
	 * destroyed. An AR-tab value opens the AR effect with no material. A share event reads
	 * editController, so the controller must exist before the view model sends one. Null promotion
	 * and share events are ignored.
	 */
	private void initViewModel() {
		beautyViewModel = ViewModelProviders.of(this).get(BeautyMainViewModel.class);
		beautyViewModel.getBeautyMaterial().observe(this, material -> loadBeautyMaterial(material));
		beautyViewModel.getArTab().observe(this, integer -> selectArMaterial(null, integer.intValue()));
		beautyViewModel.getPromotionEvent().observe(this, event -> {
			if (event == null) {
				return;
			}
			PromotionManager.getInstance().showItemWithCallback(this, event.getItem(), new PromotionItemCallback(this, event), true);
		});
		beautyViewModel.getShareEvent().observe(this, event -> {
			if (event == null) {
				return;
			}
			showShareFragment(event.isNeedSave(), savePicPath, event.isSaveSuccessful(), editController.getShareCallback());
		});
		beautyViewModel.getArMaterial().observe(this, material -> loadArMaterial(material));
		getLifecycle().addObserver(beautyViewModel);
	}
	/**
	 * Same actions that getImagePathFromIntent reads, including SEND. Only these intents get their
	 * image from a URI; other launches use IMAGE_PATH_EXTRA.
	 */
	private boolean isExternalIntent() {
		String action = getIntent().getAction();
		return "android.intent.action.VIEW".equals(action)
				|| "android.intent.action.SEND".equals(action)
				|| "android.intent.action.EDIT".equals(action)
				|| "com.drarerix.cameraselfie.beauty.plus.sweetface.intent.action.EDIT".equals(action);
	}
	/**
	 * Lets onMaterialDownloadEvent show the failure toast only while the relight tool is on
	 * screen.
	 */
	private boolean isRelightVisible() {
		return moduleFragment instanceof RelightFragment
				&& moduleFragment.isVisible();
	}
	/**
	 * Runs only when no result is pending and analytics are enabled. The source value is chosen in
	 * this order: capture first, then fromSource 39, then 1, otherwise the album value; for
	 * example, fromSource 39 without capture gives the confirm-page value. The face count is "0"
	 * when there is no face data.
	 */
	final void reportSourceAnalytics() {
		if (!resultPending && analyticsEnabled) {
			Map<String, String> params = new HashMap<>(8);

			if (isFromCapture) {
				params.put("source", "\u81ea\u62cd\u5bfc\u56fe");
			} else {
				if (fromSource == FROM_CONFIRM_PAGE) {
					params.put("source", "\u81ea\u62cd\u786e\u8ba4\u9875");
				} else if (fromSource == FROM_SAVE_SHARE_PAGE) {
					params.put("source", "\u4fdd\u5b58\u5206\u4eab\u9875");
				} else {
					params.put("source", "\u76f8\u518c");
				}
			}

			if (AiSupportChecker.isFaceAnalyticsEnabled()) {
				params.put("\u8bc6\u522b\u4eba\u8138\u6570", ControllerRegistry.getInstance().getFaceData() != null ?
						String.valueOf(ControllerRegistry.getInstance().getFaceData().getFaceCount()) : "0");
				params.put("\u662f\u5426\u6709\u70b9\u54ea\u8c03\u54ea\u529f\u80fd", AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.INTUITIVE_UI_REF.getCode()) ? "\u65e0" : "\u6709");
			}
		}
	}
	/**
	 * Walks the analytics step queue and records each valid filter group once. For example, steps
	 * with groups 3, 3 and 7 leave keys 3 and 7 set. savePicture calls this before saving.
	 */
	private void collectFilterGroups() {
		ImageStack imageStack = editController.getImageStack();
		if (imageStack == null) {
			return;
		}
		List<ImageStackModel> lastFilterSteps = imageStack.getAnalyticsStepQueue();
		if (lastFilterSteps == null || lastFilterSteps.isEmpty()) {
			return;
		}
		for (ImageStackModel model : lastFilterSteps) {
			if (model != null && model.getFilterEntity() != null) {
				int groupNum = model.getFilterEntity().getGroupNumber();
				if (FilterThumbnailUtil.isValidGroup(this, groupNum) &&
						!analyticsGroups.get(groupNum)) {
					analyticsGroups.put(groupNum, true);
				}
			}
		}
	}
	final void clearMaterialCache() {
		com.drarerix.cameraselfie.beauty.plus.sweetface.setting.cache.CacheUtils.clearCache(getApplicationContext());
		AppPrefs.clearTempFiles(getApplicationContext());
		MaterialManager.getInstance(this);
		DialogUtil.release(getApplicationContext());
	}
	private void flushAnalytics() {
	}
	/**
	 * editController must be non-null on entry, since the first call on it is not guarded. Steps
	 * are walked from newest to oldest, so for each key guarded by containsKey the newest step
	 * wins. Type 2 writes without a guard, so the oldest type-2 step's values are the ones left at
	 * the end. Defaults then fill every key no step set.
	 */
	final void reportEditAnalytics() {
		Map<String, String> params = new HashMap<>(8);
		if (isFromCapture) {
			params.put("source", "\u81ea\u62cd\u5bfc\u56fe");
		} else {
			if (fromSource == FROM_CONFIRM_PAGE) {
				params.put("source", "\u81ea\u62cd\u786e\u8ba4\u9875");
			} else if (fromSource == FROM_SAVE_SHARE_PAGE) {
				params.put("source", "\u4fdd\u5b58\u5206\u4eab\u9875");
			} else {
				params.put("source", "\u76f8\u518c");
			}
		}
		List<ImageStackModel> stack = editController.getEditSteps();
		boolean isMakeupReported = false;
		if (stack != null && !stack.isEmpty()) {
			for (int i = stack.size() - 1; i >= 0; i--) {
				ImageStackModel model = stack.get(i);
				if (model.getEditType() == 36) {
					List<Float> parameters = model.getParameters();
					if (parameters != null && !parameters.isEmpty()
							&& !params.containsKey("AI\u7f8e\u989c\u6ed1\u7aff\u503c")) {
						// The first parameter is scaled by 100 and truncated to an int, so 0.35 is
						// recorded as 35.
						params.put("AI\u7f8e\u989c\u6ed1\u7aff\u503c",
								(int) (parameters.get(0) * 100) + "");
					}
				} else if (model.getEditType() == 39) {
					List<Float> parameters = model.getParameters();
					if (parameters != null && !parameters.isEmpty()
							&& !params.containsKey("\u8272\u6563")) {
						params.put("\u8272\u6563",
								(int) (parameters.get(0) * 100) + "");
					}
				} else if (model.getEditType() == 41) {
					List<Float> parameters = model.getParameters();
					if (parameters != null && !parameters.isEmpty()
							&& !params.containsKey("\u9897\u7c92\u5ea6\u6ed1\u7aff\u503c")) {
						// Unlike types 36 and 39, this value is not cast, so the text keeps the
						// float form; 0.5 is recorded as 50.0.
						params.put("\u9897\u7c92\u5ea6\u6ed1\u7aff\u503c",
								(parameters.get(0) * 100) + "");
					}
				} else if (model.getEditType() == 2) {
					params.put("\u67d4\u7126\u6548\u679c", model.getItemName());
					params.put("\u9ad8\u7ea7\u67d4\u7126", model.getProgress() + "");
				} else if (model.getEditType() == 40) {
					// Only the newest type-40 step with non-null makeup effects is merged, because
					// the flag blocks older ones.
					if (!isMakeupReported) {
						if (model.getMakeupEffects() != null) {
							params.putAll(model.getMakeupEffects());
							isMakeupReported = true;
						}
					}
				} else if (model.getEditType() == 28) {
					// Only operation modes 1 and 3 are recorded, and the raw first parameter is
					// truncated without the ×100 scaling used above.
					if (model.getOperaMode() == 1 || model.getOperaMode() == 3) {
						List<Float> parameters = model.getParameters();
						if (parameters != null && !parameters.isEmpty()
								&& !params.containsKey("\u9ed1\u773c\u5708")) {
							params.put("\u9ed1\u773c\u5708",
									"" + parameters.get(0).intValue());
						}
					}
				} else if (model.getEditType() == 44) {
					if (!params.containsKey("\u9a6c\u8d5b\u514b\u7d20\u6750id")) {
						params.put("\u9a6c\u8d5b\u514b\u7d20\u6750id", model.getMosaicName());
					}
				} else if (model.getEditType() == 45) {
					if (!params.containsKey("\u662f\u5426\u6709\u5e94\u7528\u6d88\u9664\u7b14")) {
						params.put("\u662f\u5426\u6709\u5e94\u7528\u6d88\u9664\u7b14", "\u662f");
					}
				} else if (model.getEditType() == 46) {
					if (!params.containsKey("\u8fb9\u6846\u7d20\u6750id")) {
						params.put("\u8fb9\u6846\u7d20\u6750id", model.getFrameId());
					}
					if (!params.containsKey("\u8fb9\u6846\u7d20\u6750\u989c\u8272")) {
						params.put("\u8fb9\u6846\u7d20\u6750\u989c\u8272", model.getFrameColor());
					}
				} else if(model.getEditType() == 32){
					if(!params.containsKey("\u662f\u5426\u5e94\u7528\u9762\u90e8\u91cd\u5851")){
						params.put("\u662f\u5426\u5e94\u7528\u9762\u90e8\u91cd\u5851","\u662f");
					}
				}else if(model.getEditType() == 25){
					if(!params.containsKey("\u662f\u5426\u5e94\u7528\u589e\u9ad8")){
						params.put("\u662f\u5426\u5e94\u7528\u589e\u9ad8","\u662f");
					}
				}else if(model.getEditType() == 29){
					if(!params.containsKey("\u7f8e\u7259\u6a21\u5f0f")){
						params.put("\u7f8e\u7259\u6a21\u5f0f","\u662f");
					}
				}
			}
		}
		// Face count from the controller's face data, or 0 when none was detected.
		String count = "" + (editController.getFaceData() != null ? editController.getFaceData().getFaceCount() : 0);
		params.put("\u4eba\u8138\u8bc6\u522b", count);
		if (!params.containsKey("AI\u7f8e\u989c\u6ed1\u7aff\u503c")) {
			params.put("AI\u7f8e\u989c\u6ed1\u7aff\u503c", "\u672a\u4f7f\u7528");
		}
		if (!params.containsKey("\u8272\u6563")) {
			params.put("\u8272\u6563", "\u672a\u4f7f\u7528");
		}
		if (!params.containsKey("\u9897\u7c92\u5ea6\u6ed1\u7aff\u503c")) {
			params.put("\u9897\u7c92\u5ea6\u6ed1\u7aff\u503c", "\u65e0");
		}
		if (!params.containsKey("\u67d4\u7126\u6548\u679c")) {
			params.put("\u67d4\u7126\u6548\u679c", "\u65e0");
			params.put("\u9ad8\u7ea7\u67d4\u7126", "\u65e0");
		}
		if (AbTestHelper.isFilterRecommendEnabled(this)) {
			addFilterRecommendTag(params);
		}
		if (!params.containsKey("\u9ed1\u773c\u5708")) {
			params.put("\u9ed1\u773c\u5708", "\u65e0");
		}
		if (!params.containsKey("\u9a6c\u8d5b\u514b\u7d20\u6750id")) {
			params.put("\u9a6c\u8d5b\u514b\u7d20\u6750id", "\u65e0");
		} else {
			// When a mosaic key was recorded, first use is reported once and its flag cleared;
			// back use is reported every time its flag is set.
			if (MosaicPrefs.isFirstUse()) {
				MosaicPrefs.setFirstUse(false);
				reportMosaicUsage(false);
			}
			if (MosaicPrefs.isBackUsed()) {
				reportMosaicUsage(true);
			}
		}
		if (!params.containsKey("\u662f\u5426\u6709\u5e94\u7528\u6d88\u9664\u7b14")) {
			params.put("\u662f\u5426\u6709\u5e94\u7528\u6d88\u9664\u7b14", "\u5426");
		}
		if (!params.containsKey("\u8fb9\u6846\u7d20\u6750id")) {
			params.put("\u8fb9\u6846\u7d20\u6750id", "\u65e0");
		}
		if (!params.containsKey("\u8fb9\u6846\u7d20\u6750\u989c\u8272")) {
			params.put("\u8fb9\u6846\u7d20\u6750\u989c\u8272", "\u65e0");
		}
		// Adds the 0/1 feature flags and the filter id. The map then goes to AnalyticsReporter and
		// the view model.
		addBeautyFeatureTags(params, stack);
		AnalyticsReporter.report(params, stack);
		if (beautyViewModel != null && editController != null) {
			beautyViewModel.appendAnalytics(params, editController.getEditSteps());
		}
		// editTimer is assigned at the end of onCreate; elapsed milliseconds are divided by 1000,
		// so 65400 ms is recorded as 65.
		params.put("\u4fee\u56fe\u65f6\u95f4", "" + (editTimer.getElapsedTime() / 1000L));
		if (editController != null) {
			params.put("\u662f\u5426\u4f7f\u7528\u70b9\u54ea\u8c03\u54ea", !editController.isFaceAreaUsed() ? "\u5426"
					: "\u662f");
		}

		if (fromSource == FROM_SAVE_SHARE_PAGE && shareAutoSave) {
		}
	}
	private void refreshUndoRedo() {
		updateUndoRedoButtons();
	}
	/**
	 * With the new-skin A/B flag, the combined skin fragment opens through showModuleFragment in
	 * the multi-submodule container; otherwise the smooth tool opens through showModule. Both use
	 * selfie mode, so face render mode is entered when enabled.
	 */
	private void openSkinFragment() {
		Bundle args = createFragmentArgs(true, true);
		args.putString("TONES_FLAG", "SMOOTH,EYE_LIGHT,TEETH");
		if (AbTestHelper.isNewSkinEnabled()) {
			showModuleFragment(BeautySkinFragment.newInstance(glSurfaceView), args, true);
			reportAdvanceClick("\u78e8\u76ae");
			reportAdvanceClick("\u80a4\u8272");
			reportAdvanceClick("\u795b\u6591\u795b\u75d8");
		} else {
			showModule(SmoothFragment.newInstance(glSurfaceView), args, true);
			reportAdvanceClick("\u78e8\u76ae");
		}
	}
	private void openContouringFragment() {
		openModuleFragmentWith(CountouringFragment.class,
				createFragmentArgs(true, true), true);
		reportAdvanceClick("\u4e94\u5b98\u7acb\u4f53");
	}
	/**
	 * The combined eye fragment sets eyeModeActive so that a later revert keeps face mode; the
	 * single enlarge tool clears it.
	 */
	private void openEyeFragment() {
		if (AbTestHelper.isNewSkinEnabled()) {
			eyeModeActive = true;
			Bundle args = createFragmentArgs(true, true);
			args.putString("TONES_FLAG", "SMOOTH,EYE_LIGHT,TEETH");
			showModuleFragment(BeautyEyeFragment.newInstance(glSurfaceView), args, true);
			reportAdvanceClick("\u773c\u775b\u653e\u5927");
			reportAdvanceClick("\u4eae\u773c");
			reportAdvanceClick("\u6de1\u5316\u9ed1\u773c\u5708");
		} else {
			eyeModeActive = false;
			openModuleFragmentWith(EyesEnlargeFragment.class,
					createFragmentArgs(true, true), true);
			reportAdvanceClick("\u773c\u775b\u653e\u5927");
		}
	}
	private void openNarrowNoseFragment() {
		openModuleFragmentWith(NarrowNoseFragment.class,
				createFragmentArgs(true, true), true);
		reportAdvanceClick("\u7f29\u5c0f\u9f3b\u7ffc");
	}
	private void openSlimFragment() {
		openModuleFragmentWith(SlimFragment.class,
				createFragmentArgs(true, true), true);
		reportAdvanceClick("\u7626\u8138\u7626\u8eab");
	}
	private void openTeethWhitenFragment() {
		Bundle args = createFragmentArgs(true, true);
		args.putString("TONES_FLAG", "SMOOTH,EYE_LIGHT,TEETH");
		showModule(TeethWhitenFragment.newInstance(glSurfaceView), args, true);
		reportAdvanceClick("\u7f8e\u767d\u7259\u9f7f");
	}
	/**
	 * Does nothing while locked. When neither undo nor redo is possible, all three buttons are
	 * made invisible first. The contrast button is then decided again: with undo disabled it is
	 * visible unless the image is saved. For example, an unsaved image with no steps ends with
	 * undo and redo invisible but contrast visible.
	 */
	final void updateUndoRedoButtons() {
		if (editController == null) {
			return;
		}
		if (undoRedoLocked) {
			return;
		}
		undoButton.setEnabled(editController.canUndo());
		redoButton.setEnabled(editController.canRedo());
		if (!undoButton.isEnabled() && !redoButton.isEnabled()) {
			undoButton.setVisibility(View.INVISIBLE);
			redoButton.setVisibility(View.INVISIBLE);
			contrastButton.setVisibility(View.INVISIBLE);
		} else {
			undoButton.setVisibility(View.VISIBLE);
			redoButton.setVisibility(View.VISIBLE);
			contrastButton.setVisibility(View.VISIBLE);
		}
		if (!undoButton.isEnabled()) {
			if (editController.isSaved()) {
				contrastButton.setVisibility(View.INVISIBLE);
			} else {
				contrastButton.setVisibility(View.VISIBLE);
			}
		} else {
			contrastButton.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The DeviceCheckUtil check with 50 comes first and shows the memory dialog on failure. Then
	 * face tips are hidden and read permission is checked. Unlock flags are reset before saving.
	 * Unsaved work gets a new save path and a background SavePicTask; otherwise the share page
	 * opens for the existing path.
	 */
	private void savePicture() {
		if (!DeviceCheckUtil.check(50)) {
			MemoryNotEnoughDialog dialog = new MemoryNotEnoughDialog();
			dialog.show(getSupportFragmentManager(), "");
			dialog.setLaterClickListener(v -> StorageCleanHelper.open(MainActivityBeauty.this));
			return;
		}
		if (AiSupportChecker.isFaceAreaEnabled()) {
			showClickTipAnimation(clickWhereTips, false);
			faceHotAreaView.hideHotArea();
			renderController.hideFaceArea();
			hideFingerTips();
		}
		if (PermissionUtil.checkPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ToastUtil.showCenter(this, R.string.storage_permission_tip);
			return;
		}
		if (editController == null) {
			return;
		}
		AiSupportChecker.setFeatureUnlocked(this, false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.relight", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_disperse", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_enhance", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_remover", false);
		BetaTipsPrefs.setEditorState(this, 0);
		boolean needSave = editController.needSave();
		if (needSave) {
			collectFilterGroups();
			savePicPath = StoragePaths.getSaveImagePath();
			showWaitingDialog();
			// SavePicTask runs off the UI thread while the waiting dialog stays up; saveAndShare
			// dismisses that dialog.
			TaskExecutor.execute(new SavePicTask(this, "BeautifySavePicTask", needSave));
		} else {
			boolean needThreshold = needShareDialogNow();
			if (needThreshold) {
				showWaitingDialog();
				saveAndShare(needSave, true);
				ReviewPrefs.setReviewed(this, true);
				ReviewPrefs.setShareCount(this, 0);
			} else {
				showShareFragment(needSave, savePicPath, true, editController.getShareCallback());
			}
		}
	}

	/**
	 * While the threshold feature is on and a non-negative threshold is set, each call adds one to
	 * today's share count unless today's review already happened. For example, with threshold 3
	 * and stored count 1 the count becomes 2. Every path returns false.
	 */
	final boolean needShareDialogNow() {
		if (needShareDialog && shareThreshold >= 0) {
			if (ReviewPrefs.isReviewed(this)) {
				return false;
			}
			int count = ReviewPrefs.getShareCount(this) + 1;
			if (count >= shareThreshold) {
				ReviewPrefs.setShareCount(this, count);
				return false;
			}
			ReviewPrefs.setShareCount(this, count);
		}
		return false;
	}
	/**
	 * TONES_FLAG is a comma-separated string read by the fragment. The skin handlers pass one
	 * fixed list and the light and colour handlers pass another.
	 */
	@Override
	public void onSmoothClick() {
		Bundle args = createFragmentArgs(true, true);
		args.putString("TONES_FLAG", "SMOOTH,EYE_LIGHT,TEETH");
		showModule(SmoothFragment.newInstance(glSurfaceView), args, false);
		reportAdvanceClick("\u78e8\u76ae");
	}
	/**
	 * Face mode is left first; MagicPenRenderCallback continues once the renderer has switched.
	 */
	@Override
	public void onMagicPenClick() {
		reportEditClick("\u9b54\u5e7b\u7b14");
		renderController.exitFaceMode(new MagicPenRenderCallback(this));
	}
	@Override
	public void onEyeEnlargeClick() {
		openModuleFragmentWith(EyesEnlargeFragment.class,
				createFragmentArgs(true, true), false);
		reportAdvanceClick("\u773c\u775b\u653e\u5927");
	}
	@Override
	public void onHighlightClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(HighLightFragment.create(glSurfaceView), args, false);
		reportEditClick("\u9ad8\u5149\u51cf\u6de1");
	}
	@Override
	public void onShadowsClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		// CompensationFragment gets mode 1 here, 0 from onColorTempClick and 2 from onFadeClick.
		showModule(CompensationFragment.newInstance(glSurfaceView,
				1), args, false);
		reportEditClick("shadows");
	}
	@Override
	public void onSlimClick() {
		openModuleFragmentWith(SlimFragment.class,
				createFragmentArgs(true, true), false);
		reportAdvanceClick("\u7626\u8138\u7626\u8eab");
	}
	@Override
	public void onEnhanceClick() {
		openModuleFragmentWith(AIEnhanceFragment.class,
				createFragmentArgs(true, true), false);
		reportEditClick("\u589e\u5f3a");
	}
	/**
	 * The A/B flag chooses between the new and old tones fragments; both get the same args and are
	 * not in selfie mode.
	 */
	@Override
	public void onTonesClick() {
		Bundle args = createFragmentArgs(true, true);
		args.putString("TONES_FLAG", "TONES");
		if (AbTestHelper.isNewTonesEnabled()) {
			showModule(NewTonesFragment.newInstance(glSurfaceView), args, false);
		} else {
			showModule(TonesFragment.newInstance(glSurfaceView), args, false);
		}
		reportAdvanceClick("\u80a4\u8272");
	}
	/**
	 * Hides undo, redo and contrast and blocks updateUndoRedoButtons from showing them again.
	 */
	protected final void lockUndoRedoButtons() {
		redoButton.setVisibility(View.INVISIBLE);
		undoButton.setVisibility(View.INVISIBLE);
		contrastButton.setVisibility(View.INVISIBLE);
		undoRedoLocked = true;
	}
	/**
	 * Removes the share page and clears isSharing so buttons respond again, then hides the mask
	 * drawn behind the share page.
	 */
	@Override
	public void onShareDismiss() {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();

		if (shareFragment != null) {
			ft.remove(shareFragment);
			ft.commitAllowingStateLoss();
			shareFragment = null;
		}

		isSharing = false;
		if (needShareDialog && shareThreshold >= 0
				&& (ReviewPrefs.getShareCount(this) >= shareThreshold - 1)
				&& !ReviewPrefs.isReviewed(this)) {
		}
		shareMaskView.setVisibility(View.GONE);
		resetShareState();
	}
	/**
	 * When the controller has no current image, the user is sent home with CLEAR_TOP and
	 * SINGLE_TOP, which brings an existing home instance forward and finishes the activities above
	 * it. Undo and redo are refreshed in both cases.
	 */
	public void reloadBitmap() {
		if (editController == null) {
			return;
		}
		NativeBitmap renderBitmap = editController.getCurrentImage();
		if (renderBitmap == null) {
			ToastUtil.showCenter(this, R.string.beauty_image_lost);

			Intent intent = new Intent(this, ActivityHome.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else {
			renderController.updateBitmap(renderBitmap);
		}

		updateUndoRedoButtons();
	}
	@Override
	public void onBrightnessClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		// EnhanceFragment gets 0 for brightness, 1 from onContrastClick and 2 from
		// onSaturationClick.
		showModule(EnhanceFragment.newInstance(glSurfaceView,
				0), args, false);
		reportEditClick("brightness");
	}
	@Override
	public void onAcneClick() {
		openModuleFragmentWith(AcneFragment.class,
				createFragmentArgs(true, true), false);
		reportAdvanceClick("\u795b\u6591\u795b\u75d8");
	}
	@Override
	public void onAdjustClick() {
		Bundle args = createFragmentArgs(true, true);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(AdjustFragment.newInstance(glSurfaceView), args, false);
		reportEditClick("\u8c03\u8282");
	}
	@Override
	public void onWrinkleClick() {
		openModuleFragmentWith(RemoveWrinkleFragment.class,
				createFragmentArgs(true, true), false);
		reportAdvanceClick("\u795b\u76b1");
	}
	@Override
	public void onContrastClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(EnhanceFragment.newInstance(glSurfaceView,
				1), args, false);
		reportEditClick("contrast");
	}
	@Override
	public void onDarkCircleClick() {
		openModuleFragmentWith(DarkCirclesFragment.class,
				createFragmentArgs(true, true), false);
		reportAdvanceClick("\u6de1\u5316\u9ed1\u773c\u5708");
	}
	@Override
	public void onFillLightClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(FillLightFragment.newInstance(glSurfaceView), args, false);
		reportEditClick("\u667a\u80fd\u8865\u5149");
	}
	@Override
	public void onCropClick() {
		// Crop and rotate tools get false for both the seekbar-tips and contrast flags.
		openModuleFragmentWith(CropFragment.class,
				createFragmentArgs(false, false), false);
		reportEditClick("\u88c1\u526a");
	}
	@Override
	public void onFadeClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(
				CompensationFragment.newInstance(glSurfaceView,
						2), args, false);
		reportEditClick("fade");
	}
	@Override
	public void onDefinitionClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(DefinitionFragment.newInstance(glSurfaceView), args, false);
		reportEditClick("\u6e05\u6670\u5ea6");
	}
	@Override
	public void onDispersionClick() {
		showModule(DispersionFragment.newInstance(glSurfaceView),
				createFragmentArgs(true, true), false);
		reportEditClick("\u8272\u6563");
	}
	@Override
	public void onSoftFocusClick() {
		Bundle args = createFragmentArgs(true, true);
		showModule(SoftFocusFragment.newInstance(), args, false);
		reportEditClick("\u9ad8\u7ea7\u67d4\u7126");
	}
	@Override
	public void onContouringClick() {
		openModuleFragmentWith(CountouringFragment.class,
				createFragmentArgs(true, true), false);
		reportAdvanceClick("\u4e94\u5b98\u7acb\u4f53");
	}
	@Override
	public void onCropRotateClick() {
		openModuleFragmentWith(CropRotateFragment.class,
				createFragmentArgs(false, false), false);
		reportEditClick("\u88c1\u526a\u65cb\u8f6c");
	}
	@Override
	public void onColorTempClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(CompensationFragment.newInstance(glSurfaceView,
				0), args, false);
		reportEditClick("colortemp");
	}
	/**
	 * super.finish runs first; then the waiting dialog is dropped and the controller is released.
	 * Clearing the registry instance keeps the next editing screen from seeing this image. The
	 * editor state flag is reset to 0.
	 */
	@Override
	public void finish() {
		super.finish();
		if (waitingDialog != null) {
			dismissWaitingDialog();
			waitingDialog = null;
		}
		if (editController != null) {
			editController.release();
			ControllerRegistry.clearInstance();
		}
		BetaTipsPrefs.setEditorState(this, 0);
	}
	/**
	 * Both tab fragments are enabled and the click catcher is removed. The click effect stays off
	 * while the tabs are shown.
	 */
	@Override
	public void onTabsShown() {
		setCatchClickGone(true);
		clickEffectEnabled = false;
		if (advanceTabFragment != null) {
			advanceTabFragment.enableTabs();
		}
		if (baseTabFragment != null) {
			baseTabFragment.enableTabs();
		}
	}
	@Override
	public void onEyesBrightenClick() {
		Bundle args = createFragmentArgs(true, true);
		args.putString("TONES_FLAG", "SMOOTH,EYE_LIGHT,TEETH");
		showModule(EyesBrightenFragment.newInstance(glSurfaceView), args, false);
		reportAdvanceClick("\u4eae\u773c");
	}
	/**
	 * The click catcher view is shown to block touches on the image while the tabs are hidden, and
	 * the face hot area is hidden when that feature is on.
	 */
	@Override
	public void onTabsHidden() {
		setCatchClickGone(false);
		clickEffectEnabled = false;
		if (advanceTabFragment != null) {
			advanceTabFragment.disableTabs();
		}
		if (baseTabFragment != null) {
			baseTabFragment.disableTabs();
		}
		if (AiSupportChecker.isFaceAreaEnabled()) {
			faceHotAreaView.hideHotArea();
			renderController.hideFaceArea();
		}
	}
	/**
	 * Uses the GL fragment when GL is supported; otherwise the fragment is created by class
	 * through openModuleFragmentWith.
	 */
	@Override
	public void onOneKeyBeautyClick() {
		if (SimpleBeautyGLFragment.isGLSupported()) {
			showModule(SimpleBeautyGLFragment.newInstance(glSurfaceView),
					createFragmentArgs(true, true), false);
		} else {
			openModuleFragmentWith(SimpleBeautyFragment.class,
					createFragmentArgs(true, true), false);
		}
		reportAdvanceClick("\u4e00\u952e\u7f8e\u989c");
		TraceHelper.trace("\u70b9\u51fb\u4e00\u952e\u7f8e\u989c");
	}
	/**
	 * Taps within 300 ms of each other are ignored; the callback after leaving face mode handles
	 * the rest.
	 */
	@Override
	public void onBackClick() {
		if (ClickGuard.isFastClick(300L)) {
			return;
		}
		renderController.exitFaceMode(new EditRenderCallback(this));
	}
	@Override
	public void onHalationClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(HalationFragment.create(glSurfaceView), args, false);
		reportEditClick("\u6655\u5f71");
	}
	/**
	 * For request codes 25, 33 and 44 with RESULT_OK the image is reloaded and the method returns
	 * without calling super or the module fragment. For 46 with RESULT_OK a picture is added and
	 * the result still goes on to both. Every other result goes to super and then to the module
	 * fragment.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent intent) {
		if ((requestCode == 25 || requestCode == 33 || requestCode == 44)
				&& resultCode == RESULT_OK) {
			reloadBitmap();
			handleResultCode(requestCode);
			return;
		}
		if (resultCode == RESULT_OK && requestCode == 46) {
			startAddPicTask();
			handleResultCode(requestCode);
		}
		super.onActivityResult(requestCode, resultCode, intent);
		if (moduleFragment != null) {
			moduleFragment.onActivityResult(requestCode, resultCode, intent);
		}
	}
	/**
	 * Cleans up and finishes without the unsaved-edits confirmation that exitWithConfirm shows.
	 */
	@Override
	public void onBackPressed() {
		exitAndCleanUp();
		super.onBackPressed();
	}
	/**
	 * The filter entry needs the filter assets to be unzipped; until then it only shows a toast.
	 * Undo and redo reload the bitmap so the screen matches the stack. A save adds one to the save
	 * count unless counting is disabled.
	 */
	@Override
	public void onClick(View v) {
		// not response click event when sharing
		if (ClickGuard.isFastClick(300L) || isSharing) {
			return;
		}
		switch (v.getId()) {
			case R.id.ibtn_beauty_main_undo:
				if ((editController != null) && editController.canUndo()) {
					editController.undo();
					reloadBitmap();
				}
				break;
			case R.id.ibtn_beauty_main_redo:
				if ((editController != null) && editController.canRedo()) {
					editController.redo();
					reloadBitmap();
				}
				break;
			case R.id.ibtn_beauty_filter_effect:
			case R.id.tv_beauty_advance_effect:
				if (AiSupportChecker.isFaceAreaEnabled()) {
					showClickTipAnimation(clickWhereTips, false);
					faceHotAreaView.hideHotArea();
					renderController.hideFaceArea();
					hideFingerTips();
				}
				if (!EnvPrefs.isFilterUnzipped(this)) {
					ToastUtil.show(this, R.string.does_unzip);
					return;
				}
				hideBottomButtons();
				// The filter page opens with the album flag false and outside selfie mode, so face
				// mode is left.
				showModuleWithFlags(BeautyFilterEffectsFragment.newInstance(glSurfaceView),
						createFragmentArgs(true, false), false, false);
				clearFilterState();
				break;
			case R.id.rl_beauty_makeup:
				if (AiSupportChecker.isFaceAreaEnabled()) {
					showClickTipAnimation(clickWhereTips, false);
					faceHotAreaView.hideHotArea();
					renderController.hideFaceArea();
					hideFingerTips();
				}
				openMakeupFragment();
				break;
			case R.id.rl_beauty_ar:
				if (AiSupportChecker.isFaceAreaEnabled()) {
					showClickTipAnimation(clickWhereTips, false);
					faceHotAreaView.hideHotArea();
					renderController.hideFaceArea();
					hideFingerTips();
				}
				openArEffect((ArMaterial) null, 0);
				break;
			case R.id.ibtn_beauty_save:
				flushAnalytics();
				savePicture();
				if (!AppPrefs.isSaveCountDisabled()) {
					AppPrefs.setSaveCount(AppPrefs.getSaveCount() + 1);
				}
				break;
			case R.id.ibtn_beauty_exit:
				releaseFaceTips();
				exitWithConfirm();
				break;
			default:
				break;
		}
	}
	/**
	 * Registers with EventBus; onDestroy unregisters. The layout is set before setupTabFragments,
	 * which needs its container, and initViews runs before the RenderController is built from its
	 * views. With read permission already granted, initData runs at once and may replace imagePath
	 * from the intent URI before savePicPath copies it. A new calendar day resets the review flag
	 * and the share count.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		disableSoftInputAdjust();
		setContentView(R.layout.beauty_main_new_activity);
		MainClass.showBannerWithNameView("banner_demo",this,"ll_bottom_container");
		this.savedInstanceState = savedInstanceState;
		fromSource = getIntent().getIntExtra(FROM_EXTRA, 0);
		isFromCapture = getIntent().getBooleanExtra(FROM_CAPTURE_EXTRA, false);
		imagePath = getIntent().getStringExtra(IMAGE_PATH_EXTRA);
		savePicUri = getIntent().getParcelableExtra(
				"EXTRA_SAVE_PIC_PATH_URI");
		statisticsUuid = getIntent().getStringExtra("IMAGE_STATISTICS_UUID");
		resetShareState();
		setupTabFragments();
		initViews();
		initViewModel();
		AiSupportChecker.init();
		BetaTipsPrefs.registerAbTest("beauty_appr", ABTestDataEnum.BEAUTY_MAIN_NEW_SKIN_REF,
				ABTestDataEnum.BEAUTY_MAIN_NEW_SKIN_TEST);
		BetaTipsPrefs.registerAbTest("beauty_appr", ABTestDataEnum.MOSAIC_NEW_REF,
				ABTestDataEnum.MOSAIC_NEW_TEST);
		// The hot-area view is passed only when the face-area feature is on; otherwise the
		// controller gets null.
		renderController = new RenderController(this, glSurfaceView, AiSupportChecker.isFaceAreaEnabled() ? faceHotAreaView : null);
		if (PermissionUtil.checkPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
					STORAGE_PERMISSION_REQUEST);
		} else {
			initData(savedInstanceState);
		}

		savePicPath = imagePath;

		if (savedInstanceState == null) {
			AppPrefs.setEnteredBeauty(BaseApplication.getApplication(), true);
		}
		BetaTipsPrefs.setEditorState(this, 2);
		shareThreshold = ReviewPrefs.getShareThreshold(this);
		getString(R.string.beauty_save_ad_id);
		if (!BillingPrefs.isSubscribed()) {
			getString(R.string.beauty_save_ad_id);
		}
		needShareDialog = false;
		String todayDay = DateFormatUtil.format(new Date());
		String savedDay = ReviewPrefs.getLastDay(this);
		// The dates are compared as formatted strings, so any change in the formatted text counts
		// as a new day.
		if (savedDay == null || !savedDay.equalsIgnoreCase(todayDay)) {
			ReviewPrefs.setReviewed(this, false);
			ReviewPrefs.setLastDay(this, todayDay);
			ReviewPrefs.setShareCount(this, 0);
		}
		if (needShareDialog
				&& shareThreshold >= 0
				&& (ReviewPrefs.getShareCount(this) >= shareThreshold - 1)
				&& !ReviewPrefs.isReviewed(this)) {
		}
		initImageSegment();

		AiSupportChecker.setFeatureUnlocked(this, false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.relight", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_disperse", false);
		// Must be set before reportEditAnalytics runs, since that method reads the elapsed time
		// from it.
		editTimer = EditTimer.getInstance();
	}

	/**
	 * Edit timer whose elapsed milliseconds reportEditAnalytics records in seconds.
	 */
	private EditTimer editTimer;
	/**
	 * The web entity is unregistered and the GL surface released. EventBus unregister pairs with
	 * the register in onCreate so the bus keeps no reference to this destroyed activity. Mosaic
	 * usage prefs are cleared so they do not carry into the next session.
	 */
	@Override
	protected void onDestroy() {
		if (webEntity != null) {
			WebEntityManager.getInstance().unregister(webEntity);
		}
		AiSupportChecker.setBeautyMainAlive(getApplication(), false);
		super.onDestroy();
		if (glSurfaceView != null) {
			glSurfaceView.release();
		}
		SelfieDataManager.getInstance(false).clear();
		MosaicPrefs.setFirstUse(false);
		MosaicPrefs.clearMaterialIds();
		MosaicPrefs.clearBackUsed();
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_ai_portrait", false);
		AppPrefs.putBoolean("com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_disperse", false);
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Back is always consumed and closes one layer at a time, in this order: tips overlay, help
	 * tip, share page, open tool (through its own onBackPressed), and finally the exit check.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (tipsView != null && tipsView.getVisibility() == View.VISIBLE) {
				tipsView.setVisibility(View.GONE);
			} else {
				if (helpTipAnimator != null
						&& helpTipAnimator.getVisibility() == View.VISIBLE) {
					helpTipStub.setVisibility(View.GONE);
					helpTipAnimator.setVisibility(View.GONE);
					helpTipAnimator.stopTips();
					helpTipAnimator = null;
				} else if (shareFragment != null) {
					shareFragment.dismiss();
				} else if (moduleFragment != null) {
					moduleFragment.onBackPressed();
				} else {
					Log.i(TAG, "doBack() Action");
					exitWithConfirm();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Only a filter fragment under SUBMODULE_PAGE_TAG receives the new intent; other tools ignore
	 * it.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Fragment fragment = getSupportFragmentManager()
				.findFragmentByTag(SUBMODULE_PAGE_TAG);
		if (fragment instanceof BeautyFilterEffectsFragment) {
			((BeautyFilterEffectsFragment) fragment).handleNewIntent(intent);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (!isSharing && !resultPending) {
		}
	}
	/**
	 * Storage results start loading on a grant, using the state saved in onCreate. A denial or an
	 * empty result array finishes the activity.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {
			case STORAGE_PERMISSION_REQUEST:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					initData(savedInstanceState);
				} else {
					ToastUtil.showCenter(this, R.string.storage_permission_tip);
					finish();
				}
				break;
			case MainActivityBeauty.FRAGMENT_PERMISSION_REQUEST:
				if (moduleFragment != null) {
					moduleFragment.onRequestPermissionsResult(requestCode,
							permissions, grantResults);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions,
						grantResults);
				break;
		}
	}

	/**
	 * Every second resume shows the more-apps screen: resume 1 sets the count to 1, resume 2 shows
	 * it and resets to 0.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		count++;

		Log.e("AdsUtils","count show more app: "+count);
		if (count == 2){
			MoreApps.showMoreApp(this, false);
			count=0;
		}

		reportSourceAnalytics();
		if (!isSharing && resultPending) {
			resultPending = false;
		}
	}
	/**
	 * The image path, save URI and image stack are stored. initData passes the restored bundle on
	 * to InitDataTask.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(IMAGE_PATH_EXTRA, imagePath);
		outState.putParcelable("EXTRA_SAVE_PIC_PATH_URI", savePicUri);
		if (editController != null) {
			outState.putSerializable(IMAGE_STACK_KEY, editController
					.getImageStack());
		}

	}
	/**
	 * The root view is disabled only on the first start.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (!started) {
			started = true;
			setRootViewEnabled(false);
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	/**
	 * Hides the face hot area, its render overlay, the finger tip and the click tip when a tool
	 * stops editing, if face-area is on.
	 */
	@Override
	public void onStopEdit() {
		if (AiSupportChecker.isFaceAreaEnabled()) {
			faceHotAreaView.hideHotArea();
			renderController.hideFaceArea();
			hideFingerTips();
			showClickTipAnimation(clickWhereTips, false);
		}
	}
	@Override
	public void onRotateClick() {
		openModuleFragmentWith(RotateFragment.class,
				createFragmentArgs(false, false), false);
		reportEditClick("\u65cb\u8f6c");
	}
	/**
	 * The elimination pen gets contrast support but no seekbar tips.
	 */
	@Override
	public void onEliminationPenClick() {
		openModuleFragmentWith(EliminationPenFragment.class,
				createFragmentArgs(false, true), false);
		reportEditClick("\u6d88\u9664\u7b14");
	}
	@Override
	public void onSaturationClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(EnhanceFragment.newInstance(glSurfaceView,
				2), args, false);
		reportEditClick("saturation");
	}
	@Override
	public void onParticleClick() {
		showModule(ParticleFragment.newInstance(glSurfaceView), createFragmentArgs(true, true), false);
		reportEditClick("\u9897\u7c92\u5ea6");
	}
	/**
	 * Unlike onRevertEdit, face mode is reset every time and the bitmap is not reloaded.
	 */
	@Override
	public void onEditCanceled() {
		hideSubmoduleFragment();
		renderController.resetDisplay();
		renderController.resetFaceMode();
		faceHotAreaView.showHotArea();
	}
	@Override
	public void onTeethWhitenClick() {
		Bundle args = createFragmentArgs(true, true);
		args.putString("TONES_FLAG", "SMOOTH,EYE_LIGHT,TEETH");
		showModule(TeethWhitenFragment.newInstance(glSurfaceView), args, false);
		reportAdvanceClick("\u7f8e\u767d\u7259\u9f7f");
	}
	@Override
	public void onReshapeClick() {
		reshape();
	}
	@Override
	public void onRelightClick() {
		Bundle args = createFragmentArgs(true, false);
		args.putString("TONES_FLAG", "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT");
		showModule(RelightFragment.newInstance(glSurfaceView), args, false);
		reportAdvanceClick("\u6253\u5149");
	}
	/**
	 * Checks run in this order: server quota, a detected face, then network. Each failure shows
	 * its own message and opens nothing.
	 */
	@Override
	public void onAiBeautyClick() {
		if (!AiQuota.isAvailable()) {
			ToastUtil.show(this, getString(R.string.server_not_work));
			return;
		}
		if (editController != null && editController.hasFace()) {
			if (!NetworkUtil.isNetworkAvailable(this)) {
				AlertDialogHelper.showNoNetwork(this);
				return;
			}
			openModuleFragmentWith(AiBeautyFragment.class, createFragmentArgs(true, true), false);
			reportAdvanceClick("AI\u7f8e\u989c");
		} else {
			ToastUtil.show(this, getString(R.string.need_face));
		}
	}
	@Override
	public void onNarrowNoseClick() {
		openModuleFragmentWith(NarrowNoseFragment.class,
				createFragmentArgs(true, true), false);
		reportAdvanceClick("\u7f29\u5c0f\u9f3b\u7ffc");
	}
	/**
	 * The restore flag is set before the fragment is removed. Face mode is reset only when a
	 * restore is needed, eye mode is off and face render is enabled. The bitmap is reloaded
	 * because the edit may have changed it.
	 */
	@Override
	public void onRevertEdit() {
		if (ControllerRegistry.getInstance().needRestore()) {
			ControllerRegistry.getInstance().setRestore(true);
		}
		hideSubmoduleFragment();
		renderController.resetDisplay();
		if (ControllerRegistry.getInstance().needRestore() && !eyeModeActive && AbTestHelper.isFaceRenderEnabled()) {
			renderController.resetFaceMode();
		}
		reloadBitmap();
		faceHotAreaView.showHotArea();
	}
	/**
	 * A visible catcher view blocks touches on the image underneath it.
	 */
	private void setCatchClickGone(boolean gone) {
		if (gone) {
			catchClickView.setVisibility(View.GONE);
		} else {
			catchClickView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Non-cancelable progress dialog handed to GoXiuxiuTask with the chosen index.
	 */
	private void startXiuxiuTask(int xiuxiuIndex) {
		CommonProgressDialog progress = new CommonProgressDialog.ProgressDialogBuilder(this).setCancelable(false).setCanceledOnTouchOutside(false).build();

		progress.show();

		TaskExecutor.execute(new GoXiuxiuTask(this, "Go2XiuxiuTask", progress, xiuxiuIndex));
	}
	/**
	 * Linear scan of the controller's edit steps; null or empty steps give false. editController
	 * must be non-null.
	 */
	private boolean hasEditType(int editType) {
		List<ImageStackModel> stack = editController.getEditSteps();
		if (stack == null || stack.isEmpty()) {
			return false;
		}
		for (int i = 0; i < stack.size(); i++) {
			if (stack.get(i).getEditType() == editType) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Clears the makeup "new" badge in prefs and on screen. No args are passed, so the fragment
	 * gets no statistics UUID or flag extras.
	 */
	final void openMakeupFragment() {
		AiSupportChecker.setMakeupNew(false);
		findViewById(R.id.iv_beauty_makeup_new_icon).setVisibility(
				View.GONE);
		showModule(BeautyMakeupFragment.newInstance(glSurfaceView), null, false);
	}
	/**
	 * Shows the popup and then clears the need-popup pref, so jumpToMeituPic next goes straight to
	 * the task when the app is installed and new enough.
	 */
	private void showXiuxiuPopup(int xiuxiuIndex) {
		GoXiuxiuPopup goXiuxiuPopup = new GoXiuxiuPopup(
				this,
				R.layout.go_xiuxiu_popup_window,
				1);
		goXiuxiuPopup.setOnActionListener(new XiuxiuPopupListener(this, xiuxiuIndex, goXiuxiuPopup));

		goXiuxiuPopup.show();
		AiSupportChecker.setNeedXiuxiuPopup(this, false);
	}
	/**
	 * runOnUiThread makes MosaicRunnable run on the main thread whichever thread calls the
	 * exit-face-mode callback.
	 */
	@Override
	public void onMosaicClick(String materialId) {
		reportEditClick("\u9a6c\u8d5b\u514b");
		renderController.exitFaceMode(() -> runOnUiThread(new MosaicRunnable(this, materialId)));
	}
	@Override
	public void onFrameClick(String framdId) {
		Bundle args = createFragmentArgs(false, false);
		args.putString("FRAME_ID", framdId);
		openModuleFragmentWith(FrameFragment.class, args, false);
		reportEditClick("\u8fb9\u6846");
	}
	/**
	 * Opens the help screen for the given page with a fade-in and no exit animation.
	 */
	@Override
	public void openHelpPage(int fromPage) {
		Intent intent = new Intent(this, BeautyHelpActivity.class);
		intent.putExtra("EXTRA_KEY_HELP_TYPE", fromPage);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, 0);
	}
	/**
	 * Every tool fragment gets the statistics UUID. For example, createFragmentArgs(true, false)
	 * turns seekbar tips on and the contrast view off.
	 */
	final Bundle createFragmentArgs(boolean isSelfieRefEnabled,
									boolean isContrastEnabled) {
		Bundle args = new Bundle();
		args.putString("IMAGE_STATISTICS_UUID", statisticsUuid);
		args.putBoolean("EXTRA_SUPPORT_SEEKBAR_TIPS_VIEW", isSelfieRefEnabled);
		args.putBoolean("EXTRA_SUPPORT_CONTRAST_VIEW", isContrastEnabled);
		return args;
	}
	/**
	 * The group argument is the material's own group number when its region hot sort is 0 or less
	 * and its number is not 500016; otherwise it is 1. For example, a hot sort of 3 gives 1.
	 */
	private void loadArMaterial(ArMaterial arMaterial) {
		MaterialLoader.downloadArMaterial(this, arMaterial,
				arMaterial.getRegionHotSort() <= 0 && arMaterial.getNumber() != 500016 ? arMaterial.getGroupNumber() : 1,
				TAG,
				new ArMaterialLoadCallback(this));
	}
	/**
	 * Indexes 10018 to 10020 are reported as clicks; other indexes are not. If the external
	 * package is installed at version 6902 or later, the task runs directly unless the popup is
	 * still needed. An older version gets the update dialog, and a missing app gets the popup.
	 */
	@Override
	public void jumpToMeituPic(int xiuxiuIndex) {
		switch (xiuxiuIndex) {
			case 10018:
				reportEditClick("\u6587\u5b57");
				break;
			case 10019:
				reportEditClick("\u8d34\u7eb8");
				break;
			case 10020:
				reportEditClick("\u8fb9\u6846");
				break;
			default:
				break;
		}
		if (DialogUtil
				.isAppInstalled(this, "com.mt.mtxx.mtxx")) {
			if (ActivityLauncher.isVersionAtLeast(this,
					"com.mt.mtxx.mtxx", 6902)) {
				if (!AiSupportChecker.needXiuxiuPopup(this)) {
					startXiuxiuTask(xiuxiuIndex);
				} else {
					showXiuxiuPopup(xiuxiuIndex);
				}
			} else {
				AlertDialogHelper.showDialog(
						this, null,
						getString(R.string.meitu_pic_low_version),
						getString(R.string.meitu_pic_update),
						getString(R.string.cancel),
						new MeituUpdateDialogListener(this));
			}
		} else {
			showXiuxiuPopup(xiuxiuIndex);
		}
	}
	/**
	 * Dismisses the waiting dialog and then opens the share page for the current savePicPath; the
	 * subscription check does not change this.
	 */
	final void saveAndShare(boolean needSave, boolean saveSuccessful) {
		dismissWaitingDialog();
		if (BillingPrefs.isSubscribed() || true) {
			showShareFragment(needSave, savePicPath, saveSuccessful, editController.getShareCallback());
		}
	}
	private void reportAdvanceClick(String funcName) {
		Map<String, String> params = new HashMap<>(4);
		params.put("\u9ad8\u7ea7\u7f8e\u989c\u5185\u529f\u80fd\u70b9\u51fb", funcName);
	}
	private void reportEditClick(String funcName) {
		Map<String, String> params = new HashMap<>(4);
		params.put("\u7f16\u8f91\u5185\u529f\u80fd\u70b9\u51fb", funcName);
	}
	/**
	 * The show count is raised after the dialog is shown, whatever the user picks.
	 */
	public void showScoreDialog(boolean showFreeStoreVisible,
									 boolean showWithoutAd) {
		new RatingDialog.Builder()
				.setIcon(R.drawable.score_dialog_icon)
				.setTitle(getString(R.string.new_score_title))
				.setContent(getString(R.string.new_score_content))
				.setListener(new ScoreDialogListener(this,
						showFreeStoreVisible, showWithoutAd))
				.build(this)
				.show();
		ScorePrefs.setShowCount(this, ScorePrefs.getShowCount(this) + 1);
	}
	private void loadBeautyMaterial(ArMaterial material) {
		MaterialDownloader.download(this, material,
				new BeautyMaterialDownloadCallback(this, material),
				false);
	}
	/**
	 * Joins the stored mosaic ids with commas and drops the trailing one, so ids a and b give
	 * "a,b". Nothing is built when there are no ids.
	 */
	private void reportMosaicUsage(boolean isBackUsed) {
		StringBuilder mosaicMaterialIds = new StringBuilder();
		for (String id : MosaicPrefs.getMaterialIds()) {
			mosaicMaterialIds.append(id);
			mosaicMaterialIds.append(",");
		}
		if (mosaicMaterialIds.length() > 0) {
			Map<String, String> map = new HashMap<>(8);
			map.put("\u7c7b\u578b", "\u9a6c\u8d5b\u514b");
			String mosaicIds = mosaicMaterialIds.delete(
					mosaicMaterialIds.length() - 1,
					mosaicMaterialIds.length()).toString();
			map.put("ID", mosaicIds);
			map.put("\u6765\u6e90", "\u4eba\u50cf\u7f8e\u989c");
		}
	}
	/**
	 * Works like showModuleWithFlags but adds the fragment to the multi-submodule container. The
	 * registry's selfie mode and display state are set before prepare so the fragment can read
	 * them there.
	 */
	private void showModuleFragment(BaseBeautyModuleFragment fragment,
									Bundle args, boolean isSelfieMode) {
		setCatchClickGone(false);
		clickEffectEnabled = false;
		hideBottomButtons();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		moduleFragment = fragment;
		if (args != null) {
			moduleFragment.setArguments(args);
		}
		ControllerRegistry.getInstance().setSelfieMode(isSelfieMode);
		ControllerRegistry.getInstance().setDisplayState(renderController.getDisplayState());
		moduleFragment.prepare();
		if (!moduleFragment.isAdded()) {
			ft.add(R.id.fl_beauty_multi_submodule, moduleFragment,
					SUBMODULE_PAGE_TAG);
			ft.commitAllowingStateLoss();
		}
		if (isSelfieMode) {
			if (AbTestHelper.isFaceRenderEnabled()) {
				renderController.enterFaceMode((MTGLSurfaceView.RenderCallback) null);
			}
		} else {
			renderController.exitFaceMode(null);
		}
	}
	/**
	 * The native stack is cleared first so no steps remain from an earlier image. An external
	 * intent with no usable image stops here, after getImagePathFromIntent has already called
	 * finish. The progress dialog is handed to InitDataTask. After recreation, the restored tool
	 * fragment is bound to the new GL surface and the share fragment is found again by tag.
	 */
	private void initData(Bundle savedState) {
		NativeStackManager.getInstance().clear();
		if (isExternalIntent()) {
			imagePath = getImagePathFromIntent();
			if (imagePath == null) {
				return;
			}
		}
		Debug.b("image", "mImagePath = " + imagePath);
		CommonProgressDialog progress = new CommonProgressDialog.ProgressDialogBuilder(this).setCancelable(false)
				.setTheme(R.style.waitingDialog).setCanceledOnTouchOutside(false).build();
		progress.show();
		webEntity = (WebEntity) getIntent().getSerializableExtra("KEY_WEB_ENTITY");
		if (webEntity != null) {
			WebEntityManager.getInstance().register(webEntity);
		}
		if (savedState != null) {
			moduleFragment = (BaseBeautyModuleFragment) getSupportFragmentManager().findFragmentByTag(SUBMODULE_PAGE_TAG);
			if (moduleFragment instanceof BaseOpenGLFragment) {
				((BaseOpenGLFragment) moduleFragment).setSurfaceView(glSurfaceView);
			}
			if (moduleFragment != null) {
				hideBottomButtons();
			}
			shareFragment = (BaseShareFragment) getSupportFragmentManager().findFragmentByTag("BaseShareFragment");
		}
		TaskExecutor.execute(new InitDataTask(this, "BeautifyInitDataTask", savedState, progress));
	}
	/**
	 * Thin entry used by the view model's AR-tab observer.
	 */
	final void selectArMaterial(ArMaterial material, int source) {
		openArEffect(material, source);
	}
	/**
	 * Area 0 only refreshes the tips. Any other area sets the click-tips count to 5 and stores the
	 * face index and points in the registry before the tool opens, so the tool can read them. The
	 * area name is then shown for 2 seconds.
	 */
	private void onFaceAreaClick(int faceIndex, @FaceHotAreaView.FaceArea int faceArea, float[] facePoints) {
		Debug.b("facearea", "onFaceAreaClick: index = " + faceIndex + "      faceArea" + faceArea);
		if (AiSupportChecker.isFaceAreaEnabled()) {
			renderController.onFaceAreaSelected(faceIndex, faceArea, facePoints);
		}
		if (faceArea != 0) {
			AiSupportChecker.setClickTipsCount(this, 5);
			boolean newSkin = AbTestHelper.isNewSkinEnabled();
			ControllerRegistry.getInstance().setSelectedFace(faceIndex);
			ControllerRegistry.getInstance().setFacePoints(facePoints);
			String areaName;
			switch (faceArea) {
				case 1:
					areaName = getString(newSkin ? R.string.skin_area
							: R.string.beauty_smooth);
					openSkinFragment();
					// The skin area sets eyeModeActive after opening, overriding any value the
					// skin path might leave.
					eyeModeActive = true;
					break;
				case 2:
					areaName = getString(newSkin ? R.string.eye_area
							: R.string.beauty_eyes);
					openEyeFragment();
					break;
				case 3:
					areaName = getString(newSkin ? R.string.cheekbones_area
							: R.string.beauty_contouring);
					eyeModeActive = false;
					openContouringFragment();
					break;
				case 4:
					areaName = getString(newSkin ? R.string.cheeks_area
							: R.string.slim);
					eyeModeActive = false;
					openSlimFragment();
					break;
				case 5:
					areaName = getString(newSkin ? R.string.nose_area
							: R.string.beauty_nose);
					eyeModeActive = false;
					openNarrowNoseFragment();
					break;
				case 6:
					areaName = getString(newSkin ? R.string.mouth_area
							: R.string.beauty_teeth_whiten);
					eyeModeActive = true;
					openTeethWhitenFragment();
					break;
				default:
					areaName = null;
					break;
			}
			clickWhereFunctionTip.setVisibility(View.VISIBLE);
			clickWhereFunctionTip.setText(areaName);
			// Pending hides are removed so a rapid second tap keeps the new name up for its full
			// 2000 ms.
			delayHandler.removeCallbacksAndMessages(null);
			if (clickWhereTips.getVisibility() == View.VISIBLE) {
				showClickTipAnimation(clickWhereTips, false);
			}
			delayHandler.postDelayed(() -> clickWhereFunctionTip.setVisibility(View.GONE), 2000L);
			hideFingerTips();
		} else {
			updateTipsVisibility();
		}
	}
	/**
	 * Any pending tip is removed first, so only the latest request can fire. An empty tag stops
	 * there, and show true posts showFuncTip after 1 second.
	 */
	private void delayShowFuncTip(String funcTag, boolean show) {
		mHandler.removeCallbacksAndMessages(null);
		if (TextUtils.isEmpty(funcTag)) {
			return;
		}
		if (show) {
			mHandler.postDelayed(() -> showFuncTip(funcTag), 1000L);
		}
	}
	private <T extends BaseBeautyModuleFragment> void openModuleFragment(Class<T> fragmentClass) {
		openModuleFragmentWith(fragmentClass, null, false);
	}
	/**
	 * A fragment already registered under the tag is reused as is, and its args are not replaced.
	 * Otherwise the class is created by reflection, which needs a public no-arg constructor. Any
	 * exception is only logged. Unlike showModuleWithFlags, this method uses replace and leaves
	 * the bottom buttons visible.
	 */
	private <T extends BaseBeautyModuleFragment> void openModuleFragmentWith(Class<T> fragmentClass, Bundle args, boolean isSelfieMode) {
		// the filter page may be reopened quickly, other pages are guarded against double clicks
		if (fragmentClass != BeautyFilterEffectsFragment.class && ClickGuard.isFastClick(300L)) {
			return;
		}
		setCatchClickGone(false);
		clickEffectEnabled = false;
		ControllerRegistry.getInstance().setSelfieMode(isSelfieMode);
		ControllerRegistry.getInstance().setDisplayState(renderController.getDisplayState());
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		try {
			moduleFragment = (BaseBeautyModuleFragment) fm.findFragmentByTag(SUBMODULE_PAGE_TAG);
			if (moduleFragment == null) {
				moduleFragment = fragmentClass.newInstance();
				if (args != null) {
					moduleFragment.setArguments(args);
				}
			}
			moduleFragment.prepare();
			if (!moduleFragment.isAdded()) {
				ft.replace(R.id.fl_beauty_submodule, moduleFragment,
						SUBMODULE_PAGE_TAG);
				ft.commitAllowingStateLoss();
			}
		} catch (Exception e) {
			Debug.c(e);
		}
		if (isSelfieMode && AbTestHelper.isFaceRenderEnabled()) {
			renderController.enterFaceMode((MTGLSurfaceView.RenderCallback) null);
		} else if (!isSelfieMode) {
			renderController.exitFaceMode(null);
		}
	}
	/**
	 * The album flag is true unless fromSource is 1 or 39; for example, 0 gives true.
	 */
	private void showModule(BaseBeautyModuleFragment fragment, Bundle args, boolean isSelfieMode) {
		int from = fromSource;
		showModuleWithFlags(fragment, args, from != FROM_SAVE_SHARE_PAGE && from != FROM_CONFIRM_PAGE, isSelfieMode);
	}
	/**
	 * Hides the bottom buttons and adds the given fragment instance to the submodule container.
	 * Face mode is entered only for selfie mode with face render enabled; non-selfie tools leave
	 * it.
	 */
	private void showModuleWithFlags(BaseBeautyModuleFragment fragment, Bundle args, boolean isFromAlbum, boolean isSelfieMode) {
		setCatchClickGone(false);
		clickEffectEnabled = false;
		hideBottomButtons();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		moduleFragment = fragment;
		if (args != null) {
			moduleFragment.setArguments(args);
		}
		ControllerRegistry.getInstance().setSelfieMode(isSelfieMode);
		ControllerRegistry.getInstance().setDisplayState(renderController.getDisplayState());
		moduleFragment.prepare();
		if (!moduleFragment.isAdded()) {
			ft.add(R.id.fl_beauty_submodule, moduleFragment,
					SUBMODULE_PAGE_TAG);
			ft.commitAllowingStateLoss();
		}
		if (isSelfieMode && AbTestHelper.isFaceRenderEnabled()) {
			renderController.enterFaceMode((MTGLSurfaceView.RenderCallback) null);
		} else if (!isSelfieMode) {
			renderController.exitFaceMode(null);
		}
	}
	/**
	 * isSharing is set first so clicks are blocked at once. A share fragment found by tag is
	 * reused and keeps its earlier args, while the callback is set on every call. replace removes
	 * whatever else is in the submodule container. The web entity is passed only when it has not
	 * been pushed.
	 */
	private void showShareFragment(boolean needSave, String savePath, boolean saveSuccessful, ShareResultCallback shareCallback) {
		isSharing = true;
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		shareFragment = (BaseShareFragment) fm.findFragmentByTag("BaseShareFragment");
		if (shareFragment == null) {
			Bundle args = new Bundle();
			args.putInt("EXTRA_SHARE_PIC_FROM", 3);
			args.putInt("EXTRA_BEAUTY_MAIN_FROM", fromSource);
			args.putBoolean("EXTRA_NEED_SAVE_PIC", needSave);
			args.putString("EXTRA_SAVE_PIC_PATH", savePath);
			args.putParcelable("EXTRA_SAVE_PIC_PATH_URI", savePicUri);
			args.putString("EXTRA_SAVE_PIC_ORG_PATH", imagePath);
			args.putBoolean("EXTRA_SAVE_PIC_SUCCESSFUL", saveSuccessful);
			WebEntity entity = this.webEntity;
			if (entity != null && !entity.isHasPush()) {
				args.putSerializable("KEY_WEB_ENTITY", this.webEntity);
			}
			args.putString("IMAGE_STATISTICS_UUID", statisticsUuid);
			shareFragment = ImageShareNewFragment.newInstance(args);
		}
		shareFragment.setShareCallback(shareCallback);
		if (!shareFragment.isAdded()) {
			ft.replace(R.id.fl_beauty_submodule, shareFragment,
					"BaseShareFragment");
			ft.commitAllowingStateLoss();
		}
		shareMaskView.setVisibility(View.VISIBLE);
	}
	/**
	 * Opens the AR tool with seekbar tips on and the contrast view off, passing the controller's
	 * AR face and image parameters, so editController must be non-null.
	 */
	private void openArEffect(ArMaterial material, int source) {
		Bundle args = createFragmentArgs(true, false);
		ArEffectData effectData = new ArEffectData();
		effectData.setMaterial(material);
		effectData.setSource(source);
		showModule(AREffectFragment.newInstance(glSurfaceView, editController.getArFaceParam(), editController.getArImageParam(), effectData), args, false);
		if (!BillingPrefs.isSubscribed()) {
			getString(R.string.ar_unlock_ad_id);
		}
		getString(R.string.mopub_reward_video_id);
	}
	/**
	 * Overwrites the file at path with the URI's content in 8192-byte chunks. A null URI gives
	 * false. After an exception, the result is false.
	 */
	public static boolean copyUriToFile(Context context, Uri uri, String path) {
		// Everything from opening the stream to closing it is inside the try; any exception leaves
		// the result false.
		if (uri == null) {
			return false;
		}
		File file = null;
		FileOutputStream fileStream = null;
		BufferedOutputStream outputStream = null;
		InputStream inputStream = null;
		boolean result = false;
		try {
			file = new File(path);
			inputStream = context.getContentResolver().openInputStream(uri);
			byte[] buffer = new byte[8192];
			// Opened with append false, so an existing file at the path is overwritten rather than
			// extended.
			fileStream = new FileOutputStream(file, false);
			outputStream = new BufferedOutputStream(fileStream);
			BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
			int read;
			while ((read = bufferedInput.read(buffer, 0, buffer.length)) != -1) {
				outputStream.write(buffer, 0, read);
			}
			outputStream.flush();
			outputStream.close();
			bufferedInput.close();
			inputStream.close();
			fileStream.close();
			// Success is judged by the file existing after all streams are closed.
			result = file.exists();
		} catch (Exception e) {
			Debug.c(e);
			result = false;
		} finally {
			// The finally block closes the streams again so they are released even when the copy
			// throws partway through.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					Debug.c(e);
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					Debug.c(e);
				}
			}
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
					Debug.c(e);
				}
			}
		}
		return result;
	}
	/**
	 * Type 1 anywhere wins and stops the loop. Type 2 sets state 2 and keeps going, and a later
	 * type 0 changes it to 3. So the types [2, 0] give 3, [0, 2] give 2 and [0, 1, 2] give 1. With
	 * no filter steps the state stays 0 and the last value is written.
	 */
	private void addFilterRecommendTag(Map<String, String> params) {
		ImageStack imageStack = editController.getImageStack();
		if (imageStack == null) {
			return;
		}
		List<ImageStackModel> analyticsStepQueue = imageStack.getAnalyticsStepQueue();
		if (analyticsStepQueue == null || analyticsStepQueue.isEmpty()) {
			return;
		}
		int recommendState = 0;
		for (ImageStackModel model : analyticsStepQueue) {
			if (model == null || model.getFilterEntity() == null) {
				continue;
			}
			if (model.getFilterEntity().getRecommendType() == 1) {
				recommendState = 1;
				break;
			}
			if (model.getFilterEntity().getRecommendType() == 2) {
				recommendState = 2;
				continue;
			}
			if (model.getFilterEntity().getRecommendType() == 0) {
				recommendState = 3;
			}
		}
		if (recommendState == 1) {
			params.put("\u662f\u5426\u7528\u63a8\u8350\u6ee4\u955c",
					"\u4f7f\u7528\u4e2a\u4eba\u63a8\u8350\u6ee4\u955c");
			return;
		}
		if (recommendState == 2) {
			params.put("\u662f\u5426\u7528\u63a8\u8350\u6ee4\u955c",
					"\u4f7f\u7528\u5730\u533a\u63a8\u8350\u6ee4\u955c");
			return;
		}
		if (recommendState == 3) {
			params.put("\u662f\u5426\u7528\u63a8\u8350\u6ee4\u955c", "\u4f7f\u7528\u5176\u4ed6\u6ee4\u955c");
			return;
		}
		params.put("\u662f\u5426\u7528\u63a8\u8350\u6ee4\u955c", "\u4e0d\u4f7f\u7528\u6ee4\u955c");
	}
	/**
	 * The map is keyed by edit type, so a later step of the same type replaces an earlier one. The
	 * flags string lists 16 label:flag pairs, each followed by a comma, and the final comma is cut
	 * off by substring. For example, a stack with types 19 and 36 sets only the first and last
	 * flags to 1. The filter id comes from the last type-34 step.
	 */
	private void addBeautyFeatureTags(Map<String, String> params, List<ImageStackModel> stack) {
		Map<Integer, ImageStackModel> modelsByType = new HashMap<>(16);
		if (stack != null && !stack.isEmpty()) {
			for (ImageStackModel model : stack) {
				modelsByType.put(model.getEditType(), model);
			}
		}
		StringBuilder builder = new StringBuilder();
		builder.append("\u7f8e\u989c:").append(modelsByType.containsKey(19) ? "1" : "0").append(",");
		builder.append("\u7626\u8138:").append(modelsByType.containsKey(23) ? "1" : "0").append(",");
		builder.append("\u80a4\u8272:").append(modelsByType.containsKey(21) ? "1" : "0").append(",");
		builder.append("\u6253\u5149:").append(modelsByType.containsKey(35) ? "1" : "0").append(",");
		builder.append("\u91cd\u5851:").append(modelsByType.containsKey(32) ? "1" : "0").append(",");
		builder.append("\u78e8\u76ae:").append(modelsByType.containsKey(20) ? "1" : "0").append(",");
		builder.append("\u53bb\u76b1:").append(modelsByType.containsKey(31) ? "1" : "0").append(",");
		builder.append("\u773c\u775b:").append(modelsByType.containsKey(26) ? "1" : "0").append(",");
		builder.append("\u795b\u75d8:").append(modelsByType.containsKey(22) ? "1" : "0").append(",");
		builder.append("\u4e94\u5b98:").append(modelsByType.containsKey(24) ? "1" : "0").append(",");
		builder.append("\u9f3b\u7ffc:").append(modelsByType.containsKey(30) ? "1" : "0").append(",");
		builder.append("\u4eae\u773c:").append(modelsByType.containsKey(27) ? "1" : "0").append(",");
		builder.append("\u9ed1\u773c:").append(modelsByType.containsKey(28) ? "1" : "0").append(",");
		builder.append("\u589e\u9ad8:").append(modelsByType.containsKey(25) ? "1" : "0").append(",");
		builder.append("\u7f8e\u7259:").append(modelsByType.containsKey(29) ? "1" : "0").append(",");
		builder.append("ai\u7f8e\u989c:").append(modelsByType.containsKey(36) ? "1" : "0").append(",");
		String features = builder.toString();
		params.put("\u662f\u5426\u4f7f\u7528\u7f8e\u989c\u529f\u80fd", features.substring(0, features.length() - 1));
		ImageStackModel filterModel;
		String filterId;
		if (modelsByType.containsKey(34) && (filterModel = modelsByType.get(34)) != null && filterModel.getFilterEntity() != null) {
			filterId = String.valueOf(filterModel.getFilterEntity().getFilterId());
		} else {
			filterId = "\u65e0";
		}
		params.put("\u6ee4\u955cID", filterId);
	}
	/**
	 * Same scan as hasEditType, but over a list passed in, so it also works without the
	 * controller; null or empty gives false.
	 */
	private boolean listHasEditType(List<ImageStackModel> stack, int editType) {
		if (stack != null && !stack.isEmpty()) {
			for (int i = 0; i < stack.size(); i++) {
				if (stack.get(i).getEditType() == editType) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Runs on the main thread. Only the relight materials item is handled: state 3 marks the
	 * relight material ready, and state 2 shows a failure toast only while the relight tool is
	 * visible.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMaterialDownloadEvent(MaterialDownloadManager.DownloadEvent event) {
		if (event.getItem().getName().equals(getString(R.string.relight_online_materials))) {
			if (event.getItem().getState() == 3) {
				AiSupportChecker.setRelightMaterialReady(this, true);
			} else if (event.getItem().getState() == 2 && isRelightVisible()) {
				ToastUtil.show(this, R.string.download_failed);
			}
		}
	}
	/**
	 * addRule with 0 removes the centre rule and 1 sets it. The label is made visible in both
	 * branches.
	 */
	private void adjustButtonLayout(View view, TextView label, boolean showLabel) {
		if (showLabel) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
			view.setLayoutParams(layoutParams);
			label.setVisibility(View.VISIBLE);
		} else {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
			view.setLayoutParams(layoutParams);
			label.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Visibility is always set on clickWhereTips, while alpha animates the view passed in; every
	 * caller passes clickWhereTips. Showing again while the set runs does not restart it. Hiding
	 * cancels the set, resets alpha to 1 and marks the tip hidden.
	 */
	private void showClickTipAnimation(View view, boolean show) {
		if (show) {
			clickWhereTips.setVisibility(View.VISIBLE);
			if (tipAnimatorSet != null && tipAnimatorSet.isRunning()) {
				return;
			}
			tipAnimatorSet = new AnimatorSet();
			ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F}).setDuration(200L);
			ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F}).setDuration(200L);
			// Timing: the fade-in runs from 0 to 200 ms, and the fade-out starts once both the
			// fade-in and the 3800 ms delay are done. So it runs from 3800 to 4000 ms.
			tipAnimatorSet.play(fadeOut).after(3800L).after(fadeIn);
			tipAnimatorSet.addListener(new TipAnimatorListener(this));
			tipAnimatorSet.start();
		} else {
			if (tipAnimatorSet != null) {
				tipAnimatorSet.cancel();
			}
			clickWhereTips.setAlpha(1.0F);
			clickWhereTips.setVisibility(View.GONE);
			tipsHidden = true;
		}
	}
	/**
	 * Does nothing while the click effect is off. The view's top-left margin is the touch point
	 * minus 37.5 dp on each axis; at density 2 that is 75 px, so a touch at (300, 500) puts the
	 * corner at (225, 425). The first use loads the composition from assets asynchronously and
	 * plays it once loaded; later taps replay it.
	 */
	private void showClickAnimation(float x, float y) {
		if (!clickEffectEnabled) {
			return;
		}
		float offset = DeviceUtil.dpToPx(37.5F);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clickAnimView.getLayoutParams();
		layoutParams.leftMargin = (int) (x - offset);
		layoutParams.topMargin = (int) (y - offset);
		clickAnimView.setLayoutParams(layoutParams);
		clickAnimView.setVisibility(View.VISIBLE);
		if (clickAnimView.getComposition() == null) {
			com.airbnb.lottie.LottieTask<com.airbnb.lottie.LottieComposition> compositionTask = com.airbnb.lottie.LottieCompositionFactory.fromAsset(BaseApplication.getApplication(),
					"lottie/dntn_lottie/dntn_click_point.json");
			clickAnimView.addAnimatorListener(new ClickAnimatorListener(this));
			compositionTask.addListener((LottieListener<com.airbnb.lottie.LottieComposition>) composition -> {
				clickAnimView.setComposition(composition);
				clickAnimView.playAnimation();
				clickAnimView.setRepeatCount(0);
			});
		} else {
			clickAnimView.playAnimation();
		}
	}
	private void releaseFaceTips() {
	}
	private void resetShareState() {
	}
	final void notifyInitFinished() {
	}
	private void clearFilterState() {
	}
	private void refreshEntryIcons() {
	}
	private static void showFuncTip(String funcTag) {
	}
	private void handleResultCode(int requestCode) {
	}

	/**
	 * Shows the original picture while the button is held and the edited one on release or cancel.
	 * Returning false leaves the touch unconsumed, so the button still gets its own touch
	 * handling.
	 */
	private final class ContrastTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			// pressing shows the original picture, releasing shows the edited one
			if (action == MotionEvent.ACTION_DOWN) {
				MainActivityBeauty.this.renderController.showOriginal();
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				MainActivityBeauty.this.renderController.showEdited();
			}
			return false;
		}
	}
}
