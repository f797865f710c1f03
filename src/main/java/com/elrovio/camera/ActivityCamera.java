/*
 * Runs the camera screen: onCreate attaches the preview to the camera controller, applies the kept
 * filter and face values, wires the top bar, the mode tab and the panel buttons, and may open the
 * filter panel that a web link asks for. The AR groups, AR search, filter, face and movie filter
 * panels share one rule: showing one first hides all of them through hidePanels, and their
 * fragments reach the controller through listeners made here. Every click ends in showState, which
 * redraws labels, mode selection and grid from cameraMode, timerIndex, gridShown, recordingPath
 * and the controller. The shutter either schedules a delayed capture guarded by capturePending or
 * starts and stops a recording whose file is kept until the video confirm page returns.
 */
package com.elrovio.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.databinding.DataBindingUtil;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.came.album.ActivityAlbum;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.PenIdParser;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ARSearchListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ArMaterialListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ArSearchMaterialFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.group.ArMaterialGroupPagerAdapter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraFragmentBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraFragmentTopBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraSwitchTabBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FaceEffectItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.BeautyFaceFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.BeautyEffectFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.BeautyFilterViewModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.MovieEffectFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting.ActivityCameraSetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.beauty.MovieActivity;
import com.elrovio.camera.beauty.SelfieConfirmActivity;
import com.elrovio.camera.beauty.SelfieDataManager;
import com.elrovio.camera.device.CameraController;
import com.elrovio.camera.dialog.ArPurchaseDialog;
import com.elrovio.camera.dialog.IpPurchaseDialog;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.meitu.room.database.DBHelper;
import com.meitu.template.bean.ArMaterial;
import com.meitu.template.bean.ArMaterialGroup;
import com.meitu.template.bean.ArMaterialPaidInfo;
import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import app.common.prefs.AppPrefs;
import framework.common.prefs.EnvPrefs;
import store.material.db.dao.ArMaterialDao;

/**
 * The camera screen, started from home, from the splash and by MontageLauncher. The camera device
 * and its preview are outside this app's code and reached through the camera controller. The
 * screen opens in picture mode with the AR groups shown; the movie mode hides them. The shutter
 * takes a picture for the confirm page (the movie screen in movie mode) or, in video mode, starts
 * and ends a recording for the video confirm page.
 */
public class ActivityCamera extends AppCompatActivity implements View.OnClickListener {

    /**
     * Mode values go to CameraParamsModel.setCameraMode through params(), so the next page and the
     * album receive the same numbers.
     */
    private static final int MODE_PICTURE = 0;
    private static final int MODE_MOVIE = 1;
    private static final int MODE_VIDEO = 2;
    /**
     * Its own request code for the camera settings page; onActivityResult treats it like
     * ActivitySetting.FROM_CAMERA_CODE.
     */
    private static final int REQUEST_CAMERA_SETTING = 2;
    /**
     * Shutter delays in seconds, picked by timerIndex; the timer icon steps 0, 3, 10, then back to
     * 0.
     */
    private static final int[] TIMER_SECONDS = {0, 3, 10};

    private final CameraController cameraController = new CameraController();
    private final Handler handler = new Handler();
    private final MediaActionSound shutterSound = new MediaActionSound();
    private CameraFragmentBinding binding;
    private CameraSwitchTabBinding modeTab;
    /**
     * Only setCameraMode changes it, and only while no recording runs, so a recording always ends
     * in the video mode it began in.
     */
    private int cameraMode = MODE_PICTURE;
    /**
     * Index into TIMER_SECONDS and into the timer label array, so both must have the same length.
     */
    private int timerIndex;
    private boolean gridShown;
    /**
     * True from a shutter press until the delayed takePicture runs, so presses during a countdown
     * do not queue a second picture.
     */
    private boolean capturePending;
    /**
     * Non-null from the start of a recording until the video confirm page returns; it marks the
     * shutter as recording and hides the mode tab.
     */
    private String recordingPath;
    private ArMaterialGroupPagerAdapter arGroupAdapter;
    private ArSearchMaterialFragment searchFragment;
    /**
     * Kept here for the search fragment, which reads and writes it through its ARSearchListener;
     * onHidden puts it back to its starting value 1.
     */
    private int searchState = 1;
    /**
     * Shared by the group pages and the search fragment, so a tap or a cancel in either goes
     * through the same steps.
     */
    private final ArMaterialListener arMaterialListener = new ArMaterialListener() {
        @Override
        public void onMaterialClick(ArMaterial material, int position) {
            onArMaterialClick(material);
        }

        @Override
        public void onMaterialsChanged() {
            arGroupAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
            // Cancel removes the AR effect from the camera, then redraws the marks so nothing is
            // shown as chosen.
            cameraController.applyArMaterial(null);
            showArSelection();
        }

        @Override
        public boolean isActive() {
            // The group pages count as active only while the AR container is on screen; any other
            // panel hides it.
            return binding.rlArContainer.getVisibility() == View.VISIBLE;
        }
    };

    /**
     * Lets the panels' fragments reach the same controller that drives this screen's preview.
     */
    public CameraController getCameraController() {
        return cameraController;
    }

    public boolean isVideoMode() {
        return cameraMode == MODE_VIDEO;
    }

    /**
     * Only the movie mode hides the AR button, since showState uses this to set its visibility.
     */
    public boolean shouldHideGroup() {
        return cameraMode == MODE_MOVIE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No panel is restored: a restored one would lack the listeners that makePanel gives it,
        // so each is made again when shown.
        super.onCreate(null);
        // The binding is set before anything else, because every later step in onCreate reads
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.camera_mvp_activity);
        cameraController.attachPreview(binding.mMTCameraLayout);
        cameraController.setShutterSoundEnabled(AppPrefs.isShutterSoundEnabled(this));
        // Runs before the panels exist, so the camera starts with the kept filter and face values
        // even if no panel is ever opened.
        applyKeptValues();
        CameraFragmentTopBinding top = binding.cameraTopBinding;
        for (View v : new View[]{top.iconClose, top.iconFlash, top.iconTimer, top.iconRatio, top.iconGrid,
                top.iconSwitch, top.iconHdr, top.iconSetting, binding.mCameraButton, binding.mTvMontageAlbum}) {
            v.setOnClickListener(this);
        }
        modeTab = CameraSwitchTabBinding.inflate(getLayoutInflater(), binding.cameraSwitchTab, true);
        // The tab has no camera mode for its comic entry.
        modeTab.secondTabText.setVisibility(View.GONE);
        modeTab.firstTabText.setOnClickListener(v -> setCameraMode(MODE_PICTURE));
        modeTab.thirdTabText.setOnClickListener(v -> setCameraMode(MODE_MOVIE));
        modeTab.fourthTabText.setOnClickListener(v -> setCameraMode(MODE_VIDEO));
        setUpPanels();
        showState();
        // Comes last so that a filter from the link replaces the kept filter applied above.
        showFilterOfLink((WebEntity) getIntent().getSerializableExtra("KEY_WEB_ENTITY"));
    }

    /**
     * A filter center group's use (FilterLauncher's link, theme and item): the filter panel opens
     * with the group's filter chosen, the item or else the group's first, as a tap on it would.
     */
    private void showFilterOfLink(WebEntity link) {
        // A missing link, a theme with no group or a group with no filters ends here and leaves
        // the kept filter in place.
        FilterGroup group = link == null ? null : MaterialManager.getInstance(this).getFilterGroup(PenIdParser.parseInt(link.getTheme(), 0));
        if (group == null || group.getFilters() == null || group.getFilters().isEmpty()) {
            return;
        }
        // Starts from the group's first filter; a filter whose id equals the parsed item replaces
        // it, and with several matches the last one wins because the loop never stops early.
        Filter filter = group.getFilters().get(0);
        for (Filter each : group.getFilters()) {
            if (Integer.valueOf(PenIdParser.parseInt(link.getItem(), 0)).equals(each.getFilterId())) {
                filter = each;
            }
        }
        // The view model is scoped to this activity, so the filter panel created later by
        // showPanel sees the same selection.
        BeautyFilterViewModel model = ViewModelProviders.of(this).get(BeautyFilterViewModel.class);
        model.selectFilter(filter);
        model.applyFilter(filter);
        showPanel(binding.bottomFragmentContainer, "BeautyEffectFragment");
    }

    /**
     * The filter (at its alpha) and the face values that the panels keep reach the camera as it
     * opens; the filter panel's view model is set to the same filter.
     */
    private void applyKeptValues() {
        BeautyFilterViewModel filters = ViewModelProviders.of(this).get(BeautyFilterViewModel.class);
        // The ids must be set first: the alpha call and the camera call both read the group number
        // back from the model.
        filters.setFilterIds(EnvPrefs.getFilterGroup(this), EnvPrefs.getFilterId(this));
        filters.onAlphaChanged(EnvPrefs.getFilterAlpha(this), filters.getGroupNumber(), true);
        cameraController.applyFilter(filters.getGroupNumber(), filters.getFilterId(), EnvPrefs.getFilterAlpha(this));
        applyKeptFaceValues();
    }

    private void applyKeptFaceValues() {
        // Each kept face item sets its own value, so an empty list leaves the camera's face values
        // as they are.
        for (FaceEffectItem item : BeautyFaceFragment.keptItems(this)) {
            cameraController.setFaceValue(item.getType(), item.getProgress());
        }
    }

    /**
     * The AR button shows the AR material groups and their search entry; the filter, beauty and
     * movie filter buttons show their panels. A button shows its panel, or hides it when it shows.
     */
    private void setUpPanels() {
        ViewPager pager = new ViewPager(this);
        // A ViewPager whose pages are fragments needs a view id for the fragment manager to place
        // them, and a pager made in code has none.
        pager.setId(View.generateViewId());
        arGroupAdapter = new ArMaterialGroupPagerAdapter(this, getSupportFragmentManager());
        arGroupAdapter.setMaterialListener(arMaterialListener);
        pager.setAdapter(arGroupAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter's item id is the group's number, so swiping marks that group as
                // selected.
                arGroupAdapter.setSelectedGroupNumber((int) arGroupAdapter.getItemId(position));
            }
        });
        TextView search = new TextView(this);
        search.setText(R.string.ar_search);
        search.setPadding(24, 24, 24, 24);
        search.setOnClickListener(v -> showSearch());
        LinearLayout arPanel = new LinearLayout(this);
        arPanel.setOrientation(LinearLayout.VERTICAL);
        arPanel.addView(search);
        // Weight 1 with height 0 gives the pager all height left below the search entry.
        arPanel.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        binding.rlArContainer.addView(arPanel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        binding.mIvAr.setOnClickListener(v -> showArGroups());
        binding.mIvFilter.setOnClickListener(v -> showPanel(binding.bottomFragmentContainer, "BeautyEffectFragment"));
        binding.cbArBeauty.setOnClickListener(v -> showPanel(binding.bottomFragmentContainer, "BeautyFaceFragment"));
        binding.mIvMovieFilter.setOnClickListener(v -> showPanel(binding.rlMovieContainer, MovieEffectFragment.TAG));
    }

    private void hidePanels() {
        for (View panel : new View[]{binding.rlArContainer, binding.bottomFragmentContainer, binding.rlMovieContainer,
                binding.rlArSearchFragmentContainer}) {
            panel.setVisibility(View.GONE);
        }
        // Every panel close also unchecks the face button, so showPanel only has to check it for
        // the face panel.
        binding.cbArBeauty.setChecked(false);
    }

    private void showArGroups() {
        // Read before hidePanels: a second tap on the AR button finds the container visible and so
        // only closes it.
        boolean open = binding.rlArContainer.getVisibility() != View.VISIBLE;
        hidePanels();
        if (open) {
            // Materials and groups are loaded again on each opening, so the pages follow any
            // changes since the last time.
            ArMaterialManager.getInstance(this).loadMaterials(this);
            List<ArMaterialGroup> groups = DBHelper.getArMaterialGroups(this);
            arGroupAdapter.setGroups(groups);
            // With no groups the pager stays empty and no group is selected, but the container
            // still shows.
            if (!groups.isEmpty()) {
                arGroupAdapter.setSelectedGroupNumber(groups.get(0).getNumber());
            }
            binding.rlArContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the fragment of the tag in the panel, hiding the panel's other fragments. */
    private void showPanel(ViewGroup panel, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        // Opens when the panel is hidden, the fragment is not made yet or it is hidden; so a tap
        // on the button of the panel already showing (visible, made, not hidden) closes it.
        boolean open = panel.getVisibility() != View.VISIBLE || fragment == null || fragment.isHidden();
        hidePanels();
        if (!open) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Other fragments in the same container stay added but are hidden, so switching back keeps
        // their state.
        for (Fragment other : fm.getFragments()) {
            if (other.getId() == panel.getId() && other != fragment) {
                transaction.hide(other);
            }
        }
        if (fragment == null) {
            transaction.add(panel.getId(), makePanel(tag), tag);
        } else {
            transaction.show(fragment);
        }
        // Committed now so the fragment exists before the panel turns visible and before a later
        // findFragmentByTag.
        transaction.commitNow();
        panel.setVisibility(View.VISIBLE);
        binding.cbArBeauty.setChecked("BeautyFaceFragment".equals(tag));
    }

    private Fragment makePanel(String tag) {
        if (MovieEffectFragment.TAG.equals(tag)) {
            MovieEffectFragment movie = MovieEffectFragment.newInstance();
            movie.setFilters(MaterialManager.getInstance(this).getMovieMaterials(this));
            movie.setListener(new MovieEffectFragment.FilterSelectListener() {
                @Override
                public void onFilterSelected(Filter filter) {
                    // A movie filter takes the alpha AppPrefs keeps for that filter, not the alpha
                    // of the normal filter.
                    cameraController.applyFilter(filter.getGroupNumber(), filter.getFilterId(), AppPrefs.getFilterAlpha(filter));
                }

                @Override
                public void onClose() {
                    hidePanels();
                }
            });
            movie.setSeekBarListener(new AlphaListener());
            return movie;
        }
        if ("BeautyFaceFragment".equals(tag)) {
            BeautyFaceFragment face = new BeautyFaceFragment();
            // Each face change in the panel is passed straight to the camera as a type and a
            // progress value.
            face.getViewModel().getProgressItem().observe(this, item -> cameraController.setFaceValue(item.getType(), item.getProgress()));
            // The panel's undo (action 6) keeps its reset value.
            face.getViewModel().getEventData().observe(this, event -> {
                if (event.getAction() == 6) {
                    applyKeptFaceValues();
                }
            });
            return face;
        }
        BeautyEffectFragment filter = new BeautyEffectFragment();
        filter.setListener(new BeautyEffectFragment.FilterSelectListener() {
            @Override
            public void onFilterSelected(Filter chosen, boolean byUser) {
                cameraController.applyFilter(chosen.getGroupNumber(), chosen.getFilterId(), AppPrefs.getFilterAlpha(chosen));
            }

            @Override
            public void onSelectionChanged() {
                // Reads group and id back from the fragment itself, with the normal filter's kept
                // alpha from EnvPrefs.
                cameraController.applyFilter(filter.getGroupNumber(), filter.getFilterId(), EnvPrefs.getFilterAlpha(ActivityCamera.this));
            }
        });
        filter.setSeekBarListener(new AlphaListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The alpha is saved only when the finger lifts, not on every step of the drag.
                ViewModelProviders.of(ActivityCamera.this).get(BeautyFilterViewModel.class).saveFilterAlpha(seekBar.getProgress());
            }
        });
        return filter;
    }

    /** A filter's alpha bar sets the filter's alpha on the camera. */
    private class AlphaListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags reach the camera, so a bar set in code does not apply an alpha
            // again.
            if (fromUser) {
                cameraController.setFilterAlpha(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private void showSearch() {
        hidePanels();
        binding.rlArSearchFragmentContainer.setVisibility(View.VISIBLE);
        // The fragment is made once and kept; later openings only mark the applied material and
        // scroll to it.
        if (searchFragment != null) {
            searchFragment.selectCurrentArMaterial();
            searchFragment.scrollToSelected();
            return;
        }
        searchFragment = ArSearchMaterialFragment.newInstance();
        searchFragment.setArResultListener(arMaterialListener);
        // Dismissing the search closes every panel, as any other panel switch would.
        searchFragment.setDismissCallback(type -> hidePanels());
        searchFragment.setSearchPanelListener(new ARSearchListener() {
            @Override
            public int getState() {
                return searchState;
            }

            @Override
            public void setState(int state) {
                searchState = state;
            }

            @Override
            public void onSearchFocused() {
            }

            @Override
            public void onSearchResult() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
                searchFragment.clearSearchFocus();
            }

            @Override
            public void onHidden() {
                searchState = 1;
            }
        });
        // Added now so the fragment exists before the next call to showSearch, which reuses it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_ar_search_fragment_container, searchFragment, ArSearchMaterialFragment.TAG).commitNow();
    }

    /**
     * A sold material that is not paid shows its purchase dialog (the IP one for an IP group's
     * material) and stays off; any other is applied and marked chosen.
     */
    private void onArMaterialClick(ArMaterial material) {
        // Paid info is looked up by the material's own paid-info number and may be missing.
        ArMaterialPaidInfo paidInfo = ArMaterialDao.getInstance(this).loadPaidInfo(material.getArMaterialPaidInfoNumber());
        // With paid type 1, a missing paid info or one whose paid state is not 2 opens a dialog;
        // any other material goes to the camera.
        if (ArMaterialManager.getInstance(this).getPaidType(material.getNumber()) == 1
                && (paidInfo == null || paidInfo.getIsPaid() != 2)) {
            (PaidCategories.isIpGroup(material.getGroupNumber())
                    ? new IpPurchaseDialog(this, null, material, false, "camera_ar")
                    : new ArPurchaseDialog(this, null, material, "camera_ar")).show();
            // Redrawn so the tapped but unpaid material is not shown as chosen; the mark stays on
            // the material that is applied.
            showArSelection();
            return;
        }
        cameraController.applyArMaterial(material);
        showArSelection();
    }

    /** Marks the applied AR material in the group page and the search results. */
    private void showArSelection() {
        ArMaterial applied = cameraController.getArEffectInfo().getArMaterialEntity();
        // With no AR effect the item number is -1, which matches no material, so no item is
        // marked.
        arGroupAdapter.setSelectedItemNumber(applied == null ? -1 : applied.getNumber());
        arGroupAdapter.updateSelectedFragment();
        if (searchFragment != null) {
            searchFragment.selectCurrentArMaterial();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a capture still waiting on the timer, so takePicture cannot run after the screen
        // is gone.
        handler.removeCallbacksAndMessages(null);
        shutterSound.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast after the last one are dropped before any action or redraw.
        if (ClickGuard.isFastClick()) {
            return;
        }
        CameraFragmentTopBinding top = binding.cameraTopBinding;
        if (v == binding.mCameraButton) {
            onShutter();
        } else if (v == binding.mTvMontageAlbum) {
            openAlbum();
        } else if (v == top.iconClose) {
            finish();
        } else if (v == top.iconFlash) {
            cameraController.switchFlash();
        } else if (v == top.iconTimer) {
            // Steps through the timer entries: with three entries, index 2 goes to (2 + 1) % 3 =
            // 0.
            timerIndex = (timerIndex + 1) % TIMER_SECONDS.length;
        } else if (v == top.iconRatio) {
            cameraController.switchRatio();
        } else if (v == top.iconGrid) {
            gridShown = !gridShown;
        } else if (v == top.iconSwitch) {
            cameraController.switchCamera();
        } else if (v == top.iconSetting) {
            startActivityForResult(new Intent(this, ActivitySetting.class).putExtra("FROM_CAMERA", true),
                    ActivitySetting.FROM_CAMERA_CODE);
        } else if (v == top.iconHdr) {
            // The top bar's second setting icon (mIvSettingNew) opens the camera's own settings.
            startActivityForResult(new Intent(this, ActivityCameraSetting.class).putExtra("FROM_CAMERA", true),
                    REQUEST_CAMERA_SETTING);
        }
        // Every click redraws, so flash, timer, ratio, grid and camera labels follow the change
        // just made.
        showState();
    }

    private void setCameraMode(int mode) {
        // Mode taps are ignored while a recording runs.
        if (recordingPath == null) {
            cameraMode = mode;
            showState();
        }
    }

    /** Puts the screen's state on its views: the icons' words, the chosen mode, the grid. */
    private void showState() {
        CameraFragmentTopBinding top = binding.cameraTopBinding;
        top.iconClose.setText(R.string.close);
        // Label arrays are indexed by the controller's flash mode and ratio index, so each array
        // needs an entry for every value those can take.
        top.iconFlash.setText(getResources().getStringArray(R.array.camera_flash_labels)[cameraController.getFlashMode()]);
        top.iconTimer.setText(getResources().getStringArray(R.array.camera_timer_labels)[timerIndex]);
        top.iconRatio.setText(getResources().getStringArray(R.array.camera_ratio_labels)[cameraController.getRatioIndex()]);
        top.iconGrid.setText(R.string.layout_grid);
        top.iconGrid.setSelected(gridShown);
        top.iconSwitch.setText(cameraController.isFrontCamera() ? R.string.camera_front : R.string.camera_back);
        top.iconHdr.setText(R.string.camera_settings);
        top.iconSetting.setText(R.string.setting);
        binding.mTvMontageAlbum.setText(R.string.camera_album);
        modeTab.firstTabText.setSelected(cameraMode == MODE_PICTURE);
        modeTab.thirdTabText.setSelected(cameraMode == MODE_MOVIE);
        modeTab.fourthTabText.setSelected(cameraMode == MODE_VIDEO);
        // The shutter shows as activated while a recording runs.
        binding.mCameraButton.setActivated(recordingPath != null);
        binding.cameraSwitchTab.setVisibility(recordingPath != null ? View.INVISIBLE : View.VISIBLE);
        binding.mIvAr.setVisibility(shouldHideGroup() ? View.GONE : View.VISIBLE);
        binding.mIvFilter.setVisibility(cameraMode == MODE_MOVIE ? View.GONE : View.VISIBLE);
        binding.mIvMovieFilter.setVisibility(cameraMode == MODE_MOVIE ? View.VISIBLE : View.GONE);
        // A new grid drawable is made on each redraw while the grid is on; null removes it.
        binding.mMTCameraLayout.setForeground(gridShown ? new GridDrawable() : null);
    }

    private void onShutter() {
        if (isVideoMode()) {
            if (recordingPath == null) {
                // The recording goes to the cache folder with the current time in its name, so
                // each recording gets a new file.
                recordingPath = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4").getPath();
                cameraController.startRecord(recordingPath);
            } else {
                String clip = cameraController.stopRecord();
                // A frame is taken only to pass the picture's width and height to the video
                // confirm page.
                Bitmap frame = cameraController.takePicture();
                ArVideoConfirmActivity.start2(this, clip, frame.getWidth(), frame.getHeight(), new ArAnalyAgent.ArVideoInfo(), false, null);
            }
            return;
        }
        // A second press while the timer counts is ignored.
        if (capturePending) {
            return;
        }
        capturePending = true;
        // The delay is the chosen seconds in milliseconds; for index 1 it is 3 * 1000 = 3000 ms,
        // and for index 0 the picture is posted at once.
        handler.postDelayed(this::takePicture, TIMER_SECONDS[timerIndex] * 1000L);
    }

    /** Takes the picture, keeps it in the capture folder and hands it to the next page. */
    private void takePicture() {
        // Cleared first, so that the shutter works again whatever happens below.
        capturePending = false;
        // The post may run after the user has left; a finishing screen takes no picture.
        if (isFinishing()) {
            return;
        }
        if (cameraController.isShutterSoundEnabled()) {
            shutterSound.play(MediaActionSound.SHUTTER_CLICK);
        }
        Bitmap picture = cameraController.takePicture();
        String path = StoragePaths.createCaptureFilePath() + ".jpg";
        try (OutputStream out = new FileOutputStream(path)) {
            // The picture is written as JPEG at quality 95 to the new capture path.
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // A failed write shows a message and stops, so no confirm page opens with a missing
            // file.
            ToastUtil.show(this, R.string.save_fail_on_exception);
            return;
        }
        SelfiePhotoData data = SelfiePhotoData.createSelfieData(path, params(), null, false);
        // The data and the picture are handed over before the next page starts, so that page finds
        // them.
        SelfieDataManager.getInstance(true).setPhotoData(data, picture);
        if (cameraMode == MODE_MOVIE) {
            MovieActivity.start(this, data);
        } else {
            SelfieConfirmActivity.launch(this, true, null, null);
        }
    }

    private CameraParamsModel params() {
        CameraParamsModel params = new CameraParamsModel();
        // Marks the parameters as from a capture and carries the current mode, for the confirm
        // pages and the album.
        params.setCapture(true);
        params.setCameraMode(cameraMode);
        return params;
    }

    private void openAlbum() {
        startActivity(new Intent(this, ActivityAlbum.class)
                .putExtra(ActivityAlbum.EXTRA_FROM, ActivityAlbum.FROM_CAPTURE)
                .putExtra("EXTRA_CAMERA_PARAMS_MODEL", params()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ArVideoConfirmActivity.REQUEST_CODE && recordingPath != null) {
            // The confirm page saved its own copy, if any: the recording is done with.
            new File(recordingPath).delete();
            recordingPath = null;
        } else if (resultCode == RESULT_OK && (requestCode == ActivitySetting.FROM_CAMERA_CODE || requestCode == REQUEST_CAMERA_SETTING)) {
            // Without result data the mute flag counts as off.
            boolean mute = data != null && data.getBooleanExtra(ActivityCameraSetting.EXTRA_TURN_ON_MUTE, false);
            // Shutter sound stays on only when the settings page did not turn mute on and the kept
            // setting allows it.
            cameraController.setShutterSoundEnabled(!mute && AppPrefs.isShutterSoundEnabled(this));
        }
        showState();
    }

    /** Thirds lines over the preview. */
    private static final class GridDrawable extends Drawable {
        private final Paint paint = new Paint();

        GridDrawable() {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Draws two vertical and two horizontal lines at one and two thirds; with a width of
            // 900 from left 0 the vertical lines fall at 300 and 600.
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(b.left + b.width() * i / 3f, b.top, b.left + b.width() * i / 3f, b.bottom, paint);
                canvas.drawLine(b.left, b.top + b.height() * i / 3f, b.right, b.top + b.height() * i / 3f, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Lines are drawn over the preview with gaps between them, so the drawable is
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
