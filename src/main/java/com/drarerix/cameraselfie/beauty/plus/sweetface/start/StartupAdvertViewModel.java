/*
 * Drives the splash screen. handleIntent or startAdLoad reads the launch state and starts the ad
 * load, AdvertLoadCallback reports back, and results are published through MutableLiveData fields
 * for observers to act on. Navigation goes through goHomeAndFinish: screens opened with the invoke
 * or back extra post finishLiveData, and cold launches use launchOnce, whose adFinishedLiveData
 * guard lets it dispatch only once. dispatchAdLaunch sets exactly one target: the push payload,
 * the home banner when beta tips are enabled, or back-launch. The video test group is read from
 * A/B codes once, in the constructor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.net.NetworkUtil;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.push.NotificationBarPush;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.widget.LayoutUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.AppInitializer;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVm;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCaseScheduler;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.start.launchad.SplashAdLoader;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

import app.common.prefs.BetaTipsPrefs;
import common.data.prefs.BillingPrefs;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Responsibilities: 闪屏页的 ViewModel;
 */
public class StartupAdvertViewModel extends BaseVm {

    public static final String INVOKE_EXTRA_KEY = "EXTRA_IS_INVOKE";
    public static final String BACK_EXTRA_KEY = "extra_is_back";
    /**
     * Set from the EXTRA_SCHEME extra in handleIntent; when it is non-null, dispatchAdLaunch sends
     * it to pushLiveData instead of choosing the banner or back-launch.
     */
    private NotificationBarPush pushInfo;
    /**
     * 闪屏广告视频素材随机实验
     */
    @VideoTestGroup
    private int videoTestGroup = VideoTestGroup.GROUP_NONE;

    /**
     * readVideoTestGroup checks A, then B, then C, so the first match wins. GROUP_NONE stays when
     * no code matches or the device is unsupported.
     */
    public @interface VideoTestGroup {
        int GROUP_NONE = 0; // 默认素材组
        int GROUP_A = 1; // 素材随机组 A
        int GROUP_B = 2; // 素材随机组 B
        int GROUP_C = 3; // 素材随机组 C
    }

    /**
     * 通用的 LiveData
     */
    private MutableLiveData genericLiveData = new MutableLiveData();
    private MutableLiveData<Boolean> adDisplayLiveData = new MutableLiveData<>();
    /**
     * 广告结束可以进入到首页的 LiveData
     */
    private MutableLiveData<Boolean> finishLiveData = new MutableLiveData();

    private MutableLiveData<String> schemeLiveData = new MutableLiveData<>();
    private MutableLiveData<String> deepLinkLiveData = new MutableLiveData<>();
    private MutableLiveData<String> pageUrlLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> splashLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> interstitialLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> coldLaunchLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> backLaunchLiveData = new MutableLiveData<>();
    private MutableLiveData<NotificationBarPush> pushLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> homeBannerLiveData = new MutableLiveData<>();
    private MutableLiveData<String> thirdViewLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> adFinishedLiveData = new MutableLiveData<>();
    private MutableLiveData<View> viewLiveData;
    private MutableLiveData<Boolean> readyLiveData;

    /**
     * Handler() binds to the Looper of the thread that builds the view model; CountdownRunnable
     * posts its one-second ticks here.
     */
    Handler handler = new Handler();

    // 是否有广告预加载好了
    private boolean adReady = false;

    // 是否由广告落地后跳转了到其他页面
    boolean jumpedToAction = false;

    int countdownSeconds;

    /**
     * Both flags come from intent extras in handleIntent. They decide whether goHomeAndFinish
     * finishes the screen or launches the next page, and whether skipToHome reports a cold launch.
     */
    boolean invokeFromIntent;
    boolean backFromIntent;
    String adType;

    public StartupAdvertViewModel(@NonNull Application application) {
        super(application);
        // postValue seeds false later, on the main thread. launchOnce and onResume unbox
        // getValue(), so they rely on this value having arrived.
        adFinishedLiveData.postValue(false);
        readyLiveData = new MutableLiveData<>();
        readVideoTestGroup(application);
    }

    public MutableLiveData<Boolean> getAdFinishedLiveData() {
        return adFinishedLiveData;
    }

    public MutableLiveData getGenericLiveData() {
        return genericLiveData;
    }

    private void launchOnce() {
        // After the first call sets the flag, every later call returns here, so the next page is
        // dispatched once along this path.
        if (adFinishedLiveData.getValue()) {
            return;
        }
        adFinishedLiveData.setValue(true);
        dispatchAdLaunch();
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    final void dispatchAdLaunch() {
        if (pushInfo != null) {
            getPushLiveData().setValue(pushInfo);
        } else {
            if (BetaTipsPrefs.isTipsEnabled(BaseApplication.getApplication())) {
                getHomeBannerLiveData().setValue(true);
            } else {
                getBackLaunchLiveData().setValue(true);
            }
        }
    }

    final void checkWaitTimeout() {
        Application application = getApplication();
        application.getString(R.string.ad_slot_launch_ad);
        int waitTime = 0;
        boolean hasCache = false;

        // waitTime is 0, so mayGoHome is true whatever the network state, and the method goes home
        // and returns.
        boolean mayGoHome = waitTime <= 0 || !NetworkUtil.isNetworkAvailable(application);
        Debug.h("StartupAdvertViewModel", "waitTimeOut：" + waitTime + "," + hasCache);
        if (mayGoHome) {
            Debug.h("StartupAdvertViewModel", "mayGoHomeAndFinish----------：");
            goHomeAndFinish();
            return;
        }

        String materialType = null;
        if (videoTestGroup == VideoTestGroup.GROUP_A) {
            if ("video".equals(materialType)) {
                goHomeAndFinish();
            }
        } else if ((videoTestGroup == VideoTestGroup.GROUP_B || videoTestGroup == VideoTestGroup.GROUP_C) && !"video".equals(materialType)) {
            goHomeAndFinish();
        }
    }

    final void goHomeAndFinish() {
        Log.d("xyz log", "mayGoHomeAndFinish");
        if (invokeFromIntent || backFromIntent) {
            getFinishLiveData().setValue(true);
        } else {
            launchOnce();
        }
    }

    public MutableLiveData<Boolean> getAdDisplayLiveData() {
        return adDisplayLiveData;
    }

    public MutableLiveData<Boolean> getInterstitialLiveData() {
        return interstitialLiveData;
    }

    public MutableLiveData<String> getPageUrlLiveData() {
        return pageUrlLiveData;
    }

    public MutableLiveData<String> getDeepLinkLiveData() {
        return deepLinkLiveData;
    }


    public MutableLiveData<String> getSchemeLiveData() {
        return schemeLiveData;
    }

    public MutableLiveData<View> getViewLiveData() {
        if (viewLiveData == null) {
            viewLiveData = new MutableLiveData<>();
        }
        return viewLiveData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        MutableLiveData liveData = genericLiveData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Dispatch happens when a cold launch has a ready ad that is not finished, or whenever
        // jumpedToAction is true, whatever the other flags hold.
        if ((!invokeFromIntent && adReady && !adFinishedLiveData.getValue()) || jumpedToAction) {
            dispatchAdLaunch();
        }
        // 启动页一次行为日志
        TaskExecutor.execute(new LogStarPageTask(this, "logStarPageAppr"));
    }

    /**
     * 等待超时后进入主页
     */
    public void onWaitTimeout() {
        Debug.d("StartupAdvertViewModel", "mayGoHomeAndFinish");
        goHomeAndFinish();
        Debug.h("StartupAdvertViewModel", "waitTime = " + "waitTime = ");
    }

    public void skipToHome() {
        goHomeAndFinish();
        // The report is built after navigating; coldLaunch is true only when neither the back nor
        // the invoke extra was set.
        boolean coldLaunch = !backFromIntent && !invokeFromIntent;
        buildAdReport(coldLaunch);
    }

    public MutableLiveData<Boolean> getReadyLiveData() {
        return readyLiveData;
    }

    public MutableLiveData<Boolean> getFinishLiveData() {
        return finishLiveData;
    }

    public MutableLiveData<String> getThirdViewLiveData() {
        return thirdViewLiveData;
    }

    public MutableLiveData<Boolean> getHomeBannerLiveData() {
        return homeBannerLiveData;
    }

    public MutableLiveData<Boolean> getBackLaunchLiveData() {
        return backLaunchLiveData;
    }

    public MutableLiveData<NotificationBarPush> getPushLiveData() {
        return pushLiveData;
    }

    public MutableLiveData<Boolean> getSplashLiveData() {
        return splashLiveData;
    }

    public MutableLiveData<Boolean> getColdLaunchLiveData() {
        return coldLaunchLiveData;
    }

    /**
     * 读取闪屏广告视频素材随机实验代码
     */
    private void readVideoTestGroup(Application application) {
        // 读取 ref
        boolean refA = AbTestHelper.isInGroup(application, ABTestDataEnum.LAUNCH_VIDEO_TEST_REF.getCode());
        boolean groupA = AbTestHelper.isInGroup(application, ABTestDataEnum.LAUNCH_VIDEO_TEST_A.getCode());
        boolean groupB = AbTestHelper.isInGroup(application, ABTestDataEnum.LAUNCH_VIDEO_TEST_B.getCode());
        boolean groupC = AbTestHelper.isInGroup(application, ABTestDataEnum.LAUNCH_VIDEO_TEST_C.getCode());

        // Example: a user in both A and B ends up in GROUP_A.
        if (groupA) {
            videoTestGroup = VideoTestGroup.GROUP_A;
        } else if (groupB) {
            videoTestGroup = VideoTestGroup.GROUP_B;
        } else if (groupC) {
            videoTestGroup = VideoTestGroup.GROUP_C;
        }

        // Unsupported devices return to GROUP_NONE even when a test code matched.
        if (!DeviceInfo.isSupported(application)) {
            videoTestGroup = VideoTestGroup.GROUP_NONE;
        }
    }

    public void handleIntent(Intent intent, WeakReference<Activity> weakReference) {
        invokeFromIntent = intent.getBooleanExtra(INVOKE_EXTRA_KEY, false);
        backFromIntent = intent.getBooleanExtra(BACK_EXTRA_KEY, false);
        pushInfo = (NotificationBarPush) intent.getSerializableExtra("EXTRA_SCHEME");
        boolean hasNotAdFree = !BillingPrefs.isSubscribed();//无广告开关
        // Example traces: invoke with ads on runs only checkWaitTimeout and loads no ad. Back with
        // ads on runs checkWaitTimeout and then loadAd. A subscriber, or a launch with neither
        // extra, only loads the ad.
        if (invokeFromIntent && hasNotAdFree) {
            checkWaitTimeout();
        } else if (backFromIntent && hasNotAdFree) {
            checkWaitTimeout();
            loadAd(weakReference, false);
        } else {
            loadAd(weakReference, false);
        }

        // Outside limited mode, a start_main_process extra equal to 8887 marks the ad finished and
        // requests back-launch. The finished flag uses postValue, so it lands after the
        // back-launch setValue.
        if (!LayoutUtil.isLimitedMode(BaseApplication.getApplication()) && intent.getIntExtra("start_main_process", 0) == 8887) {
            this.adFinishedLiveData.postValue(true);
            getBackLaunchLiveData().setValue(true);
        }
    }

    /**
     * 加载广告
     *
     * @param weakReference 宿主 Activity
     * @param coldStart     冷启动
     */
    private void loadAd(WeakReference<Activity> weakReference, boolean coldStart) {
        // Reads pushInfo and backFromIntent, so handleIntent must set them first. handleIntent
        // passes coldStart false and startAdLoad passes true.
        SplashAdLoader.SplashParams params = new SplashAdLoader.SplashParams(weakReference, pushInfo, coldStart, backFromIntent);
        UseCaseScheduler.getInstance().execute(new SplashAdLoader(), params, new AdvertLoadCallback(this, weakReference));
    }

    /**
     * 开始加载广告
     *
     * @param activityWeakReference 宿主 Activity
     */
    public void startAdLoad(WeakReference<Activity> activityWeakReference) {

        // SDKs are initialized, with the region flag, before the ad load starts.
        AppInitializer.initSdks(getApplication(), LayoutUtil.isEuropeRegion(BaseApplication.getApplication()));

        loadAd(activityWeakReference, true);
    }

    private void handleDeepLink(String deepLink, String actionStr, String actionVia, String actionId) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        if ("mt".equals(actionVia)) {
            BaseApplication.getApplication();
            String adId = "" + actionId;
        }

        // Action defaults to 2 when actionStr is empty or fails to parse. For example, "1" goes to
        // the third-view or scheme LiveData, "abc" falls back to deepLinkLiveData, and "5" is only
        // logged.
        int action = 2;
        try {
            if (!TextUtils.isEmpty(actionStr)) {
                action = Integer.parseInt(actionStr);
            }
        } catch (Exception e) {
        }

        // Case 1 sets jumpedToAction, so the next onResume dispatches the launch again.
        switch (action) {
            case 1:
                if (!TextUtils.isEmpty(deepLink) && deepLink.startsWith("beautyplus://thirdview")) {
                    getThirdViewLiveData().setValue(deepLink);
                    jumpedToAction = true;
                } else {
                    jumpedToAction = true;
                    getSchemeLiveData().setValue(deepLink);
                }
                break;
            case 2:
                getDeepLinkLiveData().setValue(deepLink);
                break;
            default:
                Debug.b("action =" + action);
                break;
        }
    }


    private void buildAdReport(boolean coldStart) {
        Map<String, String> args = new HashMap<>(4);
        // An empty adType leaves out the type key. brand and template share one label,
        // interstitial has its own, and any other value gets the native label.
        if (!TextUtils.isEmpty(this.adType)) {
            String type;
            if ("brand".equals(adType) || "template".equals(adType)) {
                type = "品牌广告";
            } else if ("interstitial".equals(adType)) {
                type = "插屏广告";
            } else {
                type = "原生广告";
            }
            args.put("广告类型", type);
        }
        args.put("类型", coldStart ? "冷启动" : "后台唤醒");
    }

}
