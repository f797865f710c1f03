/*
 * Shows the device's album images grouped into buckets and routes each pick to one of several
 * flows, chosen by intent extras: full-size viewing, collage ("puzzle") selection of up to 9
 * images, multi-select deletion, HD link sharing, replacing one collage image, montage or selfie
 * confirmation, or returning a path and face index to the caller. MyPageAlbumModel supplies
 * images, buckets and results as LiveData; those observers are attached only after
 * MyWorkImageLoader.Loader calls back. The flags read in onCreate, the currentMode field (main or
 * puzzle) and the adapter's type and edit mode together decide which bar views are visible and how
 * each back press and tap is handled. EventBus is registered in onCreate and unregistered in
 * onDestroy so puzzle updates reach onPuzzleEvent.
 */
package com.drarerix.came.mypage;

import static com.meitu.hwbusinesskit.core.AdHelper.getAdHelper;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import core.image.common.AiSupportChecker;
import app.common.prefs.AlbumTipPrefs;
import app.common.prefs.BetaTipsPrefs;
import app.common.widget.menu.MenuPopupWindow;

import com.elrovio.camera.beauty.SelfieConfirmActivity;
import com.elrovio.camera.beauty.SelfieDataManager;
import com.elrovio.camera.dialog.MultipleFaceDialog;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.elrovio.camera.mvp.MontageLauncher;
import com.elrovio.camera.mvp.util.ViewHelper;
import com.meitu.core.types.FaceData;
import com.meitu.hwbusinesskit.core.bean.AdData;
import com.meitu.hwbusinesskit.core.listener.OnAdListener;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.display.DisplayUtil;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.album.BucketFragment;
import com.drarerix.came.album.provider.BucketInfo;
import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.mypage.adapter.MyWorkAdapter;
import com.drarerix.came.mypage.adapter.MyWorkController;
import com.drarerix.came.mypage.adapter.MyWorkImageLoader;
import com.drarerix.came.mypage.puzzle.PuzzleView;
import com.drarerix.came.puzzle.patchedworld.event.PuzzleEvent;
import com.drarerix.came.util.ActivityUtil;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.NavigationUtil;
import com.drarerix.came.util.ViewAnimUtil;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.dialog.ShareLinkProcessDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivityMyPageAlbumBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.StartupListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.MainClass;
import com.drarerix.cameraselfie.beauty.plus.sweetface.other.RateApp;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives bucket choices from BucketFragment through onBucketSelected; onRefresh, onPageReset and
 * onSubscribeRequest are the other listener callbacks it overrides.
 */
public class MyPageActivityAlbum extends BaseActivity implements BucketFragment.Listener, AlbumPageListener {

    private static final int REQUEST_CODE_ONE = 1;
    private static final int REQUEST_CODE_TWO = 2;
    /**
     * Checked in onActivityResult together with the literal 300; either code forwards the result
     * and may finish this screen.
     */
    private static final int REQUEST_CODE_PUZZLE = 200;

    /**
     * Read into fromType; a missing extra gives -1, which matches no FROM_TYPE_* value and so
     * leaves the puzzle entry enabled.
     */
    public static final String EXTRA_FROM_KEY = "EXTRA_FROM";

    private static final String EXTRA_FROM_HOME_KEY = "EXTRA_FROM_HOME";
    private static final String EXTRA_CAMERA_PARAMS_MODEL_KEY = "EXTRA_CAMERA_PARAMS_MODEL";
    private static final String EXTRA_FILTER_PARAMS_MODEL_KEY = "EXTRA_FILTER_PARAMS_MODEL";
    /**
     * FROM_TYPE_ONE opens straight into the full-size viewer with the grid hidden; FROM_TYPE_TWO
     * only suppresses the puzzle entry.
     */
    public static final int FROM_TYPE_ONE = 1;
    public static final int FROM_TYPE_TWO = 2;

    /**
     * FROM_TYPE_FOUR is also the default share type in onCreate; it has the same value (4) as
     * SHARE_TYPE_FOUR.
     */
    public static final int FROM_TYPE_FOUR = 4;
    /**
     * FROM_TYPE_THREE is the face-photo pick flow: it shows a toast on open, hides the menu,
     * rejects GIFs and sends type-2 clicks to openSelectedImage.
     */
    public static final int FROM_TYPE_THREE = 3;

    public static final String IS_CROP_EVENT_KEY = "IS_CROP_EVENT";
    public static final String EXTRA_HAS_PUZZLE_KEY = "HAS_PUZZLE";
    public static final String KEY_REPLACE_PUZZLE_KEY = "KEY_REPLACE_PUZZLE";
    /**
     * Appended to ints to turn them into strings, and used as an empty dialog title.
     */
    public static final String EMPTY_STRING = "";

    ActivityMyPageAlbumBinding binding;
    /**
     * Set from IS_CROP_EVENT; crop mode hides the puzzle entry, menu and back button, and makes
     * the full-size viewer use a crop type.
     */
    private boolean isCropEvent;
    private boolean showPuzzleEntry;
    /**
     * Set from KEY_REPLACE_PUZZLE; in this mode a tap returns the image for a collage slot and
     * back simply finishes.
     */
    private boolean replacePuzzle;

    /**
     * Both slide animations are built lazily on first use and then reused, so they keep the
     * distance measured at that first use.
     */
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    /**
     * Lets updateBuckets show the bucket tip only for the first non-empty bucket list.
     */
    private boolean firstBucketLoad = true;
    private boolean unusedFlag = false;
    private int fromType;
    MyPageAlbumModel viewModel;
    /**
     * Created only when a non-empty bucket list arrives; until then onBucketToggle does nothing.
     */
    private BucketFragment bucketFragment;
    MyWorkAdapter adapter;
    private MenuPopupWindow layoutMenu;
    private MenuPopupWindow dateMenu;
    private MenuPopupWindow sortMenu;
    private MyWorkController myWorkController;
    private boolean fromHome = false;
    PuzzleView puzzleView;
    /**
     * Built in initViews; its callback attaches the model observers, and permission results are
     * forwarded to it.
     */
    private MyWorkImageLoader.Loader loader;
    /**
     * True during the 300 ms bucket exit animation; it blocks a second close and is cleared just
     * before the fragment is removed.
     */
    private boolean bucketShowing;

    private Dialog shareDialog;
    /**
     * Set from the IS_NEED_HD extra; the screen then opens in HD share selection, and back
     * finishes it at once.
     */
    private boolean needHd;
    /**
     * Passed to the model and to ShareLinkProcessDialog; it comes from WHICH_FOR_SHARE_LINK,
     * defaulting to 4.
     */
    private int shareType = SHARE_TYPE_FOUR;
    public static final int SHARE_TYPE_ONE = 1;
    public static final int SHARE_TYPE_TWO = 2;
    public static final int SHARE_TYPE_THREE = 3;
    public static final int SHARE_TYPE_FOUR = 4;

    /**
     * Result extras used by returnImagePath and by the resultPath observer; RETURN_FACE_INDEX is
     * set only by returnImagePath.
     */
    public static final String RETURN_IMG_PATH_KEY = "RETURN_IMG_PATH";
    public static final String RETURN_FACE_INDEX_KEY = "RETURN_FACE_INDEX";

    private MultipleFaceDialog faceDialog;
    private ShareLinkProcessDialog shareLinkDialog;
    /**
     * Either MODE_MAIN or MODE_PUZZLE; it is set only through setMode and decides how taps and
     * back presses are routed.
     */
    private int currentMode = MODE_MAIN;
    private static final int MODE_MAIN = 1;
    private static final int MODE_PUZZLE = 2;

    /**
     * Full-size viewer shown through myWorkController; whether it is added and not hidden decides
     * back handling, puzzle entry visibility and whether the bucket tip may appear.
     */
    private MyWorkBigPhotoFragment bigPhotoFragment = new MyWorkBigPhotoFragment();
    public static final String WHICH_FOR_SHARE_LINK_KEY = "WHICH_FOR_SHARE_LINK";
    /**
     * True while the puzzle entry is slid off-screen; it keeps slideTopBarIn from replaying, and
     * slideTopBarOut clears it.
     */
    private boolean topBarHidden = false;
    private AlbumOpener albumOpener = new AlbumOpener();
    private int selectedBucketIndex = -1;

    private void dismissFaceDialog() {
        if (faceDialog != null) {
            faceDialog.dismiss();
        }
    }

    /**
     * Leaves puzzle mode: adapter type 0 with no selection limit, the collage tray hidden and the
     * ad area shown again; initPuzzleView runs first so puzzleView is non-null for hide.
     */
    private void showMainMode() {
        setMode(MODE_MAIN);
        initPuzzleView();
        if (adapter != null) {
            adapter.setType(0, true);
            adapter.setMaxSelectCount(Integer.MAX_VALUE);
        }
        puzzleView.hide(this);
        binding.flAdContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the grid and wires every bar control; it needs viewModel to exist, because the loader
     * callback and the menus call into it.
     */
    private void initViews() {
        adapter = new MyWorkAdapter(this);
        // Selection is disabled when viewing from FROM_TYPE_ONE or when replacing a collage image,
        // where a tap must act at once.
        adapter.setSelectable(fromType != FROM_TYPE_ONE && !replacePuzzle);
        binding.rvAlbum.setAdapter(adapter);
        binding.rvAlbum.addOnScrollListener(new AlbumScrollListener(this));
        binding.sbAlbum.setRecyclerView(binding.rvAlbum);
        binding.ivBack.setOnClickListener(__ -> onBackPressed());
        binding.ivCancel.setOnClickListener(__ -> onBackPressed());
        binding.tvAll.setOnClickListener(__ -> adapter.toggleSelectAll());
        // Tapping the dimmed area outside the bucket list unchecks the title, which makes
        // onBucketToggle close the list.
        binding.albumSelector.setOnClickListener(__ -> binding.cbAlbumTitle.setChecked(false));
        binding.cbAlbumTitle.setOnCheckedChangeListener((buttonView, isChecked) -> onBucketToggle(isChecked));
        binding.ivMenu.setOnClickListener(__ -> showLayoutMenu());
        binding.tvRemove.setOnClickListener(__ -> showDeleteConfirm());
        binding.pivReportEnter.setOnClickListener(__ -> showMoreDialog());
        binding.hdSelectedView.setOnClickListener(__ -> shareSelected());
        // The puzzle entry gets a click handler only when it is shown at creation; crop and
        // FROM_TYPE_ONE/THREE hide it again below.
        if (!replacePuzzle) {
            if (showPuzzleEntry && !isBigPhotoShowing()) {
                binding.llPuzzle.setVisibility(View.VISIBLE);
                binding.llPuzzle.setOnClickListener((__) -> {
                    // A tap on the entry while the first-run guide mask is up also dismisses the
                    // guide.
                    if (binding.tvMask.getVisibility() == View.VISIBLE) {
                        binding.tvMask.setVisibility(View.GONE);
                        binding.puzzleTip.setVisibility(View.GONE);
                    }
                    showPuzzleMode();
                });
            }
        }
        adapter.setOnItemClickListener(this::onImageClicked);
        // The observers are attached only when the loader calls back, for example after storage
        // permission arrives through onRequestPermissionsResult. In replace mode the shared
        // BucketSelectionStore value is pushed into the model before the bucket observers start,
        // so the caller's bucket is the first one seen.
        loader = new MyWorkImageLoader.Loader(this, () -> {
            viewModel.getImages().observe(this, adapter::setData);
            if (replacePuzzle) {
                viewModel.setBucketSelection((BucketSelection) BucketSelectionStore.getInstance().getSelection().getValue());
            }
            viewModel.getBuckets().observe(this, this::updateBuckets);
            viewModel.getBucketSelection().observe(this, this::updateBucketTitle);
        });
        loader.load();
        myWorkController = new MyWorkController(this, binding, bigPhotoFragment);
        RelativeLayout flAdContainer = binding.flAdContainer;

        // The crop branch below runs after the guide check and hides the mask and tip again,
        // leaving only the cancel button in the bar.
        showGuideIfNeeded();
        if (isCropEvent) {
            // Clearing the flag here keeps the entry hidden on later setMode, slide and
            // select-mode calls.
            showPuzzleEntry = false;
            binding.tvMask.setVisibility(View.GONE);
            binding.puzzleTip.setVisibility(View.GONE);
            binding.llPuzzle.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.GONE);
            binding.ivMenu.setVisibility(View.GONE);
            binding.ivCancel.setVisibility(View.VISIBLE);
        } else if (fromType == FROM_TYPE_ONE || fromType == FROM_TYPE_THREE) {
            binding.ivBack.setVisibility(View.GONE);
            binding.ivMenu.setVisibility(View.GONE);
            binding.ivCancel.setVisibility(View.VISIBLE);
            binding.llPuzzle.setVisibility(View.GONE);
        }

        if (fromType == FROM_TYPE_THREE) {
            ToastUtil.showCenter(this, getString(R.string.montage_choose_face_photo));
        }
    }

    /**
     * Inflates the collage tray from its view stub on first use only; removing an image from the
     * tray also unselects it in the grid, so the two stay in step.
     */
    private void initPuzzleView() {
        if (puzzleView == null) {
            View puzzleLayoutView = ViewHelper.inflate(binding.vbPuzzle);
            puzzleView = new PuzzleView(this, puzzleLayoutView);
            puzzleView.setOnItemRemovedListener(info -> {
                if (adapter != null) {
                    adapter.unselect(info);
                }
            });
        }
    }

    /**
     * The model is scoped to this activity, so it outlives configuration changes; it is also added
     * as a lifecycle observer and so receives this activity's lifecycle events.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MyPageAlbumModel.class);
        // The adapter is created later, in initViews, but LiveData delivers values only once the
        // activity is started, which is after onCreate has finished.
        viewModel.getCount().observe(this, count -> adapter.setCount(count.intValue()));
        viewModel.getRemovedCount().observe(this, this::showRemoveDialog);
        viewModel.getSelectedImage().observe(this, this::openSelectedImage);
        // A result path from the model ends the screen with RESULT_OK and that path under
        // RETURN_IMG_PATH.
        viewModel.getResultPath().observe(this, path -> {
            Intent data = new Intent();
            data.putExtra(RETURN_IMG_PATH_KEY, path);
            setResult(RESULT_OK, data);
            finish();
        });
        getLifecycle().addObserver(viewModel);
    }

    private boolean isFromSourceOne() {
        return fromType == FROM_TYPE_ONE;
    }

    private boolean isBigPhotoShowing() {
        return bigPhotoFragment != null && bigPhotoFragment.isVisible();
    }

    /**
     * The menu is built once; the handler maps the index as follows: 3 enters multi-select, 1
     * opens the column-count menu, 2 enters HD share selection and asks the model for HD images,
     * and any other index opens the layout-type menu.
     */
    private void showLayoutMenu() {
        if (layoutMenu == null) {
            layoutMenu = new MenuPopupWindow(this);
            layoutMenu.setItems(new int[]{R.string.layout_grid, R.string.layout_by_date, R.string.hd_share,
                    R.string.cloud_album_delete});
            layoutMenu.setOnItemClickListener(which -> {
                if (which == 3) {
                    //选择
                    layoutMenu.dismiss();
                    setSelectMode(true);
                } else if (which == 1) {
                    //日期
                    layoutMenu.dismiss();
                    showDateMenu();
                } else if (which == 2) {
                    layoutMenu.dismiss();
                    enterDeleteMode();
                    viewModel.loadHdImages();
                } else {
                    //网格
                    layoutMenu.dismiss();
                    showSortMenu();
                }
            });
            layoutMenu.setOnDismissListener(() -> {
                //dismiss
            });
        }

        // Checked on every show: with an empty grid, items 1 to 3 are disabled and only item 0,
        // the layout-type menu, stays usable.
        if (adapter.getItemCount() == 0) {
            layoutMenu.disableItem(1);
            layoutMenu.disableItem(2);
            layoutMenu.disableItem(3);
        } else {
            layoutMenu.enableItem(1);
            layoutMenu.enableItem(2);
            layoutMenu.enableItem(3);
        }

        layoutMenu.show(binding.ivMenu);
        if (fromHome) {
        }
    }

    /**
     * ClickGuard drops rapid repeat taps so only one confirm dialog opens; DeleteConfirmListener
     * receives the button presses.
     */
    private void showDeleteConfirm() {
        if (ClickGuard.isFastClick()) {
            return;
        }

        AlertDialogHelper.showDialog(this, null,
                getString(R.string.mypage_delete_confirm_tips),
                getString(R.string.dialog_confirm),
                getString(R.string.cancel),
                new DeleteConfirmListener(this)
        );
    }

    /**
     * When the shared select-for-camera flag is set, the function bar and puzzle entry are removed
     * and back becomes cancel. It runs again after each bucket toggle, because closing the bucket
     * list can show the function bar.
     */
    private void refreshShareState() {
        if (BetaTipsPrefs.isSelectForCamera()) {
            showPuzzleEntry = false;
            binding.rlFunction.setVisibility(View.GONE);
            binding.ivCancel.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.GONE);
        }
    }

    private static final int TYPE_GRID = 0;
    private static final int TYPE_DATE_BY_YEAR = 1;
    private static final int TYPE_DATE_BY_YEAR_MOUTH = 2;
    private static final int TYPE_DATE_BY_YEAR_MOUTH_DAY = 3;

    /**
     * Maps the tapped index to a layout type, saves it with LayoutPrefs and applies it to the
     * adapter; an index outside 0 to 3 falls back to TYPE_GRID.
     */
    private void showSortMenu() {
        if (sortMenu == null) {
            sortMenu = new MenuPopupWindow(this);
            sortMenu.setItems(getResources().getStringArray(R.array.my_page_layout_types));
            sortMenu.setOnItemClickListener(which -> {
                int type = TYPE_GRID;
                switch (which) {
                    case 0:
                        type = TYPE_GRID;
                        break;
                    case 1:
                        type = TYPE_DATE_BY_YEAR;
                        break;
                    case 2:
                        type = TYPE_DATE_BY_YEAR_MOUTH;
                        break;
                    case 3:
                        type = TYPE_DATE_BY_YEAR_MOUTH_DAY;
                        break;
                }
                LayoutPrefs.saveLayoutType(this, type);
                adapter.setLayoutType(type);
                sortMenu.dismiss();
            });
        }
        sortMenu.show(binding.ivMenu);
    }

    /**
     * Despite the name, this menu sets the grid column count: index 0 gives 2 columns, so picking
     * the second entry (index 1) gives 3; the count is saved as well as applied.
     */
    private void showDateMenu() {
        if (dateMenu == null) {
            dateMenu = new MenuPopupWindow(this);
            dateMenu.setItems(getResources().getStringArray(R.array.my_page_column_counts));
            dateMenu.setOnItemClickListener(which -> {
                which += 2;
                adapter.setColumnCount(which);
                LayoutPrefs.saveColumnCount(this, which);
                dateMenu.dismiss();
                String typeString = which + EMPTY_STRING;
            });
        }
        dateMenu.show(binding.ivMenu);
    }

    /**
     * Puzzle mode uses adapter type 2 and caps the selection at 9. The ad area is set INVISIBLE
     * rather than GONE, so the layout keeps its space.
     */
    private void showPuzzleMode() {
        setMode(MODE_PUZZLE);
        initPuzzleView();

        if (adapter != null) {
            adapter.setType(2, true);
            adapter.setMaxSelectCount(9);
        }
        puzzleView.show(this);

        showBigPhotoHint();
        binding.flAdContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * A one-time guide: the shown flag is saved as soon as the mask appears, so the guide never
     * comes back even if it is not tapped.
     */
    private void showGuideIfNeeded() {
        if (showPuzzleEntry && !AiSupportChecker.isPuzzleGuideShown(this)) {
            binding.tvMask.setVisibility(View.VISIBLE);
            binding.puzzleTip.setVisibility(View.VISIBLE);
            binding.tvMask.setOnClickListener(new GuideClickListener(this));
            AiSupportChecker.setPuzzleGuideShown(this, true);
        }
    }

    /**
     * Tells the model about the report tap, then shows a report dialog that is created once and
     * reused.
     */
    private void showMoreDialog() {
        viewModel.onReportClick((View) null);
        if (shareDialog == null) {
            shareDialog = AlertDialogHelper.createReportDialog(this, this);
        }
        if (shareDialog != null)
            shareDialog.show();
    }

    /**
     * Returns true only if the one-time bucket tip was shown; it is skipped while the full-size
     * viewer is visible. The tip bounces down by 20% of its own height, 500 ms per leg, repeating
     * in reverse, and is removed after 3000 ms, which is three full down-and-up cycles.
     */
    private boolean showBigPhotoHint() {
        if (bigPhotoFragment != null && bigPhotoFragment.isAdded() && !bigPhotoFragment.isHidden()) {
            return false;
        }
        if (AlbumTipPrefs.shouldShowBucketTip(this)) {
            AlbumTipPrefs.setShowBucketTip(this, false);
            binding.llAlbumBucketTip.setVisibility(View.VISIBLE);
            // The preference is cleared before the tip is shown, so it appears once even if the
            // screen closes mid-animation.
            TranslateAnimation translateAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.2f);
            translateAnim.setRepeatMode(TranslateAnimation.REVERSE);
            translateAnim.setRepeatCount(-1);
            translateAnim.setDuration(500);
            MainHandler.postDelayed(() -> {
                binding.llAlbumBucketTip.clearAnimation();
                binding.llAlbumBucketTip.setVisibility(View.GONE);
            }, 3000);
            binding.llAlbumBucketTip.startAnimation(translateAnim);
            return true;
        }
        return false;
    }

    /**
     * Slides the puzzle entry left by the right edge of its label, for example 120 px when
     * getRight() is 120. A right edge of 0 means the view is not laid out yet, so nothing would
     * move. fillAfter keeps the entry off-screen, and PuzzleEntrySlideListener receives the
     * animation events.
     */
    final void slideTopBarIn() {
        if (topBarHidden || binding.tvPuzzle.getRight() == 0 || binding.llPuzzle.getVisibility() != View.VISIBLE || replacePuzzle || !showPuzzleEntry) {
            return;
        }
        topBarHidden = true;
        if (slideInAnimation == null) {
            slideInAnimation = new TranslateAnimation(0, -binding.tvPuzzle.getRight(), 0, 0);
            slideInAnimation.setDuration(200);
            slideInAnimation.setFillAfter(true);
            slideInAnimation.setAnimationListener(new PuzzleEntrySlideListener(this));
        }
        binding.llPuzzle.startAnimation(slideInAnimation);
    }

    /**
     * Plays the reverse slide, from the measured offset back to 0; no fillAfter is needed because
     * the end state is the view's own position.
     */
    void slideTopBarOut() {
        if (binding.tvPuzzle.getRight() == 0 || binding.llPuzzle.getVisibility() != View.VISIBLE) {
            return;
        }
        if (slideOutAnimation == null) {
            slideOutAnimation = new TranslateAnimation(-binding.tvPuzzle.getRight(), 0, 0, 0);
            slideOutAnimation.setDuration(200);
        }
        binding.llPuzzle.startAnimation(slideOutAnimation);
        topBarHidden = false;
    }

    /**
     * HD share selection: edit mode 1 with at most 15 images, back replaced by cancel, and the
     * selection count wired to the HD share bar through updateHdShareCount; the model gets the
     * current share type.
     */
    private void enterDeleteMode() {
        adapter.setEditMode(1);
        adapter.setMaxSelectCount(15);
        binding.tvAll.setVisibility(View.GONE);
        binding.flAdContainer.setVisibility(View.GONE);
        binding.ivBack.setVisibility(View.GONE);
        binding.ivCancel.setVisibility(View.VISIBLE);
        binding.rlFunction.setVisibility(View.GONE);
        adapter.getSelectionState().observe(this, this::updateHdShareCount);
        viewModel.setShareType(shareType);
        binding.llPuzzle.setVisibility(View.GONE);
    }


    /**
     * On Wi-Fi, collects the paths of the selected images and opens the share-link dialog; with
     * nothing selected it does nothing. Without Wi-Fi it shows the no-network dialog when offline,
     * or a mobile-data confirm handled by NoWifiListener.
     */
    private void shareSelected() {
        if (NetworkErrorHelper.isWifiConnected(getApplication())) {
            ArrayList<String> arrayList = new ArrayList<>();
            List<CAImageInfo> allList = adapter.getSelectedImages(false);
            if (null != allList && allList.size() > 0) {
                for (CAImageInfo imageInfo : adapter.getSelectedImages(false)) {
                    arrayList.add(imageInfo.getImagePath());
                }

                showShareDialog(arrayList);
            }

        } else {
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                AlertDialogHelper.showNoNetwork(this);
            } else if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                AlertDialogHelper.showDialog(this, EMPTY_STRING,
                        getString(R.string.no_wifi_use_local),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new NoWifiListener(this));
            }
        }

    }


    /**
     * Driven by the title checkbox. Checking adds the bucket list synchronously with a drop-in
     * animation. Unchecking plays the exit animation and removes the fragment 300 ms later,
     * matching that animation. Checking while the list is already added unchecks it again.
     */
    private void onBucketToggle(boolean isChecked) {
        if (bucketFragment == null) {
            return;
        }
        if (isChecked && !bucketFragment.isAdded()) {
            binding.rlFunction.setVisibility(View.GONE);
            binding.albumSelector.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.down_300_1, 0)
                    .add(binding.albumSelectorContent.getId(),
                            bucketFragment, "BucketFragment")
                    .commitNowAllowingStateLoss();
        } else if (!isChecked && bucketFragment.isAdded()) {
            // While an exit is already running, the box is set checked again and the call returns,
            // so the fragment is removed only once.
            if (bucketShowing) {
                binding.cbAlbumTitle.setChecked(true);
                return;
            }
            // The function bar comes back only in the plain grid (type 0), not during puzzle
            // selection.
            if (adapter.getType() == 0) {
                binding.rlFunction.setVisibility(View.VISIBLE);
            }
            bucketShowing = true;
            bucketFragment.playExitAnimation();
            MainHandler.postDelayed(() -> {
                bucketShowing = false;
                getSupportFragmentManager().beginTransaction().remove(bucketFragment).commitNowAllowingStateLoss();
                binding.albumSelector.setVisibility(View.GONE);
            }, 300);
        } else if (isChecked) {
            binding.cbAlbumTitle.setChecked(false);
        }
        refreshShareState();
    }

    /**
     * Applies the bar layout for a mode. In main mode the entry is hidden when replacing, when
     * there is no puzzle entry or when the viewer is up, and the menu is hidden for replace,
     * FROM_TYPE_THREE and crop. Puzzle mode always hides both.
     */
    private void setMode(int mode) {
        currentMode = mode;
        switch (mode) {
            case MODE_MAIN:
                binding.llPuzzle.setVisibility(replacePuzzle || !showPuzzleEntry || isBigPhotoShowing() ? View.GONE : View.VISIBLE);
                binding.ivMenu.setVisibility(replacePuzzle || fromType == FROM_TYPE_THREE || isCropEvent ? View.GONE : View.VISIBLE);
                binding.ivBack.setImageResource(replacePuzzle ? R.drawable.icon_back : R.drawable.camera_back_ic_normal_1_1_in_b);
                break;
            case MODE_PUZZLE:
                binding.llPuzzle.setVisibility(View.GONE);
                binding.ivMenu.setVisibility(View.GONE);
                binding.ivBack.setImageResource(R.drawable.icon_back);
                break;
        }
    }

    /**
     * Closes the full-size viewer and brings back the puzzle entry unless replacing or the entry
     * is disabled; onBackPressed uses it when the viewer does not handle back itself.
     */
    public void markActivityCalled() {
        if (fromHome) {
            if (currentMode != MODE_PUZZLE) {
            }
        }
        myWorkController.hideBigPhoto();
        binding.llPuzzle.setVisibility(replacePuzzle || !showPuzzleEntry ? View.GONE : View.VISIBLE);
    }


    public int getFrom() {
        return fromType;
    }

    public boolean isFromHome() {
        return fromHome;
    }

    /**
     * Needed for onPuzzleEvent to receive events; onDestroy unregisters it.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Results from the collage screens (200 or 300) are passed on to this screen's caller, and the
     * screen closes. In select-for-camera mode a cancelled result keeps it open, so the user can
     * pick again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PUZZLE || requestCode == 300) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data);
            }
            if (BetaTipsPrefs.isSelectForCamera() && resultCode != RESULT_OK) {
                return;
            }
            finish();
        }
    }

    /**
     * Back is handled in priority order: immediate finish for HD, replace and select-for-camera
     * modes; then the open viewer; then an open menu; then leaving puzzle mode or multi-select
     * (adapter type 2); then finishing for picker flows; otherwise returning home.
     */
    @Override
    public void onBackPressed() {
        if (needHd || replacePuzzle || BetaTipsPrefs.isSelectForCamera()) {
            finish();
            return;
        }

        if (bigPhotoFragment != null && bigPhotoFragment.isAdded() && !bigPhotoFragment.isHidden()) {
            if (fromType == FROM_TYPE_ONE) {
            }
            if (fromType == FROM_TYPE_ONE) {
                finish();
                ActivityUtil.overrideExitTransition(this);
            } else if (!bigPhotoFragment.handleBackPressed()) {
                markActivityCalled();
            }
        } else if (layoutMenu != null && layoutMenu.isShowing()) {
            layoutMenu.dismiss();
        } else if (adapter.getType() == 2) {
            if (currentMode == MODE_PUZZLE) {
                showMainMode();
            } else {
                setSelectMode(false);
            }
        } else if (fromType == FROM_TYPE_ONE || fromType == FROM_TYPE_THREE || isCropEvent) {
            finish();
            ActivityUtil.overrideExitTransition(this);
        } else {
            NavigationUtil.backToHome(this);
            ActivityUtil.overrideExitTransition(this);
        }
    }

    /**
     * The extras must be read before refreshShareState and initViews, which depend on them, and
     * initViewModel must run before initViews because the loader callback uses viewModel. For
     * example, fromType 2 disables the puzzle entry unless HAS_PUZZLE is true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RateApp.showRateLater(this, 2, false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_page_album);
        MainClass.showBannerWithNameView(
                "banner_demo",
                this,
                "nav_ad_container"
        );
        fromHome = getIntent().getBooleanExtra(EXTRA_FROM_HOME_KEY, false);
        fromType = getIntent().getIntExtra(EXTRA_FROM_KEY, -1);
        isCropEvent = getIntent().getBooleanExtra(IS_CROP_EVENT_KEY, false);
        replacePuzzle = getIntent().getBooleanExtra(KEY_REPLACE_PUZZLE_KEY, false);
        needHd = getIntent().getBooleanExtra("IS_NEED_HD", false);
        shareType = getIntent().getIntExtra(WHICH_FOR_SHARE_LINK_KEY, FROM_TYPE_FOUR);
        showPuzzleEntry = fromType != FROM_TYPE_TWO && fromType != FROM_TYPE_ONE && fromType != FROM_TYPE_THREE;
        showPuzzleEntry = showPuzzleEntry || getIntent().getBooleanExtra(EXTRA_HAS_PUZZLE_KEY, false);
        refreshShareState();
        initViewModel();
        initViews();
        registerEventBus();
        // HD mode goes straight into share selection, so the viewer setup below is skipped.
        if (needHd) {
            enterDeleteMode();
        } else {
            // FROM_TYPE_ONE opens the first image (position 0) full size at once and hides the
            // grid and puzzle entry.
            if (fromType == FROM_TYPE_ONE) {
                if (bigPhotoFragment == null) {
                    bigPhotoFragment = new MyWorkBigPhotoFragment();
                }
                bigPhotoFragment.setPosition(0);
                myWorkController.showBigPhoto();
                binding.rvAlbum.setVisibility(View.GONE);
                binding.llPuzzle.setVisibility(View.GONE);
            }
            if (bigPhotoFragment != null) {
                bigPhotoFragment.setFromCamera(isFromSourceOne());
                // Camera and filter parameters from the intent are passed to the viewer only in
                // debug mode and only for FROM_TYPE_ONE.
                if (DialogUtil.isDebugMode()) {
                    if (isFromSourceOne()) {
                        bigPhotoFragment.setParams((CameraParamsModel) getIntent().getSerializableExtra(EXTRA_CAMERA_PARAMS_MODEL_KEY), (FilterParamsModel) getIntent().getSerializableExtra(EXTRA_FILTER_PARAMS_MODEL_KEY));
                    }
                }
            }
        }
    }

    /**
     * Clears the shared select-for-camera flag so it does not affect the next visit to this
     * screen; it also ends EventBus delivery.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BetaTipsPrefs.setSelectForCamera(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loader needs the permission result to decide whether to run its callback, which
        // attaches the observers.
        loader.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bigPhotoFragment != null && bigPhotoFragment.isAdded() && !bigPhotoFragment.isHidden()) {
        } else {
            if (adapter.getType() != 1) {
            }
            if (fromHome) {
                if (currentMode != MODE_PUZZLE) {
                }
            }
        }
        // Resumes the shared AR material manager each time the screen comes to the front.
        ArMaterialManager.getInstance(this).resume();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }


    @Override
    public void onPageReset() {

    }

    /**
     * A non-empty list hides the empty view and sizes the bucket list to show at most 5.5 rows of
     * 69 dp. Three buckets give 3 × 69 = 207 dp, and eight give 5.5 × 69 = 379.5 dp, so half a row
     * peeks out. A null or empty list hides the title and puzzle entry, shows the empty view and
     * clears the grid.
     */
    private void updateBuckets(List<BucketInfo> buckets) {
        if (buckets != null && !buckets.isEmpty()) {
            if (bucketFragment == null) {
                bucketFragment = new BucketFragment();
                bucketFragment.setRetainInstance(false);
            }
            binding.llEmpty.setVisibility(View.GONE);
            // Re-applies the current mode's bar layout, since the empty-state branch may have
            // hidden the puzzle entry earlier.
            setMode(currentMode);
            bucketFragment.setBuckets(buckets);
            float n = buckets.size() > 5 ? 5.5f : buckets.size();
            int itemHeight = DisplayUtil.dpToPx(69.0f);
            ViewAnimUtil.setHeight(binding.albumSelectorContent, Math.round(n * itemHeight));

            // With a puzzle entry the tip is shown on entering puzzle mode instead, so here it is
            // shown only when there is no entry.
            if (firstBucketLoad && !showPuzzleEntry) {
                showBigPhotoHint();
            }
            firstBucketLoad = false;
        } else {
            binding.cbAlbumTitle.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.llPuzzle.setVisibility(View.GONE);
            adapter.setData(null);
        }
    }

    /**
     * Enters or leaves multi-select for deletion. Leaving restores the normal bar and ad area,
     * resets the padding set by the selection observers and detaches them, and shows the puzzle
     * entry only when enabled and no viewer is up.
     */
    private void setSelectMode(boolean select) {
        if (select) {
            adapter.setEditMode(1);
            binding.tvAll.setVisibility(View.VISIBLE);
            binding.flAdContainer.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.GONE);
            binding.ivCancel.setVisibility(View.VISIBLE);
            binding.rlFunction.setVisibility(View.GONE);
            adapter.getSelectionState().observe(this, this::updateSelectAll);
            binding.llPuzzle.setVisibility(View.GONE);
        } else {
            adapter.setEditMode(0);
            binding.tvAll.setVisibility(View.GONE);
            binding.tvRemove.setVisibility(View.GONE);
            binding.flAdContainer.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.ivCancel.setVisibility(View.GONE);
            binding.rlFunction.setVisibility(View.VISIBLE);
            binding.hdSelectedView.setVisibility(View.GONE);
            binding.rvAlbum.setPadding(0, 0, 0, 0);
            ViewAnimUtil.setMarginBottom(binding.sbAlbum, 0);
            adapter.getSelectionState().removeObservers(this);
            binding.llPuzzle.setVisibility(showPuzzleEntry && !isBigPhotoShowing() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Forwards native ad views and clicks to this activity's ad helper, and shows the ad container
     * once an ad is displayed.
     */
    class ThirdPartyAdListener extends OnAdListener {

        public void onAddThirdPartyNativeAdView(AdData mData, View parentView) {
            getAdHelper(MyPageActivityAlbum.this).addNativeAdView(mData, parentView);
        }

        public void onShowed(AdData mData) {
            binding.flAdContainer.setVisibility(View.VISIBLE);
        }

        public void onClick(AdData mData) {
            getAdHelper(MyPageActivityAlbum.this).onAdClick(mData);
        }

    }


    /**
     * A dialog already held under the SHARE_LINK tag is reused as it is, without the new paths;
     * only a new one is built with this list and shareType. It is not shown once the activity is
     * finishing.
     */
    void showShareDialog(ArrayList<String> arrayList) {
        shareLinkDialog = (ShareLinkProcessDialog) getSupportFragmentManager().findFragmentByTag("SHARE_LINK");
        if (shareLinkDialog == null) {
            shareLinkDialog = new ShareLinkProcessDialog.Builder()
                    .setImagePaths(arrayList)
                    .setShareType(shareType)
                    .build();
        }
        if (!isFinishing())
            shareLinkDialog.show(getSupportFragmentManager(), "SHARE_LINK");
    }


    /**
     * For example, 3 selected images show the bar labelled with the HD share text plus "(3)" and
     * add 70 dp of bottom padding so the last row is not covered; 0 selected hides the bar and
     * removes the padding.
     */
    private void updateHdShareCount(MyWorkAdapter.SelectionState selectionState) {
        if (selectionState == null) {
            return;
        }
        binding.hdSelectedView.setVisibility(selectionState.getSelectedCount() > 0 ? View.VISIBLE : View.GONE);
        binding.hdSelectedCount.setText(getString(R.string.hd_share) + " (" + selectionState.getSelectedCount() + ")");
        binding.rvAlbum.setPadding(0, 0, 0, selectionState.getSelectedCount() > 0 ? DisplayUtil.dpToPx(70.0f) : 0);
    }

    /**
     * A null selection or bucket hides the title; otherwise the bucket's images go into the grid,
     * and the grid scrolls to the top when setData returns true.
     */
    private void updateBucketTitle(BucketSelection selection) {
        if (selection == null || selection.bucket == null) {
            binding.cbAlbumTitle.setVisibility(View.GONE);
        } else {
            binding.cbAlbumTitle.setText(selection.bucket.getDirName());
            binding.cbAlbumTitle.setEnabled(true);
            binding.cbAlbumTitle.setVisibility(View.VISIBLE);
            List<CAImageInfo> images = selection.images;
            if (adapter.setData(images)) {
                binding.rvAlbum.scrollToPosition(0);
            }
        }
    }

    /**
     * Called with the number of removed images: it dismisses the loading dialog, shows the count
     * in a toast (4 becomes "4") and leaves multi-select.
     */
    private void showRemoveDialog(Integer integer) {
        AlertDialogHelper.dismissLoading(this);
        ToastUtil.show(this,
                getString(R.string.x_photo_remove, integer + EMPTY_STRING));
        setSelectMode(false);
    }

    /**
     * Returns the chosen image to the collage screen under KEY_PUZZLE_REPLACE_URL with RESULT_OK,
     * then closes.
     */
    public void returnReplacedImage(CAImageInfo cAImageInfo) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("KEY_PUZZLE_REPLACE_URL", cAImageInfo);
        finish();
    }

    /**
     * For example, 10 of 10 selected shows the checked select-all icon, and 3 of 10 shows the
     * plain icon with a delete bar labelled "(3)". An empty album dims select-all and makes it
     * unclickable. Any selection adds 50 dp of bottom padding to the grid and the scroll bar.
     */
    private void updateSelectAll(MyWorkAdapter.SelectionState state) {
        if (state == null) {
            return;
        }
        if (state.getTotalCount() == 0) {
            binding.tvAll.setAlpha(0.5f);
            binding.tvAll.setClickable(false);
            binding.tvAll.setImageResource(R.drawable.my_work_select_all);
        } else {
            binding.tvAll.setAlpha(1.0f);
            binding.tvAll.setClickable(true);
            if (state.getSelectedCount() == state.getTotalCount()) {
                binding.tvAll.setImageResource(R.drawable.my_work_select_all_check);
            } else {
                binding.tvAll.setImageResource(R.drawable.my_work_select_all);
            }
            binding.rvAlbum.setPadding(0, 0, 0, state.getSelectedCount() > 0 ? DisplayUtil.dpToPx(50.0f) : 0);
            ViewAnimUtil.setMarginBottom(binding.sbAlbum, state.getSelectedCount() > 0 ? DisplayUtil.dpToPx(50.0f) : 0);
            binding.tvRemove.setVisibility(state.getSelectedCount() <= 0 ? View.GONE : View.VISIBLE);
            binding.tvRemove.setText(getString(R.string.cloud_album_delete) + " (" + state.getSelectedCount() + ")");
        }
    }

    @Override
    public void onSubscribeRequest(String origin) {
        SubscribeActivity.startWithSource(this, origin);
    }

    /**
     * Click routing, first match wins: select-for-camera, replace, puzzle mode, FROM_TYPE_THREE
     * with type 2, then type 0 (full-size view) and type 2 (open or crop). Montage picks need face
     * data with exactly one face; zero or several faces give a toast, and a nonzero load code does
     * nothing.
     */
    private void onImageClicked(@MyWorkAdapter.ClickType int type, int position, CAImageInfo image, View view) {
        if (BetaTipsPrefs.isSelectForCamera()) {
            if (image.isGif()) {
                ToastUtil.show(this, getString(R.string.this_is_gif));
            } else {
                if (BetaTipsPrefs.isSelectForMontage()) {
                    MyWorkImageLoader.loadWithFaceData(
                            this,
                            image.getImagePath(),
                            (code, img, faceData, screenWidth, screenHeight) -> {
                                if (code == 0) {
                                    if (faceData == null || faceData.getFaceCount() == 0) {
                                        ToastUtil.show(this, getString(R.string.montage_upload_photo_failed_tip));
                                        return;
                                    } else if (faceData.getFaceCount() > 1) {
                                        ToastUtil.show(this, getString(R.string.montage_too_many_face));
                                        return;
                                    } else {
                                        // The montage screen receives the default pictures
                                        // directory as a file Uri, along with the picked image
                                        // path.
                                        File outputFile = new File(StoragePaths.getDefaultPicturesDir());
                                        MontageLauncher.launch(this, Uri.fromFile(outputFile), null, image.getImagePath());
                                    }
                                }
                                return;
                            }
                    );
                } else {
                    // Without montage, the camera and filter parameters from the intent go into
                    // the selfie data, which is stored in SelfieDataManager before the confirm
                    // screen opens.
                    CameraParamsModel cameraParamsModel = (CameraParamsModel) getIntent().getSerializableExtra(EXTRA_CAMERA_PARAMS_MODEL_KEY);
                    FilterParamsModel filterParamsModel = (FilterParamsModel) getIntent().getSerializableExtra(EXTRA_FILTER_PARAMS_MODEL_KEY);
                    SelfiePhotoData photoData =
                            SelfiePhotoData.createSelfieData(image.getImagePath(), cameraParamsModel, filterParamsModel, true);
                    SelfieDataManager.getInstance(true).setPhotoData(photoData, null);
                    SelfieConfirmActivity.launch(this, photoData.ismCapture(), "FROM_ALBUM", photoData.getmWebEntity());
                }
            }
            return;
        }
        if (replacePuzzle) {
            MyWorkImageLoader.loadWithFaceData(
                    this,
                    image.getImagePath(),
                    new ReplaceImageCallback(this, image)
            );
        } else if (currentMode == MODE_PUZZLE && puzzleView != null) {
            MyWorkImageLoader.loadWithFaceData(this, image.getImagePath(), new PuzzleCallback(this, image));
        } else if (fromType == FROM_TYPE_THREE && type == 2) {
            openSelectedImage(image);
        } else if (type == 0) {
            // GIFs cannot be used in the face-photo or crop flows.
            if (fromType == FROM_TYPE_THREE && image.isGif() || (isCropEvent && image.isGif())) {
                ToastUtil.show(this, R.string.not_supprot_gif);
                return;
            }
            if (fromHome) {
            }
            if (bigPhotoFragment == null) {
                bigPhotoFragment = new MyWorkBigPhotoFragment();
                bigPhotoFragment.setFromCamera(isFromSourceOne());
                if (DialogUtil.isDebugMode()) {
                    bigPhotoFragment.setParams((CameraParamsModel) getIntent().getSerializableExtra(EXTRA_CAMERA_PARAMS_MODEL_KEY), (FilterParamsModel) getIntent().getSerializableExtra(EXTRA_FILTER_PARAMS_MODEL_KEY));
                }
            }
            // Full-size view from a type-0 click uses crop type 2 in crop mode; the type-2 crop
            // path below uses crop type 1.
            if (isCropEvent) {
                bigPhotoFragment.setCropType(2);
            }
            bigPhotoFragment.setGif(image.isGif());
            bigPhotoFragment.setPosition(position);

            myWorkController.showBigPhoto(view, image);
            binding.llPuzzle.setVisibility(View.GONE);
        } else if (type == 2) {
            if (fromHome) {
            }
            // A crop needs at least 150 × 150, taken from the image info: 140 × 300 is rejected
            // with a toast. A viewer already held under the MyWorkBigPhotoFragment tag is reused.
            if (isCropEvent) {

                MyWorkImageLoader.load(this, image.getImagePath(), (code, path) -> {
                    if (code == 0) {
                        if (image.getWidth() >= 150 && image.getHeight() >= 150) {
                            if (bigPhotoFragment == null) {
                                bigPhotoFragment = getSupportFragmentManager().findFragmentByTag("MyWorkBigPhotoFragment") == null
                                        ? new MyWorkBigPhotoFragment() : (MyWorkBigPhotoFragment) getSupportFragmentManager().findFragmentByTag
                                        ("MyWorkBigPhotoFragment");
                            }
                            bigPhotoFragment.setCropType(1);
                            bigPhotoFragment.setGif(image.isGif());
                            bigPhotoFragment.setPosition(position);
                            myWorkController.showBigPhoto(view, image);
                        } else {
                            ToastUtil.show(getApplication(), R.string.pic_to_small);
                        }
                    }
                });
            } else {
                // The loading dialog is dismissed on every callback; AlbumOpener opens the image
                // only when the load code is 0.
                AlertDialogHelper.showLoading(this);
                MyWorkImageLoader.load(this, image.getImagePath(), (code, path) -> {
                    AlertDialogHelper.dismissLoading(this);
                    if (code == 0) {
                        if (fromType == FROM_TYPE_ONE) {
                        }

                        albumOpener.open(this, image);
                    }
                });
            }
        }
    }

    /**
     * Closes the list by unchecking the title and updates the title text before the model reports
     * the new selection; a null bucket is ignored.
     */
    @Override
    public void onBucketSelected(int index, BucketInfo info) {
        if (info != null) {
            binding.cbAlbumTitle.setChecked(false);
            binding.cbAlbumTitle.setText(info.getDirName());
            viewModel.selectBucket(info);
        }
    }


    /**
     * Delivered on the main thread; the images and position update the collage tray only while
     * puzzle mode is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPuzzleEvent(PuzzleEvent event) {
        if (puzzleView != null && currentMode == MODE_PUZZLE && event != null) {
            puzzleView.update(event.getImages(), event.getPosition());
        }
    }

    /**
     * Checks the face count before the load code: 0 faces shows a detection failure, more than 5
     * shows a too-many-faces toast, 2 to 5 open the face chooser, and exactly 1 with code 0
     * returns face index 0. For example, 3 faces open the chooser. GIFs are rejected before
     * loading.
     */
    public void openSelectedImage(CAImageInfo info) {
        if (info == null) {
            return;
        }
        if (info.isGif()) {
            ToastUtil.show(this, R.string.not_supprot_gif);
            return;
        }
        AlertDialogHelper.showLoading(this);
        MyWorkImageLoader.loadWithFaceData(
                this,
                info.getImagePath(),
                (code, img, faceData, screenWidth, screenHeight) -> {
                    AlertDialogHelper.dismissLoading(this);
                    int faceCount = faceData != null ? faceData.getFaceCount() : 0;
                    if (faceCount < 1) {
                        ToastUtil.showCenter(BaseApplication.getApplication(), MyPageActivityAlbum.this.getString(R.string.montage_photo_detect_failed));
                        return;
                    }
                    if (faceCount > 5) {
                        ToastUtil.showCenter(this, getString(R.string.montage_too_many_face));
                        return;
                    }
                    if (faceCount > 1) {
                        showFaceDialog(info.getImagePath(), faceData, screenWidth, screenHeight);
                        return;
                    }
                    if (code == 0) {
                        returnImagePath(info.getImagePath(), 0);
                    }
                });
    }

    /**
     * The dialog and its listener are created on the first call with that call's path; later calls
     * change only the face data and screen size. A dialog that is already showing is left as it
     * is.
     */
    private void showFaceDialog(String path, FaceData faceData, int screenWidth, int screenHeight) {
        if (isFinishing()) {
            return;
        }
        if (faceDialog == null) {
            faceDialog = new MultipleFaceDialog(this);
            faceDialog.setListener(new FaceDialogListener(this, path));
        }
        if (faceDialog != null) {
            if (faceDialog.isShowing()) {
                return;
            }
            faceDialog.setFaceData(path, faceData);
            faceDialog.setScreenSize(screenWidth, screenHeight);
            faceDialog.show();
        }
    }

    /**
     * Without a network connection it shows a toast and keeps the screen open; otherwise it
     * returns the path and face index with RESULT_OK and finishes.
     */
    void returnImagePath(String path, int faceIndex) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showCenter(this, getString(R.string.montage_internet_error));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(RETURN_IMG_PATH_KEY, path);
        intent.putExtra(RETURN_FACE_INDEX_KEY, faceIndex);
        setResult(RESULT_OK, intent);
        finish();
    }
}
