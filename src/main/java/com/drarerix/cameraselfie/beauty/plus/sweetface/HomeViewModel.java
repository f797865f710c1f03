/*
 * Holds the home screen's state and background work, with each lifecycle-annotated method run by
 * the matching lifecycle event. On create it publishes permission readiness, refreshes
 * subscription state, and queues launch, album, advert, vote, and AR loads through a singleton
 * use-case scheduler. Each callback object receives this view model. On resume it records the
 * time, tracks stats, and loads push/update data; on stop it posts how many seconds the screen
 * stayed in front. The screen reads results through LiveData objects that are created lazily by
 * their getters.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.billing.server.BillingQuery;
import com.drarerix.came.push.bean.PushBean;
import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.LogTag;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.widget.LayoutUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVm;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCaseScheduler;
import com.drarerix.cameraselfie.beauty.plus.sweetface.config.StatsTracker;
import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.ArBusinessManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.AlbumStatTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.HomeAdvertTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.LaunchTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task.HomePageTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task.VoteCheckTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.PushUpdateTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionManager;

import common.data.holder.AppDataHolder;
import app.common.prefs.BetaTipsPrefs;
import common.data.prefs.BillingPrefs;

import java.util.HashMap;
import java.util.Map;

public class HomeViewModel extends BaseVm {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * Singleton scheduler through which this class runs each use case together with its parameter
     * object and an optional callback.
     */
    private UseCaseScheduler adManager;
    /**
     * Each LiveData below stays null until its getter first runs, so read them through the getters
     * rather than the fields.
     */
    private MutableLiveData<Boolean> adStateLiveData;
    private MutableLiveData<Boolean> initLiveData;
    private MutableLiveData<PushBean> bannerLiveData;
    private MutableLiveData<Boolean> splashLiveData;
    private MutableLiveData<Boolean> gradeLiveData;
    private MutableLiveData<Boolean> exitLiveData;
    private MutableLiveData<Boolean> networkLiveData;
    private MutableLiveData<Boolean> loadingLiveData;
    private MutableLiveData<UpdateBean> updateLiveData;
    private MutableLiveData<Boolean> ticketLiveData;
    private MutableLiveData<String> toastLiveData;
    private MutableLiveData<Boolean> vipLiveData;
    private MutableLiveData<Boolean> rewardLiveData;
    private MutableLiveData extraLiveData;
    private MutableLiveData<Float> durationLiveData;
    /**
     * Set on each resume and read by onStop to measure how long the screen was in front; it stays
     * 0 until the first resume.
     */
    private long lastResumeTime = 0;
    /**
     * Captured once in the constructor, so a permission granted later is not seen by init.
     */
    private boolean hasPermission;

    /**
     * 页面来源
     */
    private int pageType = 0;
    int adSlot;
    /**
     * Read by buildAdReport to choose the ad-type label.
     */
    String adType;

    private StatsTracker statsTracker = new StatsTracker();

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the view
     * model.
     */
    Handler handler = new Handler();
    boolean adShown = false;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // The permission check runs before init, which uses it to decide whether to publish the
        // init signal and passes it to LaunchTask.
        hasPermission = LayoutUtil.hasPermission(application);
        adManager = UseCaseScheduler.getInstance();
    }

    /**
     * The first call creates the LiveData and later calls return the same instance, so observers
     * and posters share one object.
     */
    public MutableLiveData<Boolean> getAdStateLiveData() {

        if (adStateLiveData == null) {
            adStateLiveData = new MutableLiveData<>();
        }

        return adStateLiveData;
    }

    public MutableLiveData<Boolean> getInitLiveData() {

        if (initLiveData == null) {
            initLiveData = new MutableLiveData<>();
        }

        return initLiveData;
    }

    public MutableLiveData<PushBean> getBannerLiveData() {

        if (bannerLiveData == null) {
            bannerLiveData = new MutableLiveData<>();
        }

        return bannerLiveData;
    }

    public MutableLiveData<Boolean> getSplashLiveData() {

        if (splashLiveData == null) {
            splashLiveData = new MutableLiveData<>();
        }

        return splashLiveData;
    }

    public MutableLiveData<Boolean> getGradeLiveData() {

        if (gradeLiveData == null) {
            gradeLiveData = new MutableLiveData<>();
        }

        return gradeLiveData;
    }

    /**
     * Runs on the ON_CREATE event. setValue here requires the main thread, which is where
     * lifecycle events are delivered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {

        if (hasPermission) {
            getInitLiveData().setValue(true);
        }

        //刷新VIP标识
        refreshVipStatus();

        // Returns early when offline; otherwise it starts the billing lookup for the stored
        // subscription.
        loadUserInfo();

        // 提交订单信息到服务器
        TaskExecutor.execute(new PurgeInvalidSubTask(this, "SaveOrder2ServerTask"));

        LaunchTask.LaunchParam launchParam = new LaunchTask.LaunchParam(hasPermission);
        // FeatureFlagCallback receives this view model to act on the launch result.
        adManager.execute(new LaunchTask(), launchParam, new FeatureFlagCallback(this));

        AlbumStatTask.AlbumStatParam statParam = new AlbumStatTask.AlbumStatParam(getApplication());
        // These three use cases run with a null callback, so their results are not delivered back
        // to this class.
        adManager.execute(new AlbumStatTask(), statParam, null);
        adManager.execute(new HomeAdvertTask(), new HomeAdvertTask.HomeAdvertParam(), null);
        adManager.execute(new VoteCheckTask(), new VoteCheckTask.RequestValues(true), null);
        ArBusinessManager.getInstance().load(getApplication(), 0);


        if (BetaTipsPrefs.isTipsShown(getApplication())) {
        }

        // Starts PromotionManager loading, with MaterialListCallback receiving the materials.
        registerAdListener();
        preloadRewardVideo();
    }

    public MutableLiveData<Float> getDurationLiveData() {

        if (durationLiveData == null) {
            durationLiveData = new MutableLiveData<>();
        }

        return durationLiveData;
    }

    public MutableLiveData<Boolean> getVipLiveData() {

        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }

        return vipLiveData;
    }

    public MutableLiveData<Boolean> getNetworkLiveData() {

        if (networkLiveData == null) {
            networkLiveData = new MutableLiveData<>();
        }

        return networkLiveData;
    }

    public MutableLiveData<Boolean> getExitLiveData() {

        if (exitLiveData == null) {
            exitLiveData = new MutableLiveData<>();
        }

        return exitLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {

        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }

        return loadingLiveData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Wall-clock start of the foreground interval measured in onStop.
        lastResumeTime = System.currentTimeMillis();

        statsTracker.track();

        // The app-wall step is reached only for users without an active subscription.
        if (!BillingPrefs.isSubscribed()) {
            showAppWall();
        }

        loadFirstAd();

        sendDelayedBroadcast();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Example: resumed at 10,000 ms and stopped at 13,500 ms gives (13,500 − 10,000) / 1000 =
        // 3.5 seconds. postValue delivers the value to observers on the main thread later.
        float duration = (System.currentTimeMillis() - lastResumeTime) / 1000f;
        getDurationLiveData().postValue(duration);
    }

    public MutableLiveData<UpdateBean> getUpdateLiveData() {

        if (updateLiveData == null) {
            updateLiveData = new MutableLiveData<>();
        }

        return updateLiveData;
    }

    public MutableLiveData<Boolean> getTicketLiveData() {

        if (ticketLiveData == null) {
            ticketLiveData = new MutableLiveData<>();
        }

        return ticketLiveData;
    }

    public MutableLiveData<String> getToastLiveData() {

        if (toastLiveData == null) {
            toastLiveData = new MutableLiveData<>();
        }

        return toastLiveData;
    }

    /**
     * Posts false to the ticket LiveData; the update LiveData is not changed.
     */
    public void dismissUpdate() {
        getTicketLiveData().postValue(false);
    }

    /**
     * Acts only below API 21. After 1500 ms it sends a local broadcast with the named action,
     * which only receivers registered with LocalBroadcastManager in this process get.
     */
    private void sendDelayedBroadcast() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Android5.0以下的老版本
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent("com.drarerix.cameraselfie.beauty.plus.sweetface.AnotherBroadcastReceiver");
                    LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                }
            }, 1500);
        }
    }

    private void prepareLaunchAd() {
        Application application = getApplication();
        String adId = application.getString(R.string.ad_slot_launch_ad);
    }

    /**
     * Runs PushUpdateTask with no parameter; HomeDataCallback handles the result.
     */
    private void loadFirstAd() {
        adManager.execute(new PushUpdateTask(), null, new HomeDataCallback(this));
    }

    private void registerAdListener() {
        PromotionManager.getInstance().startLoading(new MaterialListCallback(this));
    }

    /**
     * The reloaded flag passes through to HomePageTask, and RefreshOnThreeCallback receives the
     * result.
     */
    public void loadBannerAd(boolean reloaded) {
        HomePageTask.RequestValues param = new HomePageTask.RequestValues(reloaded);
        adManager.execute(new HomePageTask(), param, new RefreshOnThreeCallback(this));
    }

    public void buildAdReport() {
        Map<String, String> statsMap = new HashMap<>(4);
        String type = null;
        String slot = null;

        if (!TextUtils.isEmpty(adType)) {
            // Maps "native" and "interstitial" to their labels and any other non-empty value to
            // the brand label. Example: "banner" gives the brand label, while a null or empty
            // adType leaves the type key out.
            type = "native".equals(adType) ? "原生广告" : "interstitial".equals(adType) ? "插屏广告" : "品牌广告";
            statsMap.put("广告类型", type);
        }

        slot = "首页后";


        statsMap.put("展示时机", slot);
    }

    public MutableLiveData getExtraLiveData() {

        if (extraLiveData == null) {
            extraLiveData = new MutableLiveData();
        }

        return extraLiveData;
    }

    /**
     * Clears both corner markers before any check, so offline or unsubscribed users end with empty
     * markers. Only a subscribed user with a network connection requests the badge config, handled
     * by VipBadgeRefreshCallback.
     */
    public void refreshVipStatus() {
        BillingPrefs.setCornerMarkerCircle("");
        BillingPrefs.setCornerMarkerSquare("");

        if (!com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(getApplication())) {
            return;
        }

        if (!BillingPrefs.isSubscribed()) {
            return;
        }

        Debug.h(LogTag.TAG, "刷新VIP角标");
        BillingQuery.requestConfig(new VipBadgeRefreshCallback(this));
    }

    public void updateTipsFlag() {
        // Stores true for the beta tips flag in BetaTipsPrefs.
        BetaTipsPrefs.setTipsFlag(getApplication(), true);
    }

    /**
     * AppDataHolder is initialized only when openAd is true; initAdsNow passes true.
     */
    private void initAdSdk(boolean openAd) {
        Application app = getApplication();
        if (openAd) {
            AppDataHolder.getInstance().init(app);
        }
    }

    public void initAdsNow() {
        initAdSdk(true);
    }

    /**
     * When offline this returns before BillingManager.init is called as well. If the stored
     * product id or purchase token is empty, purchases are queried through billing; otherwise both
     * are verified with the server.
     */
    public void loadUserInfo() {
        if (!com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(getApplication())) {
            return;
        }

        String account = BillingPrefs.getSubscribedProductId();
        String password = BillingPrefs.getPurchaseToken();

        BillingManager billingManager = BillingManager.getInstance();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            billingManager.queryPurchases(new RefreshSubInfoCallback(this));
        } else {
            syncAccount(account, password, true);
        }

        // init is called after the query or sync has been issued.
        billingManager.init(BaseApplication.getApplication());
    }

    /**
     * Forwards to BillingQuery.querySubscription, with SubInfoCallback receiving the result and
     * verify passed through unchanged.
     */
    final void syncAccount(String account, String password, boolean verify) {
        BillingQuery.querySubscription(account, password, new SubInfoCallback(this), verify);
    }

    private void showAppWall() {
        String key = getApplication().getString(R.string.ad_slot_home_appwall);

        if (0 == 0 && !DeviceInfo.isSupported(getApplication())) {
        }
    }

    public void releaseResources() {
    }

    /**
     * Runs on ON_DESTROY and delegates to releaseResources.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        releaseResources();
    }

    public void setPageType(int type) {

        // A/B 分组统计已关闭
        if (0 == 0) {
            return;
        }

        String abGroup = null;

        if (TextUtils.isEmpty(abGroup) || type == 1) {
        } else if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2nd");
            bundle.putString("platform", abGroup);
        } else if (type == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "no_operation");
            bundle.putString("platform", abGroup);
        } else if (type == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "carousel2");
            bundle.putString("platform", abGroup);
        } else if (type == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "carousel3");
            bundle.putString("platform", abGroup);
        }

        pageType = type;
    }

    public MutableLiveData<Boolean> getRewardLiveData() {

        if (rewardLiveData == null) {
            rewardLiveData = new MutableLiveData<>();
        }

        return rewardLiveData;
    }

    private void preloadRewardVideo() {
        // The preload runs on TaskExecutor, with this view model passed to PreloadAdSlotTask.
        TaskExecutor.execute(new PreloadAdSlotTask(this, "preloadIpArRewardVideo"));
    }
}
