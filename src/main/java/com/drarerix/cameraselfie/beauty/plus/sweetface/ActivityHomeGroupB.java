/*
 * Drives the home screen's vertical banner list for one ActivityHome as a lifecycle observer. On
 * create it finds the RecyclerView, gets a HomeBannerViewModel scoped to the activity and observes
 * its banner list, binding each non-null list into a HomeBannerAdapter that is created on first
 * use. Exposure reports come from checkItemExposure and exposeItem, and the selected flag keeps an
 * item from being reported twice; selfie items are reported one second later on a background
 * HandlerThread through ExposureTask. Pause cancels the pending selfie exposure, releases the
 * video banner and resets items, while stop records launch flags on ActivityHome. Clicks,
 * long-press feedback and ad tracking arrive through the ItemClickListener callbacks.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.net.NetworkUtil;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.backend.bean.BaseOperationAd;
import com.drarerix.came.backend.bean.TopBannerAd;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.widget.HomeBannerVideoView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.BannerAdPresenter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.BannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.HomeBannerViewModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.PictureBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.SelfieBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.SubscribedBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.VideoBannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.config.AdEventTracker;
import com.drarerix.cameraselfie.beauty.plus.sweetface.config.ServiceLocator;
import com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner.HomeBannerAdapter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner.ItemClickListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.StartupListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.start.ActivityStartUpAdvert;

import core.common.prefs.BannerRepository;
import app.common.prefs.BetaTipsPrefs;
import common.data.prefs.BillingPrefs;

import java.lang.ref.WeakReference;
import java.util.List;

public class ActivityHomeGroupB implements LifecycleObserver, ItemClickListener {

    /**
     * Owning screen, used as the ViewModel scope, as the LifecycleOwner for observations and as
     * the Context for dialogs and ad calls.
     */
    ActivityHome activity;

    private View rootView;

    /**
     * Set by refreshBanners and cleared at the end of every onResume, so it only affects the start
     * and resume that follow a refresh.
     */
    private boolean returnedFromAd = false;

    /**
     * Null until the first non-null banner list reaches bindBanners, which is why the lifecycle
     * callbacks check it first.
     */
    HomeBannerAdapter bannerAdapter;

    HomeBannerViewModel viewModel;

    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    VideoBannerItem videoController;
    HomeBannerVideoView videoView;

    boolean videoReady;

    /**
     * Cleared in onPause and refreshBannerItem; while false, selfie exposures are deferred through
     * handler and the pause task hides selfie items.
     */
    private boolean videoAutoPlay;

    //普通banner上报使用
    private HandlerThread handlerThread;
    /**
     * Runs on handlerThread, not the main thread; delayed selfie exposures are
     * posted here. It is null before initViewModel and after onDestroy, so every post checks it
     * first.
     */
    Handler handler;
    /**
     * Only the most recently scheduled selfie task is kept here, and that is the one onPause
     * removes from handler.
     */
    private ExposureTask pendingExposure;

    private Dialog feedbackDialog;

    /**
     * Position the cached feedbackDialog was built for, compared in showFeedbackDialog to decide
     * whether to rebuild it.
     */
    private int feedbackPosition;

    /**
     * Looked up by key from ServiceLocator; it may be null, so trackAdShown checks it before use.
     */
    private AdEventTracker<Integer> adTracker;

    /**
     * Result of releaseVideoBanner at the last pause; onStop sends a playback report only when it
     * is true.
     */
    private boolean wasVideoPlaying;

    /**
     * onPrepare runs first so recyclerView is set before any banner list can reach bindBanners
     * through the observer registered in initViewModel.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        onPrepare();
        initViewModel();

        BetaTipsPrefs.registerAbTest("homepageappr", ABTestDataEnum.INTUITIVE_UI_REF,
                ABTestDataEnum.INTUITIVE_UI_20_TEST, ABTestDataEnum.INTUITIVE_UI_21A_TEST,
                ABTestDataEnum.INTUITIVE_UI_21B_TEST, ABTestDataEnum.INTUITIVE_UI_21C_TEST,
                ABTestDataEnum.INTUITIVE_UI_21D_TEST);
    }

    /**
     * quitSafely lets messages already due finish but drops delayed ones, so a queued ExposureTask
     * may never run; nulling handler makes later posts skip.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handler = null;
            handlerThread = null;
            pendingExposure = null;
        }
    }

    public ActivityHomeGroupB(View rootView, ActivityHome activity) {
        this.rootView = rootView;
        this.activity = activity;
        adTracker = ServiceLocator.getInstance().get("MTOperationAdManager");
    }

    /**
     * Stops the deferred selfie exposure, flags the view model for a refresh, drops the loading
     * item and releases the video banner, recording whether it was playing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (null != handler && (null != pendingExposure)) {
            handler.removeCallbacks(pendingExposure);
            pendingExposure = null;
        }
        videoAutoPlay = false;

        // Runs 20 ms later on the main thread: every SelfieBannerItem is marked expanded and
        // loaded and hidden unless videoAutoPlay was set again meanwhile, and every
        // BannerAdPresenter is told to pick an ad again.
        MainHandler.postDelayed(() -> {
            List<BannerItem> items = viewModel.getBannerData().getValue();
            if (items == null || items.isEmpty()) {
                return;
            }
            if (bannerAdapter == null) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                BannerItem bannerItem = items.get(i);
                if (bannerItem instanceof SelfieBannerItem) {
                    ((SelfieBannerItem) bannerItem).setExpanded(true);
                    ((SelfieBannerItem) bannerItem).setLoaded(true);
                    if (!videoAutoPlay) {
                        ((SelfieBannerItem) bannerItem).setVisible(false);
                    }
                }
                if (bannerItem instanceof BannerAdPresenter) {
                    ((BannerAdPresenter) bannerItem).setShouldPickAd(true);
                }
            }
        }, 20);

        if (null != viewModel) {
            viewModel.markRefreshPending();
        }
        if (null != bannerAdapter) {
            bannerAdapter.removeLoadingItem();
            Debug.d("VideoView", "Pause");
            wasVideoPlaying = bannerAdapter.releaseVideoBanner();
        }
    }

    /**
     * Bound to ON_START despite its name; tells the view model the page is shown unless this start
     * follows a refreshBanners call and isHomeAdReady returns true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onRestart() {
        if (!returnedFromAd || !isHomeAdReady()) {
            if (null != viewModel) {
                viewModel.onPageShown();
            }
        }
    }

    /**
     * sFirstLaunch stays true when the home screen or the startup advert is still on top after
     * stopping, and becomes false when another screen covered it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Activity top = ActivityTracker.getInstance().getTopActivity();
        if (top instanceof ActivityHome || top instanceof ActivityStartUpAdvert) {
            ActivityHome.sFirstLaunch = true;
        } else {
            ActivityHome.sFirstLaunch = false;
        }

        // Ads on start remain allowed only while the startup advert screen is on top.
        if (!(top instanceof ActivityStartUpAdvert)) {
            ActivityHome.sShowAdsOnStart = false;
        }

        if (wasVideoPlaying) {
            // The playback report's entry label is picked from sFirstLaunch, so leaving with the
            // home screen still on top gets the first label and moving to another screen gets the
            // second.
            String bannerVideoEntry = ActivityHome.sFirstLaunch ? "home键出去" : "离开首页";
            bannerAdapter.reportVideoPlayback(bannerVideoEntry);
        }
    }

    /**
     * 广告是否准备好
     */
    private boolean isHomeAdReady() {
        boolean isReady = false;
        if (BannerRepository.isAdEnabled(activity)) {
            if (returnedFromAd) {
                activity.getString(R.string.ad_slot_launch_ad);
                if (!isReady) {
                    return false;
                }
            } else {
                activity.getString(R.string.ad_slot_launch_ad);
                if (!isReady) {
                    return false;
                }
            }
            isReady = NetworkUtil.checkNetwork(activity) == 1;
        }
        return isReady;
    }

    /**
     * Does nothing before initViewModel; otherwise resets the view model and sets returnedFromAd
     * for the next start and resume.
     */
    public void refreshBanners() {
        if (null != viewModel) {
            viewModel.reset();
            returnedFromAd = true;
        }
    }

    /**
     * The first call wires adapter, layout manager, click listener, scroll listener and layout
     * listener once; every later list only goes through replaceItems.
     */
    private void bindBanners(List<BannerItem> items) {
        if (bannerAdapter == null) {
            bannerAdapter = new HomeBannerAdapter(activity, recyclerView);
            layoutManager = new WrapContentLinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            bannerAdapter.setListener(this);
            recyclerView.setAdapter(bannerAdapter);
            addScrollListener(items);
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        bannerAdapter.replaceItems(items);
    }

    RecyclerView.OnScrollListener scrollListener = new BannerScrollListener(this);

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new BannerLayoutListener(this);

    /**
     * The ViewModel comes from the activity's provider, so it outlives configuration changes, and
     * both observers follow the activity's lifecycle; a new position value dismisses the video
     * banner at that position.
     */
    protected void initViewModel() {
        // Create the view model instance.
        viewModel = ViewModelProviders.of(activity).get(HomeBannerViewModel.class);
        viewModel.onPageShown();
        viewModel.getBannerData().observe(activity, items -> {
            if (null != items) {
                bindBanners(items);
            }
        });
        viewModel.getPositionData().observe(activity, position -> {
            if (null != bannerAdapter) {
                bannerAdapter.dismissVideoBanner(position);
            }
        });
        // The background looper thread is created last; handler stays null until here and all
        // selfie exposure posts check it.
        handlerThread = new HandlerThread("LogHandlerThread");
        handlerThread.start();// 开启一个线程
        handler = new Handler(handlerThread.getLooper());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // exposure ads.
        if (!returnedFromAd || !isHomeAdReady() && null != handler) {
            // Runs 500 ms later on the main thread, after the list has had time to lay out.
            // Clearing every selected flag makes all visible items count as exposed again on each
            // resume. Any exception is only logged.
            MainHandler.postDelayed(() -> {
                try {
                    List<BannerItem> items1 = viewModel.getBannerData().getValue();
                    if (items1 != null && !items1.isEmpty() && bannerAdapter != null) {
                        for (int i = 0; i < items1.size(); i++) {
                            BannerItem item = items1.get(i);
                            item.setSelected(false);
                        }
                    }
                    // With no visible rows both visible positions are -1, so the loop runs once
                    // with i = -1, which checkItemExposure and trackAdShown both reject by their
                    // bounds checks.
                    if (null != layoutManager) {
                        int head = layoutManager.findFirstVisibleItemPosition();
                        int tail = layoutManager.findLastVisibleItemPosition();
                        for (int i = head; i <= tail; i++) {
                            checkItemExposure(i);
                            // Only the row at position 0 also gets its ad id recorded by
                            // trackAdShown.
                            if (i == 0) {
                                trackAdShown(i);
                            }
                        }
                    }
                } catch (Exception e) {
                    Debug.c(e);
                }
            }, 500);
        }
        // reset the return flag for banner reloading.
        returnedFromAd = false;
    }

    private void addScrollListener(List<BannerItem> items) {
        recyclerView.addOnScrollListener(new GroupScrollListener(this));
    }

    /**
     * An item counts as visible when its top is above the padded bottom edge and its bottom is
     * below 0; with height 1000 and paddingBottom 40, a row with top 970 fails (970 < 960 is
     * false) while a row spanning -200 to 10 passes.
     */
    final void checkItemExposure(int i) {
        List<BannerItem> items = viewModel.getBannerData().getValue();
        if (i >= 0 && i < items.size()) {
            BannerItem item = items.get(i);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
            if (null == holder || holder.itemView == null) {
                return;
            }
            if (!item.isSelected() && holder.itemView.getTop() < (recyclerView.getHeight() - recyclerView.getPaddingBottom()) && holder.itemView.getBottom() > 0) {

                // 这里分两种，一种前视频曝光与播放，一种是普通曝光
                if (item instanceof SelfieBannerItem && null != handler) {

                    if (!videoAutoPlay) {
                        pendingExposure = new ExposureTask(i, item, viewModel);
                        handler.postDelayed(pendingExposure, 1000);

                    }
                } else {
                    viewModel.reportBannerClick(true, i, item);
                }
                // Marked selected right away even on the deferred path, so the same item is not
                // scheduled again before the task runs.
                item.setSelected(true);
            }
        }
        // The loading item sits one past the banner list at position items.size(), and it is
        // reported once under the same visibility test.
        if (bannerAdapter.getLoadingVisible() && i == items.size()) {
            BannerItem item = bannerAdapter.getLoadingItem();
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
            if (null != item && !item.isSelected()) {
                if (holder.itemView.getTop() < (recyclerView.getHeight() - recyclerView.getPaddingBottom()) && holder.itemView.getBottom() > 0) {
                    viewModel.reportBannerClick(true, i, item);
                    item.setSelected(true);
                }
            }
        }
    }

    /**
     * Clearing selected lets the item be reported again the next time it is checked;
     * notifyItemChanged with payload 1 asks the adapter for a partial rebind.
     */
    final void refreshBannerItem(int index) {
        final List<BannerItem> items = viewModel.getBannerData().getValue();
        if (items != null && index < items.size()) {
            BannerItem it = items.get(index);
            it.setSelected(false);
        }
        videoAutoPlay = false;
        bannerAdapter.notifyItemChanged(index, 1);
    }

    private void showFeedbackDialog(final int position) {
        // Recreated when the position changes, so its listener always holds the pressed position.
        if (null == feedbackDialog || feedbackPosition != position) {
            feedbackPosition = position;
            feedbackDialog = createFeedbackDialog(activity, new FeedbackDialogListener(this, position));
        }
        // A snapshot of the list is uploaded on every long press, even when the cached dialog is
        // reused.
        viewModel.uploadSnapshot(recyclerView);
        feedbackDialog.show();
    }

    /**
     * Only a PictureBannerItem with a non-null ad is recorded, by its ad id, and only when
     * adTracker exists.
     */
    public void trackAdShown(int position) {
        List<BannerItem> items = viewModel.getBannerData().getValue();
        if (position < 0 || position >= items.size()) {
            return;
        }
        final BannerItem item = items.get(position);
        if (item instanceof PictureBannerItem) {
            PictureBannerItem adItem = (PictureBannerItem) item;
            BaseOperationAd ad = adItem.getBannerAd();
            if (null == ad) {
                return;
            }
            if (null != adTracker) {
                adTracker.add(activity, ad.getId());
            }
        }
    }

    /**
     * Unlike checkItemExposure, this ignores the selected flag and has no selfie delay, so it
     * reports a visible item on every call.
     */
    public void exposeItem(int i) {
        List<BannerItem> items = viewModel.getBannerData().getValue();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
        if (null == holder || null == holder.itemView || null == items) {
            return;
        }
        if (i < 0 || i >= items.size()) {
            return;
        }
        BannerItem mItem  = items.get(i);
        if (holder.itemView.getTop() < (recyclerView.getHeight() - recyclerView.getPaddingBottom())
                && holder.itemView.getBottom() > 0) {
            viewModel.reportBannerClick(true, i, mItem);
            mItem.setSelected(true);
        }
    }

    /**
     * A fast repeat tap is dropped; otherwise the item handles its own click, the click is
     * reported with false where exposures use true, and type-specific steps follow.
     */
    @Override
    public void onItemClick(int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        final List<BannerItem> items = viewModel.getBannerData().getValue();
        if (null != items && position < items.size()) {
            BannerItem item = items.get(position);
            item.onClick(activity);
            viewModel.reportBannerClick(false, position, item);
            if (item instanceof SelfieBannerItem) {
                SelfieBannerItem bannerItem = (SelfieBannerItem) item;
                if (bannerItem.isClickable()) {
                    bannerItem.getBannerItem();
                }
            }
            if (item instanceof PictureBannerItem) {
                trackTopBanner(position, (PictureBannerItem) item);
            }
            if (item instanceof BannerAdPresenter) {
                viewModel.onPositionChanged(position);
            }
        }
        // A tap on the position one past the list goes to the loading item instead.
        if (bannerAdapter.getLoadingVisible() && position == items.size()) {
            SubscribedBannerItem item = bannerAdapter.getLoadingItem();
            if (null != item) {
                item.onClick(activity);
                viewModel.reportBannerClick(false, position, item);
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        showFeedbackDialog(position);
    }

    /**
     * The subscribe row is shown only when subscriptions are enabled; with a null listener the
     * dialog has no click handlers; subscribe dismisses before calling the listener, the other two
     * call it first.
     */
    public Dialog createFeedbackDialog(Context context, final FeedbackDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_banner_ad_feedback, null);
        if (BillingPrefs.isSubscriptionEnabled()) {
            view.findViewById(R.id.ll_subscribe).setVisibility(View.VISIBLE);
            ImageView ivVipMark = view.findViewById(R.id.iv_subscribe);
            ImageLoaderProxy.getInstance().loadImageWithPlaceholder(BaseApplication.getApplication(), ivVipMark, BillingPrefs.getSubscribeIcon(), R.drawable.ic_sub_mark);
        }
        Dialog dialog = new Dialog(context, R.style.homeBannerAdFeedbackDialog);
        dialog.addContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        if (null != listener) {
            view.findViewById(R.id.tv_not_interest).setOnClickListener(v -> {
                listener.onNotInterested();
                dialog.dismiss();
            });
            view.findViewById(R.id.tv_report).setOnClickListener(v -> {
                listener.onReport();
                dialog.dismiss();
            });
            view.findViewById(R.id.ll_subscribe).setOnClickListener(v -> {
                dialog.dismiss();
                listener.onSubscribe("广告反馈");
            });
        }
        return dialog;
    }

    /**
     * The event id is a prefix chosen by adType plus the 1-based position, for example adType 6 at
     * position 0 gives "topbanner_normal_ad1"; unlisted types leave it null.
     */
    private void trackTopBanner(int position, PictureBannerItem item) {
        TopBannerAd ad = item.getBannerAd();
        if (ad == null) {
            return;
        }
        int type = ad.adType;
        String eventId = null;
        switch (type) {
            case 2:
                eventId = "topbanner_push_ad" + (position + 1);
                break;
            case 1:
                eventId = "topbanner_zhike_ad" + (position + 1);
                break;
            case 6:
                eventId = "topbanner_normal_ad" + (position + 1);
                break;
            case 7:
                eventId = "topbanner_IP_ad" + (position + 1);
                break;
            case 4:
                eventId = "topbanner_VIP_ad" + (position + 1);
                break;
            case 5:
                eventId = "topbanner_newfunc_ad" + (position + 1);
                break;
            default:
                break;
        }
    }

    protected void onPrepare() {
        recyclerView = rootView.findViewById(R.id.rv_home_banner);
    }

    /**
     * Catches and logs any exception thrown while laying out children, so a failed layout pass
     * does not end the app.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                Debug.c(e);
            }
        }
    }

    /**
     * Holds the item and view model weakly, so a queued task keeps neither alive; if either has
     * been collected, run does nothing.
     */
    private static class ExposureTask implements Runnable {
        private int position;
        private WeakReference<BannerItem> bannerItemRef;
        private WeakReference<HomeBannerViewModel> viewModelRef;

        ExposureTask(int position, BannerItem item, HomeBannerViewModel viewModel) {
            this.position = position;
            this.bannerItemRef = new WeakReference<>(item);
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public void run() {
            try {
                if (viewModelRef == null || viewModelRef.get() == null) {
                    return;
                }
                if (bannerItemRef == null || bannerItemRef.get() == null) {
                    return;
                }
                BannerItem item = bannerItemRef.get();
                // Only selfie items are reported here, as an exposure at the position captured
                // when the task was scheduled.
                if (item instanceof SelfieBannerItem) {
                    viewModelRef.get().reportBannerClick(true, position, item);
                    item.setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
