/*
 * Screen that lists filter groups in a two-column grid under a header banner of configured ads,
 * with back, retry and restore-purchase buttons. onCreate reads the entry type and builds the
 * views and header. initData then either hands an incoming web entity to a filter or detail screen
 * and finishes, or registers with the MaterialManager, requests online materials and runs
 * loadTask. The manager calls back with material state, online data and purchase results, which
 * update the adapter on the UI thread, post to mHandler or re-run loadTask. onDestroy unregisters
 * and releases the manager and the banner.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.elrovio.camera.filter.FilterThumbnailUtil;
import com.meitu.library.tools.device.DeviceUtil;
import com.meitu.library.util.net.NetworkUtil;
import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.backend.bean.FilterCenterAd;
import com.drarerix.came.materialmanager.MaterialCallback;
import com.drarerix.came.materialmanager.MaterialListener;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.LinkOpener;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.PenIdParser;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget.Banner;
import com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget.BannerImageLoader;
import com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget.OnBannerClickListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FilterCenterActivity extends BaseActivity implements LoadMoreListener, View.OnClickListener, MaterialListener<FilterGroup> {
    public static final String EXTRA_FROM = "EXTRA_FROM";
    /**
     * These values are passed on to the filter and detail screens; within this class only
     * FROM_TYPE_3 changes behaviour, through isFromThirdEntry.
     */
    public final static int FROM_TYPE_1 = 1;
    public final static int FROM_TYPE_2 = 2;
    public final static int FROM_TYPE_3 = 3;
    public final static int FROM_TYPE_4 = 4;
    public final static int FROM_TYPE_5 = 5;

    private static final int GRID_SPAN_COUNT = 2;
    /**
     * CODE_1 and CODE_2 are the downloadTaskNumber values that onOnlineDataLoaded reacts to.
     */
    private static final int CODE_1 = 1;
    private static final int CODE_2 = 2;
    private static final int CODE_3 = 3;

    MaterialManager materialManager;
    Button restoreButton;
    Button retryButton;
    private int from = FROM_TYPE_1;
    private ImageView reloadingImage;
    private boolean finishedFromIntent;


    /**
     * Starts at 32; onPurchaseResult sets it to 17 or 18 before re-running loadTask.
     */
    int restoreState = 32;


    LoadMoreRecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    FilterCenterAdapter filterCenterAdapter;

    private Dialog progressDialog;

    List<FilterGroup> filterGroups;

    private Banner banner;
    private View headerView;
    private Dialog waitingDialog;

    int pageIndex = 1;
    public static final String TAG = "FilterCenterActivity";

    /**
     * Sorts by descending weight, breaking ties by descending id, so (weight, id) pairs (5,7),
     * (3,1), (5,9) sort as (5,9), (5,7), (3,1).
     */
    Comparator<FilterCenterAd> adComparator = (t0, t1) -> {
        if (t0.getWeight() == t1.getWeight()) {
            return t0.getId() > t1.getId() ? -1 : 1;
        }
        return t0.getWeight() > t1.getWeight() ? -1 : 1;
    };

    /**
     * A single listener shared by the banner; it reads the ads from materialManager at click time.
     */
    OnBannerClickListener adClickListener = new AdClickListener(this);

    /**
     * One task instance, re-executed for the first load, for purchase results and for online-data
     * code 1.
     */
    private NamedTask loadTask = new LoadFilterGroupTask(this, "LoadFilterGroupTask");


    /**
     * Bound to the looper of the thread constructing the activity; onOnlineDataLoaded posts
     * message 3 to it.
     */
    Handler mHandler = new FilterCenterHandler(this, Looper.myLooper());

    /**
     * Counterpart of showReloading. The image's drawable must be an AnimationDrawable, or the cast
     * throws.
     */
    final void hideLoadingAnimation() {
        reloadingImage.setVisibility(View.GONE);
        ((AnimationDrawable) reloadingImage.getDrawable()).stop();

    }

    /**
     * Without a network connection, only the no-network alert is shown. Otherwise the cancelable
     * progressDialog, built once and reused, and the non-cancelable waitingDialog both go up
     * before the manager restores; onPurchaseResult closes the waiting dialog and, for some codes,
     * the progress dialog.
     */
    private void restorePurchases() {

            if (NetworkUtil.isNetworkAvailable(this)) {
                if (progressDialog == null) {
                    progressDialog = new CommonProgressDialog.ProgressDialogBuilder(this)
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(false)
                            .build();
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }

                showPurchaseDialog();
                materialManager.restorePurchases((Activity) this);
            } else {
                AlertDialogHelper.showNoNetwork(this);
            }


    }

    @Override
    public void onRefreshRequested() {

    }

    /**
     * Always closes the waiting dialog first. Codes 16, 17 and 18 set restoreState (16 sets it to
     * 18) and reload the list; 23 shows a toast, clears the manager cache, reloads and asks the
     * manager to reload; 24 and 25 only show a toast or a store-page dialog.
     */
    @Override
    public void onPurchaseResult(int code, String result) {
        dismissPurchaseDialog();
        switch (code) {

            case 16:
                ToastUtil.show(this, R.string.google_play_setup_failure);
                restoreState = 18;
                TaskExecutor.execute(loadTask);
                break;
            case 23:
                ToastUtil.show(this, R.string.purchases_restored);
                materialManager.clearCache();
                TaskExecutor.execute(loadTask);

                materialManager.reload(getApplication());
                break;
            case 18:
                restoreState = 18;
                TaskExecutor.execute(loadTask);

                break;
            case 17:
                restoreState = 17;
                TaskExecutor.execute(loadTask);

                break;

            case 24:
                ToastUtil.show(this, R.string.restore_purchases_null_tip);
                break;
            case 25:
                DialogUtil.showSingleButtonDialog(this, null, getString(R.string.purchase_restore_failed), getString(R.string
                        .solve_now), (dialog, which) -> LinkOpener.openStorePage(FilterCenterActivity.this, "filterPKG"), null, true);
                break;
            default:
                break;

        }

        // Only these four codes close the progress dialog and show the restore button again; after
        // 17, 18 or any other code the progress dialog is left as it was.
        if (code == 16
                || code == 25
                || code == 24
                || code == 23) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            restoreButton.setVisibility(View.VISIBLE);

        }
    }

    /**
     * When handleWebEntity hands the intent off, the activity finishes without registering with
     * the manager or loading, and finishedFromIntent records that path.
     */
    private void initData() {
        if (!handleWebEntity(getIntent())) {
            materialManager.registerCallback((MaterialCallback) this);
            initMaterialManager();
            TaskExecutor.execute(loadTask);
        } else {
            finishedFromIntent = true;
            finish();
        }

    }

    /**
     * Called from initViews after filterCenterAdapter exists, because the header is added to it;
     * banner and headerView are set here before showHeaderBanners uses them.
     */
    private void setupHeader() {
        headerView = View.inflate(this, R.layout.filter_center_header, null);
        banner = headerView.findViewById(R.id.vp_filter_center_banner);
        // The resize is posted to run later on the view's queue. Height is the screen width times
        // 788/1242 with integer division, so a 1080 px wide screen gives 685 px.
        banner.post(() -> {
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            layoutParams.height = DeviceUtil.getScreenWidth() * 788 / 1242;
            banner.setLayoutParams(layoutParams);
        });
        showHeaderBanners();
        filterCenterAdapter.addHeaderView(headerView);
    }

    /**
     * Shows the config's banners in the header, or its default picture while the config has none;
     * shown again once the config is fetched.
     */
    final void showHeaderBanners() {
        List<FilterCenterAd> ads = materialManager.getFilterCenterAds();
        if (ads != null) {
            View defaultIM = headerView.findViewById(R.id.iv_banner_filter_center_default);
            defaultIM.setVisibility(View.GONE);
            // Sorts the manager's list in place, so the picture order and the list given to
            // AdPageChangeListener both follow weight, then id.
            Collections.sort(ads, adComparator);

            List<String> pics = new ArrayList<>();
            for (FilterCenterAd ad : ads) {
                pics.add(ad.getPicture());
            }
            banner.setImageLoader(new BannerImageLoader(R.drawable.filter_center_banner_bg));
            banner.setImages(pics);
            banner.setItemCount(pics.size());
            banner.setAutoPlay(true);
            // Pages advance every 3000 ms; onPause stops autoplay and onResume restarts it.
            banner.setDelayTime(3000);
            banner.start();
            banner.setOnPageChangeListener(new AdPageChangeListener(this, ads));
            banner.setOnBannerClickListener(adClickListener);
            // hasWebEntity only checks the intent; it does not start another activity.
            if (!hasWebEntity(getIntent()) && ads.size() > 0) {
                new HashMap<String, String>(4).put("ad_id", "" + ads.get(0).getId());
            }
        } else {
            showDefaultBanner(headerView);
        }
    }

    /**
     * The adapter and its header are built before the adapter is set on the list.
     * FilterSpanSizeLookup reads filterCenterAdapter's item count, so the adapter must exist
     * before the grid lays out.
     */
    private void initViews() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        restoreButton = findViewById(R.id.btn_restore);

        restoreButton.setOnClickListener(this);
        retryButton = findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);

        reloadingImage = findViewById(R.id.iv_reloading);
        // Turning off change animations means updateFilterGroup redraws a row without the
        // cross-fade a change notification would otherwise animate.
        recyclerView = findViewById(R.id.lmrv_filter_theme_list);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        filterCenterAdapter = new FilterCenterAdapter(this);
        filterCenterAdapter.setOnGroupClickListener(group -> FilterCenterActivity.this.onFilterGroupClick(group));
        setupHeader();

        recyclerView.setAdapter(filterCenterAdapter);
        recyclerView.setFilterCenterAdapter(filterCenterAdapter);
        // FilterSpanSizeLookup makes the first and last positions span both columns.
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new FilterSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreListener(this);
    }


    final boolean isFromThirdEntry() {
        return from == FROM_TYPE_3;
    }

    /**
     * Runs on the first load and again on each retry, registering under TAG before requesting
     * online materials.
     */
    private void initMaterialManager() {
        materialManager.registerListener(this, TAG);
        materialManager.requestOnlineMaterials();
    }

    private void showReloading() {
        reloadingImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable) reloadingImage.getDrawable()).start();
    }

    /**
     * The field is cleared after dismissing, so the next showPurchaseDialog builds a new dialog; a
     * dialog that is not showing is kept.
     */
    private void dismissPurchaseDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    private void showPurchaseDialog() {
        Log.d("iSDK:", "purchase");
        if (waitingDialog == null) {
            waitingDialog = new CommonProgressDialog.ProgressDialogBuilder(this)
                    .setCancelable(false)
                    .setTheme(R.style.waitingDialog)
                    .setCanceledOnTouchOutside(false)
                    .build();

        }
        waitingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        materialManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ClickGuard drops fast repeated taps before any button acts. Retry hides its own button,
     * shows the spinner, registers again and asks the manager to retry.
     */
    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_retry:
                retryButton.setVisibility(View.GONE);
                showReloading();
                initMaterialManager();
                materialManager.retry(this);
                break;
            case R.id.btn_restore:
                restorePurchases();
                break;
                default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("iSDK:", "FilterCenterActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_center);
        materialManager = MaterialManager.getInstance(getApplication());

        // Must be read before initViews and initData: the default banner and handleWebEntity use it.
        from = getIntent().getIntExtra(EXTRA_FROM, FROM_TYPE_1);

        initViews();
        initData();

        if (!finishedFromIntent) {
        }
    }

    /**
     * This also runs when initData finished early, in which case the listener being removed and
     * the manager being released were never registered by this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        materialManager.clearCache();
        materialManager.removeListener(this);
        materialManager.release();
        if (banner != null) {
            banner.release();
        }

        if (!finishedFromIntent) {
        }
    }

    /**
     * A new intent with a web entity is handed off as in initData, but here the activity is not
     * finished.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleWebEntity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Redraws every row each time the screen resumes, and restarts the banner.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
        if (filterCenterAdapter != null) {
            filterCenterAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Each request runs a new LoadMoreTask; LoadMoreRecyclerView blocks further requests until its
     * finishLoadMore is called.
     */
    @Override
    public void onLoadMore() {
        TaskExecutor.execute(new LoadMoreTask(this, "LoadMoreTask"));
    }

    /**
     * Returns at once when no header exists. Otherwise it shows the default picture, which routes
     * a fixed deep link through DeepLinkRouter when tapped.
     */
    private void showDefaultBanner(View headerView) {
        if (headerView == null) return;
        View defaultIM = headerView.findViewById(R.id.iv_banner_filter_center_default);
        defaultIM.setVisibility(View.VISIBLE);
        List<FilterGroup> list = materialManager.getFilterGroups(1, 1, isFromThirdEntry());
        if (list != null && list.size() > 0) {
            new HashMap<String, String>(4).put("ad_id", "0");
        }
        defaultIM.setOnClickListener(v -> DeepLinkRouter.route(FilterCenterActivity.this, Uri.parse("beautyplus://filterCenter?theme=5001&item=668")));
    }



    private void onFilterGroupClick(FilterGroup filterGroup) {
        if (ClickGuard.isFastClick()) return;

        if (filterGroup != null) {
            FilterThemeDetailActivity.start(this, from, filterGroup.getNumber());
        }
    }

    /**
     * Other screens open this one here; type becomes the EXTRA_FROM that onCreate reads, which
     * falls back to FROM_TYPE_1 when the extra is absent.
     */
    public static void start(Activity from, int type){
        Intent i = new Intent(from, FilterCenterActivity.class);
        i.putExtra(EXTRA_FROM, type);
        from.startActivity(i);
    }

    /**
     * Uses the same test as handleWebEntity without acting on it: a WebEntity under KEY_WEB_ENTITY
     * whose theme PenIdParser accepts.
     */
    private boolean hasWebEntity(Intent intent) {
        if (intent == null) return false;
        WebEntity webEntity = (WebEntity) intent.getSerializableExtra("KEY_WEB_ENTITY");
        return webEntity != null && PenIdParser.isValidId(webEntity.getTheme());
    }

    /**
     * When FilterThumbnailUtil reports the theme's group ready, FilterLauncher opens the filter
     * directly. Otherwise the detail screen opens at the entity's item, with group number -1 when
     * the manager has no group for the theme. Returns true whenever it handed the intent off.
     */
    private boolean handleWebEntity(Intent intent) {
        if (intent == null) return false;

        WebEntity webEntity = (WebEntity) intent.getSerializableExtra("KEY_WEB_ENTITY");
        if (webEntity != null && PenIdParser.isValidId(webEntity.getTheme())) {
            FilterGroup filterGroup = materialManager.getFilterGroup(PenIdParser.parseInt(webEntity.getTheme(), 0));
            if (FilterThumbnailUtil.isFilterGroupReady(this, filterGroup)) {
                FilterLauncher.launch(this, from, webEntity);
            } else {
                FilterThemeDetailActivity.startAtItem(this, from, filterGroup != null ? filterGroup.getNumber() : -1, PenIdParser.parseInt(webEntity.getItem(), 0));
            }
            return true;
        }
        return false;
    }

    /**
     * Callbacks for a group that is still downloading are ignored. runOnUiThread posts the adapter
     * update when called from another thread and runs it at once on the UI thread.
     */
    @Override
    public void onMaterialStateChanged(FilterGroup filterGroup, int id,String packUrl) {
        if (filterGroup.getDownloading())
            return;

        runOnUiThread(() -> {
            filterCenterAdapter.updateFilterGroup(filterGroup);
                });
    }


    @Override
    public void onMaterialUpdated(FilterGroup filterGroup, int i1) {
        runOnUiThread(() -> {
            filterCenterAdapter.updateFilterGroup(filterGroup);

                });
    }

    /**
     * Code 1 posts message 3, reloads the list and builds an ad_id map; code 2 only posts message
     * 3; other values do nothing.
     */
    @Override
    public void onOnlineDataLoaded(int downloadTaskNumber) {

        switch (downloadTaskNumber) {
            case CODE_1:
                mHandler.obtainMessage(3).sendToTarget();
                TaskExecutor.execute(loadTask);
                new HashMap<String, String>(4).put("ad_id", "0");
                break;
            case CODE_2:
                mHandler.obtainMessage(3).sendToTarget();
                break;

        }
    }
}
