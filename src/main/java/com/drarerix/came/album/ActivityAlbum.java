/*
 * Hosts a photo-picking screen. After a storage permission check it places an image grid fragment,
 * a bucket (folder) list that slides down over it, an empty-state fragment and a preview pane, and
 * routes each picked image to a beauty editor or to a capture preview depending on how it was
 * launched. Five view models drive it: the activity observes their LiveData events and reacts with
 * fragment transactions, dialogs and toasts, while user actions call back into those view models.
 * albumState records which view is up (0 for the open bucket list, STATE_BUCKET_LIST,
 * STATE_EMPTY), and the onCreate bundle waits in savedBundle until permission allows restoreState
 * to use it.
 */
package com.drarerix.came.album;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrovio.camera.beauty.SelfieDataManager;
import com.elrovio.camera.beauty.MovieActivity;
import com.elrovio.camera.beauty.SelfieConfirmActivity;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.meitu.library.util.display.DisplayUtil;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.album.provider.BucketInfo;
import com.drarerix.came.album.provider.ImageInfo;
import com.drarerix.came.album.provider.MediaStoreHelper;
import com.drarerix.came.album.viewmodel.AlbumAppWallViewModel;
import com.drarerix.came.album.viewmodel.ImageAlbumViewModel;
import com.drarerix.came.album.viewmodel.ImageEditViewModel;
import com.drarerix.came.album.viewmodel.ImageInfoViewModel;
import com.drarerix.came.album.viewmodel.ImagePermissionViewModel;
import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.util.ActivityUtil;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.ProgressDialogUtils;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntityManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ReservedStub;

import app.common.prefs.AlbumTipPrefs;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to clicks on the back button, the bucket overlay and the app-wall icon, and to callbacks
 * from the bucket list and the image grid fragments.
 */
public class ActivityAlbum extends BaseActivity implements View.OnClickListener, BucketFragment.Listener, ImageAlbumFragment.ImageSelectListener{
	private static final String TAG = "ActivityAlbum";

	/**
	 * Overlay holding the bucket list. showBucketFragment makes it visible and markActivityCalled
	 * hides it 300 ms later; a tap on it unchecks the title, which closes the list.
	 */
	FrameLayout albumSelector;

	private ImageButton backButton;

	private ImageView appWallView;

	/**
	 * Its checked state mirrors whether the bucket list is open: checking calls
	 * showBucketFragment, unchecking calls onBucketListClosed and markActivityCalled. Its text is
	 * the current bucket's dir name.
	 */
	private CheckBox cbAlbumTitle;

	LinearLayout tipLayout;

	/**
	 * Both keys are written in onSaveInstanceState; restoreState uses the presence of this one to
	 * choose between restoring and a fresh start.
	 */
	private static final String ALBUM_STATE_KEY = "EXTRA_ALBUM_STATE";
	private static final String BUCKET_INFO_KEY = "BUCKET_INFO";
	/**
	 * Read in parseIntent with FROM_HOME as the default, so an intent without this extra behaves
	 * like FROM_HOME, not FROM_DEFAULT.
	 */
	public static final String EXTRA_FROM = "extra_from";
	public static final String EXTRA_ENTER_WAY = "extra_enter_way";
	public static final int FROM_DEFAULT = 0;
	public static final int FROM_HOME = 1; //进入相册编辑本地照片
	public static final int FROM_CAPTURE = 2; //进入相册编辑本镜头拍得照片
	/**
	 * Value of albumState while the empty fragment is up; showEmptyFragment returns early in this
	 * state, so it commits at most once until the state changes.
	 */
	public static final int STATE_EMPTY = 3;
	public static final int REQUEST_STORAGE_PERMISSION = 7;
	/**
	 * Request code for the storage request; onRequestPermissionsResult forwards only this code to
	 * permissionViewModel.
	 */
	public static final int COMMON_PERMISSION = 1;

	private WebEntity webEntity;

	private ImagePermissionViewModel permissionViewModel;
	private ImageInfoViewModel imageInfoViewModel;
	private ImageEditViewModel imageEditViewModel;
	private ImageAlbumViewModel imageAlbumViewModel;
	private AlbumAppWallViewModel albumAppWallViewModel;

	private BucketFragment bucketFragment = null;
	private ImageAlbumFragment imageAlbumFragment = null;
	private ImageEmptyFragment emptyFragment;
	private AlbumPreviewFragment previewFragment;

	private CameraParamsModel cameraParamsModel;
	private FilterParamsModel filterParamsModel;

	/**
	 * Holds the onCreate bundle from checkStoragePermission until a grant arrives; it is set back
	 * to null after a restore, so a later restore call takes the fresh-start path.
	 */
	private Bundle savedBundle = null;
	public static final int STATE_BUCKET_LIST = 1;

	/**
	 * 0 while the bucket list is open (set by showBucketFragment), STATE_BUCKET_LIST once it
	 * closes, STATE_EMPTY with the empty fragment; onKeyDown and onResume read it.
	 */
	private int albumState = STATE_BUCKET_LIST;

	/**
	 * Created with the activity, so its delayed tasks (hiding the tip and the selector) run on the
	 * main thread.
	 */
	private Handler mHandler = new Handler();

	private Dialog loadingDialog;
	protected int fromType;

	/**
	 * Set in onCreate and read by getElapsedTimeRange.
	 */
	private long startTime = 0;

	private int enterWay = 1;

	/**
	 * Back path shared by the back button and the back key. A visible preview is only hidden and
	 * the activity stays. Otherwise the activity finishes; unless launched from capture,
	 * ActivityHome is started with CLEAR_TOP and SINGLE_TOP so an existing home instance is
	 * brought forward and the activities above it are cleared, and the material manager and selfie
	 * data are reset.
	 */
	private void exitAlbum() {
		if (previewFragment != null && previewFragment.isAdded() && !previewFragment.isHidden()) {
			hidePreviewFragment();
		} else {

			hideOptions();
			finish();

			if (!isFromCapture()) {

				Intent intent = new Intent();
				intent.setClass(this, ActivityHome.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);

				MaterialManager.getInstance(this).release();
				SelfieDataManager.getInstance(false).clear();
			}
			ActivityUtil.overrideExitTransition(this);
		}
	}

	/**
	 * Whole seconds since startTime: the float division is cast to long, which drops the fraction.
	 * For example 3700 ms gives 3.7f, then 3, which falls in "2-4s"; exactly 2000 ms gives 2,
	 * which is in "0-2s" because upper bounds are inclusive. Under one second gives 0, which fails
	 * elapsed > 0 and lands in the last label, as does anything over 10.
	 */
	private String getElapsedTimeRange() {
		long elapsed = (long) ((System.currentTimeMillis() - startTime) / 1000f);
		if (elapsed > 0 && elapsed <= 2) {
			return "0-2s";
		} else if (elapsed > 2 && elapsed <= 4) {
			return "2-4s";
		} else if (elapsed > 4 && elapsed <= 6) {
			return "4-6s";
		} else if (elapsed > 6 && elapsed <= 8) {
			return "6-8s";
		} else if (elapsed > 8 && elapsed <= 10) {
			return "8-10s";
		} else {
			return "10以上";
		}
	}

	/**
	 * Hides rather than removes, so the previewFragment field stays attached and
	 * showPreviewFragment can reuse it with show(). commitAllowingStateLoss lets this run even
	 * after state was saved.
	 */
	private void hidePreviewFragment() {
		if (previewFragment != null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.hide(previewFragment);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Called at the end of onCreate. After recreation the fragment manager can bring back a
	 * preview fragment under this tag while the field is still null; removing it makes the next
	 * showPreviewFragment build a new one with its listener set. The local variable shadows the
	 * field, which is left untouched.
	 */
	private void removePreviewFragment() {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		AlbumPreviewFragment previewFragment = (AlbumPreviewFragment) getSupportFragmentManager().findFragmentByTag("AlbumPreviewFragment");
		if (previewFragment != null && previewFragment.isAdded()) {
			fragmentTransaction.remove(previewFragment);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	/**
	 * The visibility LiveData toggles the app-wall icon. Adding the view model as a lifecycle
	 * observer lets it follow this activity's lifecycle.
	 */
	private void initAppWallViewModel() {
		albumAppWallViewModel = ViewModelProviders.of(this).get(AlbumAppWallViewModel.class);
		albumAppWallViewModel.getAppWallVisible().observe(this
				, aBoolean -> appWallView.setVisibility(aBoolean ? View.VISIBLE : View.GONE));
		getLifecycle().addObserver(albumAppWallViewModel);
	}

	/**
	 * Maps each album event to a handler. On an image change, the preview is refreshed only while
	 * it is visible, then the image list of the current bucket is reloaded.
	 */
	private void observeImageAlbumViewModel() {
		imageAlbumViewModel.getLoadEvent().observe(this, aBoolean -> loadImageInfos());
		imageAlbumViewModel.getRefreshEvent().observe(this, aBoolean -> reloadImageAlbum());
		imageAlbumViewModel.getPermissionResult().observe(this, aBoolean -> initAppWall(aBoolean));
		imageAlbumViewModel.getSelfieConfirmEvent().observe(this, model -> jumpToSelfieConfirm(model));
		imageAlbumViewModel.getFinishEvent().observe(this, aBoolean -> finish());
		imageAlbumViewModel.getMovieEvent().observe(this, selfiePhotoData -> jumpToMovie(selfiePhotoData));
		imageAlbumViewModel.getImageChangedEvent().observe(this, aBoolean -> {
			if (previewFragment != null && previewFragment.isAdded() && !previewFragment.isHidden()) {
				previewFragment.refresh();
			}
			imageInfoViewModel.loadImageInfos();
		});
	}

	/**
	 * Failure events toast or alert and dismiss the loading dialog. A valid pick goes through
	 * onImageClicked. A bad aspect ratio opens a confirm dialog whose OK continues with the same
	 * image anyway.
	 */
	private void observeImageEditViewModel() {
		imageEditViewModel.pathMissingEvent().observe(this, aBoolean -> onImageBad());
		imageEditViewModel.decodeFailedEvent().observe(this, aBoolean -> onImageDamaged());
		imageEditViewModel.thumbnailFailedEvent().observe(this, aBoolean -> onImageEditBad());
		imageEditViewModel.selectedImageEvent().observe(this, imageInfo -> onImageClicked(imageInfo));
		imageEditViewModel.invalidRatioEvent().observe(this, imageInfo -> showAspectRatioError(imageInfo));
		imageEditViewModel.permissionDeniedEvent().observe(this, aBoolean -> showStorageTip(aBoolean));
		imageEditViewModel.loadingState().observe(this, aBoolean -> setLoadingVisible(aBoolean));
	}

	/**
	 * Must run after initViews, because it may change backButton's icon. The web entity registered
	 * here is unregistered in onDestroy.
	 */
	private void parseIntent() {
		Intent intent = getIntent();
		webEntity = (WebEntity) intent.getSerializableExtra("KEY_WEB_ENTITY");
		if (webEntity != null) {
			WebEntityManager.getInstance().register(webEntity);
		}

		fromType = intent.getIntExtra(EXTRA_FROM, FROM_HOME);

		// The part after the last File.separator is compared with two fixed values; for example, a
		// data string ending in "/a/b" gives "b". A match forces fromType to FROM_HOME whatever
		// the extra said.
		String host = intent.getDataString();
		if (null != host) {
			String parm = host.substring(host.lastIndexOf(File.separator) + 1);
			if (!TextUtils.isEmpty(parm) && ("meiyan".equals(parm)
					|| "magic".equals(parm))) {
				fromType = FROM_HOME;
			}
		}

		if (isFromCapture()) {
		    backButton.setImageResource(R.drawable.ic_top_back);
		}
	}

	/**
	 * Buckets and images arrive as separate streams. A change of current bucket goes to the
	 * one-argument onBucketSelected, which updates the title and reloads images.
	 */
	private void observeImageInfoViewModel() {
		imageInfoViewModel.getMessageEvent().observe(this, integer -> showMessage(integer));
		imageInfoViewModel.getEmptyEvent().observe(this, aBoolean -> onEmptyBuckets());
		imageInfoViewModel.getCurrentBucket().observe(this, bucketInfo -> onBucketSelected(bucketInfo));
		imageInfoViewModel.getBucketInfos().observe(this, bucketInfos -> updateBucketList(bucketInfos));
		imageInfoViewModel.getLoadResult().observe(this, aBoolean -> onImageLoadResult(aBoolean));
		imageInfoViewModel.getImageInfos().observe(this, imageInfos -> updateImageList(imageInfos));
		imageInfoViewModel.getLoadingEvent().observe(this, aBoolean -> showLoadingDialog());
	}

    /**
     * Needs setContentView first. Every listener set here routes into onClick or onBucketSwitch.
     */
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.ibtn_back);
        backButton.setOnClickListener(this);
        appWallView = (ImageView) findViewById(R.id.iv_album_app_wall);
        appWallView.setOnClickListener(this);
        cbAlbumTitle = (CheckBox) findViewById(R.id.cb_album_title);
        cbAlbumTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onBucketSwitch(isChecked);
            }
        });
        albumSelector = (FrameLayout) findViewById(R.id.album_selector);
        albumSelector.setOnClickListener(this);
        tipLayout = (LinearLayout) findViewById(R.id.ll_album_bucket_tip);
    }

    private boolean isFromCapture() {
        return fromType == FROM_CAPTURE;
    }

    private void onEmptyBuckets() {
        Debug.b("AlbumDebug", "loadBucketInfos infos.isEmpty()");
        showEmptyFragment();
    }

    /**
     * Requests bucket infos, not image infos; image lists are requested from onBucketInfoChanged
     * once a current bucket is reported.
     */
    private void loadImageInfos() {
        imageInfoViewModel.loadBucketInfos();
    }

	/**
	 * For request codes 200 and 300 the album always finishes, including on cancel. The result is
	 * passed on to this activity's caller only when it is OK and carries data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 200 || requestCode == 300) {
			if (resultCode == RESULT_OK && data != null) {
				setResult(RESULT_OK, data);
			}
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Drops a click that follows the previous one within 500 ms, so a double tap cannot run
		// exitAlbum twice.
		if (ClickGuard.isFastClick(500L)) {
			return;
		}
		switch (v.getId()) {
		case R.id.ibtn_back: {
			exitAlbum();
			break;
		}

		case R.id.album_selector: {
			// A tap on the overlay outside the list unchecks the title, which fires
			// onBucketSwitch(false) and closes the list.
			cbAlbumTitle.setChecked(false);
			break;
		}

            case R.id.iv_album_app_wall: {
                showAppWall();
                break;
            }

        }
	}

	private void showAppWall() {
		albumAppWallViewModel.openAppWall();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "ActivityAlbum onCreate----------");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_main);
        initViews();
        parseIntent();
        if (isFromCapture()) {
            cameraParamsModel = (CameraParamsModel) getIntent().getSerializableExtra("EXTRA_CAMERA_PARAMS_MODEL");
            filterParamsModel = (FilterParamsModel) getIntent().getSerializableExtra("EXTRA_FILTER_PARAMS_MODEL");
        }
		enterWay = getIntent().getIntExtra(EXTRA_ENTER_WAY, 1);

        // LiveData observers registered during onCreate get values only once the activity is
        // started, so startTime and the preview cleanup below are done before any handler runs.
        initViewModels(savedInstanceState);

		startTime = System.currentTimeMillis();

		removePreviewFragment();
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "ActivityAlbum onDestroy----------");
		if (webEntity != null) {
			WebEntityManager.getInstance().unregister(webEntity);
		}
		boolean showing = loadingDialog != null && loadingDialog.isShowing();
		if (showing) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (albumState == 0) {
				cbAlbumTitle.setChecked(false);
			} else {
				exitAlbum();
			}
		}

		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		imageAlbumViewModel.onPause(fromType);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == COMMON_PERMISSION) {
			permissionViewModel.onRequestPermissionsResult(this, permissions, grantResults);
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// cameraParamsModel is null unless launched from capture.
		imageAlbumViewModel.onResume(albumState, fromType, cameraParamsModel);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// State is written only when a current bucket is known. The bucket is cast to
		// Serializable, so BucketInfo must implement it or this throws ClassCastException.
		if (imageInfoViewModel != null
				&& imageInfoViewModel.getCurrentBucket() != null
				&& imageInfoViewModel.getCurrentBucket().getValue() != null) {
			outState.putInt(ALBUM_STATE_KEY, albumState);
			outState.putSerializable(BUCKET_INFO_KEY, (Serializable) imageInfoViewModel.getCurrentBucket().getValue());
			super.onSaveInstanceState(outState);
			Log.d(TAG, "onSaveInstanceState");
		}
	}

	private void onImageBad() {

		ToastUtil.show(this, R.string.image_bad);
        boolean showing = loadingDialog != null && loadingDialog.isShowing();
        if (showing) {
            loadingDialog.dismiss();
        }
	}

	/**
	 * OK on the confirm dialog continues with onImageChosen for the same image.
	 */
	private void showAspectRatioError(ImageInfo imageInfo) {
		showErrorDialog(imageInfo, getString(R.string.toast_image_aspect_ratio_too_big));
	}

	@Override
	public void onBucketSelected(int backIndex, BucketInfo bucketInfo) {
		if (isFinishing()) {
			return;
		}

		imageInfoViewModel.setCurrentBucket(bucketInfo);
		imageInfoViewModel.saveBucket(bucketInfo);
		clearState();
		markActivityCalled();
	}

	/**
	 * Runs on the permission-granted event with the bundle kept by checkStoragePermission.
	 */
	private void restoreSavedBundle() {
		restoreState(savedBundle);
		savedBundle = null;
	}

	@Override
	public void onImageSelected(ImageInfo imageInfo, int position) {
		if (fromType == FROM_CAPTURE) {

		}

		loadImageInfo(imageInfo);
	}

	/**
	 * The alert is shown only if the loading dialog was showing at that moment; otherwise the
	 * event does nothing.
	 */
	private void onImageDamaged() {
		boolean showing = loadingDialog != null && loadingDialog.isShowing();
		if (showing) {
			loadingDialog.dismiss();
			AlertDialogHelper.showAlert(ActivityAlbum.this
					, getString(R.string.toast_image_damaged_please_choose_again)
					, () -> {});
		}
	}

	private void onImageEditBad() {
		ToastUtil.show(this, R.string.image_bad);
		boolean showing = loadingDialog != null && loadingDialog.isShowing();
		if (showing) {
            loadingDialog.dismiss();
        }
	}

	/**
	 * Creates the dialog lazily and reuses it. It is not shown while finishing or when it is
	 * already up.
	 */
	private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtils.createLoadingDialog(ActivityAlbum.this,
                    getString(R.string.toast_please_later), false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
	}

	private void onStoragePermissionDenied() {
		DialogUtil.showPermissionDeniedDialog(this);
	}

	/**
	 * Reacts to the view model's guide event by opening the storage settings dialog.
	 */
	private void onStoragePermissionGranted() {
		DialogUtil.showStorageSettingDialog(this);
	}

	/**
	 * Shows once: the preference is turned off before the tip appears, so later bucket selections
	 * skip it. The tip slides down by 20% of its own height and back every 500 ms, for example 20
	 * px for a 100 px layout, until the handler hides it and clears the animation after 3000 ms.
	 */
	private void showTipAnimation() {
		if (AlbumTipPrefs.shouldShowBucketTip(ActivityAlbum.this)) {
			AlbumTipPrefs.setShowBucketTip(ActivityAlbum.this, false);
			tipLayout.setVisibility(View.VISIBLE);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.2f);
			translateAnimation.setRepeatMode(Animation.REVERSE);
			translateAnimation.setRepeatCount(Animation.INFINITE);
			translateAnimation.setDuration(500);

			mHandler.postDelayed(() -> {
                tipLayout.setVisibility(View.GONE);
                tipLayout.clearAnimation();
            }, 3000);

			tipLayout.startAnimation(translateAnimation);
		}

	}

	/**
	 * Reloads the image list for the view model's current bucket. Ignored while finishing.
	 */
	public void onBucketInfoChanged(BucketInfo info) {
		if (isFinishing()) {
			return;
		}
		imageInfoViewModel.loadImageInfos();
	}

	private void reloadImageAlbum() {
		if (imageAlbumFragment != null) {
			imageAlbumFragment.requestRefresh();
		}
	}

	private void onImageClicked(ImageInfo imageInfo) {
		onImageChosen(imageInfo);
	}

	/**
	 * Driven by the title checkbox: checked opens the list, unchecked tells the view model and
	 * closes the list.
	 */
	public void onBucketSwitch(boolean show) {
		if (show) {
			showBucketFragment();
		} else {
			imageInfoViewModel.onBucketListClosed();
			markActivityCalled();
		}
	}

	/**
	 * Capture launches open the in-album preview and FROM_HOME opens the beauty editor; any other
	 * fromType, such as FROM_DEFAULT, does nothing.
	 */
	private void onImageChosen(ImageInfo info) {
		if (isFromCapture()) {
			onPreviewRequested(info);
		} else if (fromType == FROM_HOME) {
			openBeautyEditor(info);
		}
	}

	private void onPreviewRequested(ImageInfo info) {
		showPreviewFragment(info);
	}

	/**
	 * Unlike showLoadingDialog, it calls show() even when the dialog is already showing. Nothing
	 * happens while finishing.
	 */
	private void setLoadingVisible(boolean visible) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtils.createLoadingDialog(ActivityAlbum.this,
                    getString(R.string.toast_please_later), false);
        }
        if (!isFinishing()) {
            if (visible) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
	}

    /**
     * After recreation with a saved bucket, the fragments are found again by tag, because the
     * fields start out null; without one nothing was saved, and the album starts afresh. A
     * saved state of 0 reopens the bucket list. The local albumState shadows the field, so the
     * field changes here only through showBucketFragment.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(ALBUM_STATE_KEY)) {
            int albumState = savedInstanceState.getInt(ALBUM_STATE_KEY, STATE_BUCKET_LIST);
            BucketInfo bucketInfo = (BucketInfo) savedInstanceState.getSerializable(BUCKET_INFO_KEY);

            bucketFragment = (BucketFragment) getSupportFragmentManager()
                    .findFragmentByTag("BucketFragment");

            imageAlbumFragment = (ImageAlbumFragment) getSupportFragmentManager()
                    .findFragmentByTag("ImageAlbumFragment");

            emptyFragment = (ImageEmptyFragment) getSupportFragmentManager()
                    .findFragmentByTag("ImageEmptyFragment");

            // Reloads images using the current bucket held by the view model; the saved bucket is
            // passed along.
            onBucketInfoChanged(bucketInfo);

            // State 0 means the list was open when saved, so it is reopened and the buckets are
            // reloaded.
            if (albumState == 0) {
                showBucketFragment();
                loadImageInfos();
            }
        } else {
            if (imageAlbumFragment == null) {
                imageAlbumFragment = (ImageAlbumFragment) getSupportFragmentManager().findFragmentByTag("ImageAlbumFragment");
            }

            // The grid is added only when the fragment manager has none under its tag, so a
            // repeated restore still leaves a single grid.
            if (imageAlbumFragment == null) {
                imageAlbumFragment = ImageAlbumFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.album_content
                        , imageAlbumFragment, "ImageAlbumFragment")
                        .commitAllowingStateLoss();
            }

            loadImageInfos();
        }
    }

    private void showStorageTip(boolean needShow) {
        // The long toast is shown only when the flag is false.
        if (!needShow) {
            ToastUtil.showLong(this, R.string.storage_permission_tip);
        }
    }

    private void onImageLoadResult(boolean success) {
        // Only a failure is passed on, and only to an existing grid.
        if (!success) {
            if (imageAlbumFragment != null) {
                imageAlbumFragment.onLoadFailed();
            }
        }
    }

    /**
     * All view models are fetched before any observer is set up, because handlers such as the
     * image-change handler touch more than one of them.
     */
    private void initViewModels(Bundle savedInstanceState) {
		permissionViewModel = ViewModelProviders.of(this).get(ImagePermissionViewModel.class);
		imageInfoViewModel = ViewModelProviders.of(this).get(ImageInfoViewModel.class);
		imageEditViewModel = ViewModelProviders.of(this).get(ImageEditViewModel.class);
		imageAlbumViewModel = ViewModelProviders.of(this).get(ImageAlbumViewModel.class);
		observePermissions(savedInstanceState);
		observeImageInfoViewModel();
		observeImageEditViewModel();
		observeImageAlbumViewModel();
		initAppWallViewModel();
	}

	private void showErrorDialog(ImageInfo imageInfo, String message) {
		AlertDialogHelper.showConfirm(ActivityAlbum.this, message
				, getString(R.string.ok)
				, getString(R.string.cancel)
				, () -> onImageChosen(imageInfo));
	}

	private void initAppWall(boolean aBoolean) {
		if (aBoolean) {
			restoreState(savedBundle);
			savedBundle = null;
		}
		albumAppWallViewModel.init();
		appWallView.setOnClickListener(this);
	}

	private void jumpToMovie(SelfiePhotoData selfiePhotoData) {
		MovieActivity.start(this, selfiePhotoData);
		finish();
	}

	/**
	 * Launch flags come from the cameraParamsModel field, which is set only for capture launches.
	 */
	private void jumpToSelfieConfirm(CameraParamsModel model) {
		SelfieConfirmActivity.launch(this, cameraParamsModel.isCapture(), cameraParamsModel.getOtherPageJump(), cameraParamsModel.getWebEntity());
	}

	private void onStoragePermissionResult(boolean granted) {
		// True shows the rationale dialog, whose callback finishes the album; false shows the
		// request dialog with COMMON_PERMISSION.
		if (granted) {
			DialogUtil.showPermissionRationale(this, () -> finish());
		} else {
			DialogUtil.showPermissionRequestDialog(this, COMMON_PERMISSION, null);
		}
	}

	private void showMessage(int stringId) {
		ToastUtil.show(this, stringId);
	}

	private void observePermissions(Bundle presavedInstanceState) {
		// The final copy is captured by the check-result lambda. checkPermission runs last, so
		// every observer is in place before a result can arrive.
		final Bundle savedInstanceState = presavedInstanceState;
		permissionViewModel.getCheckResult().observe(this, aBoolean -> checkStoragePermission(aBoolean, savedInstanceState));
		permissionViewModel.getDialogEvent().observe(this, aBoolean -> onStoragePermissionResult(aBoolean));
		permissionViewModel.getGrantedEvent().observe(this, aBoolean -> restoreSavedBundle());
		permissionViewModel.getGuideEvent().observe(this, aBoolean -> onStoragePermissionGranted());
		permissionViewModel.getDeniedEvent().observe(this, aBoolean -> onStoragePermissionDenied());
		permissionViewModel.checkPermission();
	}

	/**
	 * Each one-shot flag (scrawl, edit, filter, relight, enhance) is copied into the editor intent
	 * and then reset to false on this activity's intent, so a second pick from the same album
	 * opens the editor without it. FROM_HOME and FROM_SHARE are copied but not reset, and reshape
	 * is always false.
	 */
	private void openBeautyEditor(ImageInfo data) {
		Intent it = new Intent(this
				, MainActivityBeauty.class);
		it.putExtra("EXTRA_IMAGE_PATH"
				, MediaStoreHelper.queryImagePath(this, data.getImageUri()));

		it.putExtra("EXTRA_TO_SCRAWL",
				getIntent().getBooleanExtra("EXTRA_TO_SCRAWL", false));
		getIntent().putExtra("EXTRA_TO_SCRAWL", false);

		it.putExtra("EXTRA_TO_EDIT",
				getIntent().getBooleanExtra("EXTRA_TO_EDIT", false));
		getIntent().putExtra("EXTRA_TO_EDIT", false);

		it.putExtra("EXTRA_TO_FILTER",
				getIntent().getBooleanExtra("EXTRA_TO_FILTER", false));
		getIntent().putExtra("EXTRA_TO_FILTER", false);

		it.putExtra("EXTRA_TO_RELIGHT",
				getIntent().getBooleanExtra("EXTRA_TO_RELIGHT", false));
		getIntent().putExtra("EXTRA_TO_RELIGHT", false);

		it.putExtra("EXTRA_TO_ENHANCE",
				getIntent().getBooleanExtra("EXTRA_TO_ENHANCE", false));
		getIntent().putExtra("EXTRA_TO_ENHANCE", false);

		it.putExtra("EXTRA_SAVE_PIC_PATH_URI", data.getImageUri());

		it.putExtra("EXTRA_FROM_HOME",
				getIntent().getBooleanExtra("EXTRA_FROM_HOME", false));
		it.putExtra("EXTRA_FROM_SHARE",
				getIntent().getBooleanExtra("EXTRA_FROM_SHARE", false));

		it.putExtra("EXTRA_TO_RESHAPE", false);

		Bundle bundle = new Bundle();
		// The web entity is passed on only while it has not been pushed yet.
		if (webEntity != null && !webEntity.isHasPush()) {
			bundle.putSerializable("KEY_WEB_ENTITY", webEntity);
		}
		it.putExtra("IMAGE_STATISTICS_UUID", data.getImageId());
		it.putExtras(bundle);

        startActivity(it);
	}

	private void checkStoragePermission(boolean granted, Bundle savedInstanceState) {
		// The bundle is kept before branching, so that when a grant arrives later
		// restoreSavedBundle or initAppWall can restore it.
		this.savedBundle = savedInstanceState;
		if (granted) {
			restoreState(savedInstanceState);
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, COMMON_PERMISSION);
		}
	}

	/**
	 * Inner class, so its callbacks reach the activity's view models, camera model and preview
	 * helpers directly.
	 */
	class AlbumPreviewListener implements AlbumPreviewFragment.PreviewListener {
		@Override
		public void onClose() {
			hidePreviewFragment();
		}

		@Override
		public void onReload(boolean add) {
			// add true reloads the whole bucket list; false reloads only the images of the current
			// bucket.
			if (imageInfoViewModel != null) {
				if (add) {
					imageInfoViewModel.loadBucketInfos();
				} else {
					imageInfoViewModel.loadImageInfos();
				}
			}
		}

		@Override
		public void onConfirm(ImageInfo imageInfo) {
			// Picture mode (camera mode 0) opens the editor straight from the image path. Other
			// modes go to confirmImage with the camera and filter models. isPictureMode is false
			// when cameraParamsModel is null, so the later branch is also taken then.
			if (isPictureMode()) {
				Intent it = new Intent(ActivityAlbum.this
						, MainActivityBeauty.class);
				it.putExtra("EXTRA_IS_FROM_ALBUM_SELECT", true);
				it.putExtra("IS_FROM_CAPTURE", true);
				it.putExtra("EXTRA_IMAGE_PATH", imageInfo.getImagePath());
				it.putExtra("CAMERA_MODE", cameraParamsModel.getCameraMode());
				startActivity(it);
			} else if (imageInfo != null) {
				if (imageAlbumViewModel != null) {
					imageAlbumViewModel.confirmImage(imageInfo, cameraParamsModel, filterParamsModel);
				}
			}
		}

		@Override
		public void onFinish() {
			finish();
		}

		private boolean isPictureMode() {
			return cameraParamsModel != null && cameraParamsModel.getCameraMode() == 0;
		}
	}

	private void hideOptions() {
	}

	private void clearState() {
	}

	/**
	 * Closes the bucket list. The selector is hidden after 300 ms so the exit animation can play
	 * first. It expects bucketFragment to exist, which holds once showBucketFragment has run.
	 * Unchecking the title calls onBucketSwitch(false), which calls this again; the box is then
	 * already unchecked, so it does not recurse further. Always returns true.
	 */
	public boolean markActivityCalled() {
		mHandler.postDelayed(() -> albumSelector.setVisibility(View.GONE), 300);

		bucketFragment.playExitAnimation();

		if (cbAlbumTitle.isChecked()) {
			cbAlbumTitle.setChecked(false);
		}
		albumState = STATE_BUCKET_LIST;
		return true;
	}

    /**
     * Creates the empty fragment on first use and shows it afterwards, hiding the list and the
     * grid in the same transaction.
     */
    public void showEmptyFragment() {
        if (albumState == STATE_EMPTY) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (emptyFragment == null) {
            emptyFragment = new ImageEmptyFragment();
            fragmentTransaction.add(R.id.album_content, emptyFragment, "ImageEmptyFragment");
        } else {
            fragmentTransaction.show(emptyFragment);
        }

        if (bucketFragment != null) {
            fragmentTransaction.hide(bucketFragment);
        }

        if (imageAlbumFragment != null) {
            fragmentTransaction.hide(imageAlbumFragment);
        }

        fragmentTransaction.commitAllowingStateLoss();
        albumState = STATE_EMPTY;
    }

	/**
	 * The first open commits synchronously, so the new fragment is in the manager at once; later
	 * opens call showList on the existing one. The custom animation applies to entry only. It also
	 * reloads the buckets and sets albumState to 0.
	 */
	public void showBucketFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.down_300_1, 0);
        if (bucketFragment == null) {
            bucketFragment = new BucketFragment();
            fragmentTransaction.add(R.id.album_selector_content, bucketFragment, "BucketFragment");
            fragmentTransaction.commitNowAllowingStateLoss();
        } else {
            bucketFragment.showList();
        }

        albumSelector.setVisibility(View.VISIBLE);

		loadImageInfos();
        albumState = 0;
    }

    /**
     * Passes the buckets to the list when it exists, then resizes the list container.
     */
    private void updateBucketList(List<BucketInfo> items) {
        if (bucketFragment != null) {
            bucketFragment.setBuckets(items);
        }
        View view = (View) findViewById(R.id.album_selector_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Up to 5 buckets get a full row each. More than 5 show 5.5 rows, so half a row is visible
        // below the last full one. For example, 3 buckets give 3 rows and 8 buckets give 5.5 rows
        // of DisplayUtil.dpToPx(69.0f) each. An empty list gives a height of 0.
        layoutParams.height = (int) (((items.size() > 5 ? 5.5f : items.size())*DisplayUtil.dpToPx(69.0f)));
        view.setLayoutParams(layoutParams);
    }

	private void updateImageList(List<ImageInfo> pImageInfos) {
        // Ignored while finishing. Otherwise the loading dialog is dismissed, since the list has
        // arrived, before the images go to the grid.
        if (isFinishing()) {
            return;
        }

	    boolean showing = loadingDialog != null && loadingDialog.isShowing();
        if (showing) {
            loadingDialog.dismiss();
        }
		Debug.b("AlbumDebug", "loadImageInfos mImageFragment = " + (imageAlbumFragment == null));
		if (imageAlbumFragment != null) {
			imageAlbumFragment.setImages(pImageInfos);
		}

		Debug.b("AlbumDebug", "loadImageInfos end");
	}

    private void loadImageInfo(ImageInfo imageInfo) {
        imageEditViewModel.loadAndSelect(imageInfo, fromType);
    }

    /**
     * Expects a current bucket, since its id is read without a null check. The first call builds
     * the fragment, drops any one already under the tag and adds it with slide animations; later
     * calls set the new image and show the same instance.
     */
    private void showPreviewFragment(ImageInfo info) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (previewFragment == null) {
			previewFragment = new AlbumPreviewFragment();
			previewFragment.setPreviewListener(new AlbumPreviewListener());
			previewFragment.setImage(imageInfoViewModel.getCurrentBucket().getValue().getId()
					, info.getImagePath());

			if (cameraParamsModel != null) {
				previewFragment.setCameraMode(cameraParamsModel.getCameraMode());
			}

			AlbumPreviewFragment result = (AlbumPreviewFragment) getSupportFragmentManager().findFragmentByTag("AlbumPreviewFragment");
			if (result != null) {
				fragmentTransaction.remove(result);
			}
			fragmentTransaction.setCustomAnimations(R.anim.slide_right_in,
					R.anim.slide_right_out);
			fragmentTransaction.add(R.id.fl_album_preview, previewFragment, "AlbumPreviewFragment");
		} else {
			fragmentTransaction.setCustomAnimations(R.anim.slide_right_in,
					R.anim.slide_right_out);
			previewFragment.setImage(imageInfoViewModel.getCurrentBucket().getValue().getId()
					, info.getImagePath());
			fragmentTransaction.show(previewFragment);
		}

		fragmentTransaction.commitAllowingStateLoss();
	}

	private void onBucketSelected(BucketInfo bucketInfo) {
		// A null bucket skips the tip and the title, but images are still reloaded.
		if (bucketInfo != null) {
			showTipAnimation();
			if (cbAlbumTitle.getVisibility() != View.VISIBLE) {
				cbAlbumTitle.setVisibility(View.VISIBLE);
			}
			cbAlbumTitle.setText(bucketInfo.getDirName());
		}

		onBucketInfoChanged(bucketInfo);
	}

	/**
	 * Runs on the main thread for each posted ReservedStub event and closes the album.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFinishEvent(ReservedStub stub) {
		finish();
	}

}
