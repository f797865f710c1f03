/*
 * Decides, when the splash screen starts, whether a launch ad may run, and reports the outcome
 * through the UseCase callback. executeUseCase reads a SplashParams and first applies the layout
 * switch that disables launch ads. It then checks that the splash activity still exists before it
 * logs the page view and starts an AppStartupManager on that activity. Outcomes go out as
 * SplashResult codes through onError, or as a SplashResult object through onSuccess.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start.launchad;

import android.app.Activity;
import android.content.Context;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.push.NotificationBarPush;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.statistics.StartAdStatistics;
import com.drarerix.came.statistics.StatisticsHelper;
import com.drarerix.came.widget.LayoutUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.start.AppStartupManager;

import common.data.prefs.BillingPrefs;

import java.lang.ref.WeakReference;

public class SplashAdLoader extends UseCase<SplashAdLoader.SplashParams, SplashAdLoader.SplashResult> {


    @Override
    protected void executeUseCase(final SplashParams requestValues) {
        Context context = BaseApplication.getApplication();
        // The disabled-ad shortcut applies only when the caller has not already asked to skip; a
        // request with skipAd true goes on to the activity check below.
        if (!requestValues.isSkipAd() && LayoutUtil.isLaunchAdDisabled(BaseApplication.getApplication())) {
            // 跳过启动广告，进行相关的打点
            StartAdStatistics.getInstance().setShowTime(0L);
            StartAdStatistics.getInstance().setShown(false);

            // 不显示闪屏和启动广告
            getCallback().onError(SplashResult.RESULT_SHOW_AD);
            return;
        }

        final Activity splashActivity = requestValues.activityRef.get();
        // A cleared weak reference or a finishing activity ends the call with no callback at all,
        // so a caller waiting on a result gets none in this case.
        if (splashActivity == null || splashActivity.isFinishing()) {
            return;
        }

        StatisticsHelper.logEvent(context, "ad_start_page_show", null);
        Analytics.logEvent("ad_start_page_show");
        AppStartupManager manager = new AppStartupManager();
        if (!LayoutUtil.isLimitedMode(context)) {
            getCallback().onError(SplashResult.RESULT_FAILED);
        }
        // The startup manager is given the live activity, which is why it runs only after the
        // check above.
        manager.start(splashActivity, requestValues.isShowSplash());

        boolean adSupported = false;
        if (manager.isRefreshNeeded()) {
            adSupported = true;

        } else {
            String slotId = context.getString(R.string.ad_slot_launch_ad);
            if (adSupported && getRequestValues().getNotificationPush() == null && !BillingPrefs.isSubscribed()) {
                getCallback().onSuccess(new SplashResult());
                return;
            }
        }

        // 显示主页
        getCallback().onError(SplashResult.RESULT_NO_NETWORK);
    }

    public static class SplashResult implements ResponseValues {

        public static final int RESULT_SHOW_AD = 1;
        public static final int RESULT_NO_NETWORK = 2;
        public static final int RESULT_FAILED = 3;
    }

    public static class SplashParams implements RequestValues {

        /**
         * Held weakly, so a pending request does not keep the splash activity from being garbage
         * collected.
         */
        private WeakReference<Activity> activityRef;
        private NotificationBarPush notificationPush;
        private boolean skipAd;
        private boolean showSplash;

        public SplashParams(WeakReference<Activity> activityRef, NotificationBarPush notificationPush, boolean skipAd, boolean showSplash) {
            this.activityRef = activityRef;
            this.notificationPush = notificationPush;
            this.skipAd = skipAd;
            this.showSplash = showSplash;
        }

        public WeakReference<Activity> getActivityRef() {
            return activityRef;
        }

        public boolean isSkipAd() {
            return skipAd;
        }

        public boolean isShowSplash() {
            return showSplash;
        }

        public NotificationBarPush getNotificationPush() {
            return notificationPush;
        }
    }
}
