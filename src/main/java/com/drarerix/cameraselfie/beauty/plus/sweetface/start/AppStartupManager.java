/*
 * Runs the app's startup work for one launch. start records whether this is a cold start, then
 * calls checkVersionUpgrade, initAnalytics and onStartup in that order. checkVersionUpgrade has to
 * come first because it sets launchState, lastVersionCode and needsRefresh, and onStartup reads
 * these to reset preferences for a new user or to run version-gated migrations on an upgrade.
 * onStartup then loads camera, AR and material data, clears temporary session state, counts active
 * days and loads or downloads the face model, and isRefreshNeeded reports whether this launch was
 * a new install or an upgrade.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.elrovio.camera.LegacyCameraConfig;
import com.elrovio.camera.ardata.ArConfigLoader;
import com.elrovio.camera.ardata.ArDataLoader;
import com.elrovio.camera.filter.FilterLoader;
import com.elrovio.camera.makeup.MakeupMaterialManager;
import com.elrovio.camera.movingaverage.MovingAverageManager;
import com.elrovio.camera.mvp.LegacyValueMapper;
import com.elrovio.camera.mvp.data.CameraDataLoader;
import com.meitu.library.abtest.AbTestManager;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.io.FileUtils;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.materialmanager.ExtraMaterialManager;
import com.drarerix.came.materialmanager.ImageSegmentExecutor;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.mtmvcore.MtmvCoreInitializer;
import com.drarerix.came.statistics.EventTracker;
import com.drarerix.came.statistics.FbEventLogger;
import com.drarerix.came.statistics.RequestStatistics;
import com.drarerix.came.statistics.UserStatistics;
import com.drarerix.came.util.AppInfoHelper;
import com.drarerix.came.util.AppPaths;
import com.drarerix.came.util.SessionFlags;
import com.drarerix.came.util.TaskExecutor;
import common.data.prefs.BillingPrefs;
import com.drarerix.cameraselfie.beauty.plus.sweetface.AppConfigInitializer;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.ActiveDaysData;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AdConfigLoader;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AdSdkInitializer;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.PathUtils;

import app.common.prefs.BetaTipsPrefs;
import shared.common.config.CachePrefs;
import shared.common.config.CameraPrefs;
import shared.common.config.FeatureFlagPrefs;
import shared.common.config.GuidePrefs;
import shared.common.config.MaterialPrefs;
import shared.common.config.SessionPrefs;
import shared.common.feature.prefs.FeaturePrefs;
import shared.common.init.ModuleInitializer;
import shared.common.web.WebViewInitializer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppStartupManager {
   /**
    * launchState changes only in checkVersionUpgrade and stays STATE_NORMAL when the stored code
    * is at least the installed one or when package info cannot be read.
    */
   private static final int STATE_NORMAL = 0;
   private static final int STATE_NEW_USER = 1;
   private static final int STATE_UPGRADE = 2;
   /**
    * Decides in onStartup whether the WebView preload depends on shouldPreload.
    */
   private boolean coldStart = false;
   Context context;
   /**
    * Version code stored before this launch; 0 until checkVersionUpgrade reads it, and the upgrade
    * branch compares it with fixed thresholds.
    */
   private int lastVersionCode = 0;
   private int launchState;
   /**
    * True on a new install or an upgrade; onStartup then clears cached material and response
    * state.
    */
   private boolean needsRefresh = false;

   public AppStartupManager() {
      this.launchState = STATE_NORMAL;
      // Holds the application context, so the manager keeps no reference to an activity.
      this.context = BaseApplication.getApplication();
   }

   /**
    * Logs "loyal_user_one_day" once, when the install is one whole day old. The division truncates, so
    * an install 30 or 47 hours old gives 1, while 23 hours gives 0 and 49 hours gives 2.
    */
   private void checkFirstInstall() {
      try {
         long installTime = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).firstInstallTime;
         boolean isFirstDay = (int)((System.currentTimeMillis() - installTime) / 86400000L) == 1;
         if(isFirstDay && !BetaTipsPrefs.isLoyalOneDayReported(this.context)) {
            EventTracker.logEvent(this.context, "loyal_user_one_day");
            BetaTipsPrefs.setLoyalOneDayReported(this.context, true);
         }

      } catch (Throwable thrown) {
         // A failed package lookup is rethrown unchecked; initDeferred catches it as an Exception
         // and only logs it.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * A stored code of 0 or less means a new user: the installed code is saved as both last and
    * first version. A lower stored code means an upgrade, for example stored 6850 with 70100
    * installed, and the launch count is reset. With equal codes nothing is written and the state
    * stays normal.
    */
   private void checkVersionUpgrade() {
      PackageInfo pinfo = null;
      PackageManager pm = this.context.getPackageManager();

      try {
         pinfo = pm.getPackageInfo(this.context.getPackageName(), 0);
      } catch (Exception e) {
         // On a failed lookup pinfo stays null, so no state or preference changes.
         Debug.c(e);
      }

      if(pinfo != null) {
         this.lastVersionCode = BetaTipsPrefs.getLastVersionCode(this.context);
         if(this.lastVersionCode <= 0) {
            this.launchState = STATE_NEW_USER;
            BetaTipsPrefs.setLastVersionCode(this.context, pinfo.versionCode);
            BetaTipsPrefs.setFirstVersionCode(this.context, pinfo.versionCode);
            BetaTipsPrefs.setFreshInstall(this.context, true);
            this.needsRefresh = true;
         } else if(this.lastVersionCode < pinfo.versionCode) {
            this.launchState = STATE_UPGRADE;
            BetaTipsPrefs.setLastVersionCode(this.context, pinfo.versionCode);
            BetaTipsPrefs.setUpgradeLaunchCount(this.context, 0);
            BetaTipsPrefs.setJustUpgraded(this.context, true);
            this.needsRefresh = true;
         }

      }
   }

   private void initAnalytics() {
      if(com.drarerix.came.util.DialogUtil.isTestEnvironment()) {
         ;
      }

      // The moving-average manager is set up only when smoothing is enabled.
      if(CameraPrefs.isSmoothingEnabled()) {
         MovingAverageManager.init();
      }

      // The callback is set before init, so it is already in place when the A/B test setup runs.
      AbTestManager.setCallback(new AbTestFetchCallback(this));
      AbTestManager.init(this.context);
   }

   private void initDeferred() {
      try {
         // Both install-age checks share one try, so a failure in either is logged and startup
         // goes on.
         this.checkFirstInstall();
         this.trackLoyalUser();
      } catch (Exception e) {
         Debug.c(e);
      }

      if(!BillingPrefs.isSubscribed()) {
         this.context.getString(R.string.google_conversion_id);
         this.context.getString(R.string.google_label);
      }

   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast is erased at run time, so the original throwable propagates unchanged; the
      // RuntimeException return type only lets callers write throw, so the compiler sees that path
      // end.
      throw (T) thrown;
   }

   private void trackLoyalUser() {
      // Minutes since install. The event fires once when the age is strictly between 43200 and
      // 86400 minutes, 30 and 60 days; an install 40 days old gives 57600 minutes and logs it.
      long time = (System.currentTimeMillis() - BetaTipsPrefs.getInstallTime(this.context)) / 1000L / 60L;
      if(time > 43200L && time < 86400L && !BetaTipsPrefs.isLoyalAchievedReported(this.context)) {
         Map map = new HashMap(8);
         map.put("af_revenue", Integer.valueOf(1));
         map.put("af_content_type", "category_a");
         map.put("af_content_id", "1");
         map.put("af_currency", "USD");
         EventTracker.logEvent(this.context, "3_loyal_achieved", map);
         BetaTipsPrefs.setLoyalAchievedReported(this.context, true);
      }

   }

   /**
    * Public entry point; the order matters because onStartup depends on the launch state set by
    * checkVersionUpgrade.
    */
   public void start(Activity activity, boolean coldstart) {
      this.coldStart = coldstart;
      this.checkVersionUpgrade();
      this.initAnalytics();
      this.onStartup(activity);
   }

   private void onStartup(Activity activity) {
      // Ad configuration and the ad SDK are set up only for users without a subscription.
      if(!BillingPrefs.isSubscribed()) {
         AdConfigLoader.load();
         RequestStatistics.logRequest("default_firebase_req");
         new StartupAdvertHolder(this);
         this.context.getString(R.string.ad_slot_selfiesave);
         AdSdkInitializer.init(BaseApplication.getApplication());
      }

      (new ModuleInitializer()).init(this.context);
      // The first open time is written once, on the first launch that finds it 0.
      if(BetaTipsPrefs.getFirstOpenTime(this.context) == 0L) {
         BetaTipsPrefs.setFirstOpenTime(this.context, System.currentTimeMillis());
      }

      switch(this.launchState) {
      // A normal launch marks the user as returning and clears the fresh-install and just-upgraded
      // flags left by earlier launches.
      case STATE_NORMAL:
         BetaTipsPrefs.setReturningUser(this.context, true);
         BetaTipsPrefs.setFreshInstall(this.context, false);
         BetaTipsPrefs.setJustUpgraded(this.context, false);
         break;
      // A new install resets the tip and guide flags, records the install time, tags the user type
      // as new_user and turns on the camera and beauty guides.
      case STATE_NEW_USER:
         BetaTipsPrefs.setBetaTipShown(this.context, false);
         BetaTipsPrefs.setReturningUser(this.context, false);
         BetaTipsPrefs.setGuideShown(this.context, false);
         BetaTipsPrefs.setJustUpgraded(this.context, false);
         BetaTipsPrefs.setInstallTime(this.context, System.currentTimeMillis());
         FeatureFlagPrefs.setDefaultsApplied(this.context, true);
         UserStatistics.setUserType(this.context, "new_user");
         GuidePrefs.setShowGuide(this.context, true);
         GuidePrefs.setGuideStep(this.context, 0);
         BetaTipsPrefs.setNewUserSession(this.context, true);
         BetaTipsPrefs.putBoolean(this.context, "IS_FILTER_TEST_NEW_USER", true);
         CameraPrefs.setCameraGuideEnabled(this.context, true);
         CameraPrefs.setBeautyGuideEnabled(this.context, true);
         break;
      // Each step compares the previous version code with its own threshold. An upgrade from 6850
      // runs the <6860, <6870, <=6850, <=69010, <69130 and <70010 steps and the <70095 step when a
      // reset is needed, but not the <6602, <=6730 or <6760 steps.
      case STATE_UPGRADE:
         GuidePrefs.setShowGuide(this.context, true);
         BetaTipsPrefs.setBetaTipShown(this.context, false);
         BetaTipsPrefs.setReturningUser(this.context, true);
         BetaTipsPrefs.setFreshInstall(this.context, false);
         if(this.lastVersionCode < 6602) {
            BetaTipsPrefs.setLegacyMigrationNeeded(this.context, true);
         }

         if(this.lastVersionCode < 6860) {
            MaterialPrefs.setRecentItems(this.context, (List)null);
         }

         if(this.lastVersionCode < 6870) {
            CameraPrefs.putModeValue(4, LegacyValueMapper.map(CameraPrefs.getModeValue(this.context)));
         }

         if(this.lastVersionCode < 70095 && LegacyCameraConfig.needsReset()) {
            LegacyCameraConfig.reset();
         }

         AppInfoHelper.migrateData(this.context, this.lastVersionCode);
         AppInfoHelper.migratePrefs(this.context, this.lastVersionCode);
         CachePrefs.setLastResponse(this.context, "");
         BetaTipsPrefs.setUpdateDialogShown(this.context, false);
         if(this.lastVersionCode <= 6730) {
            FeaturePrefs.setUsageCount(this.context, 0);
         }

         if(this.lastVersionCode <= 6850) {
            AccountManager.getInstance().upgrade(this.context);
         }

         if(this.lastVersionCode <= 69010) {
            MaterialPrefs.setNewMarkShown(this.context, false);
            MaterialPrefs.setRedDotShown(this.context, false);
         }

         if(this.lastVersionCode < 69130) {
            // The old single sound setting is copied into both the shutter and the effect mute
            // settings.
            boolean close = !CameraPrefs.isSoundOn(this.context);
            CameraPrefs.setShutterMuted(this.context, close);
            CameraPrefs.setEffectMuted(this.context, close);
         }

         if(this.lastVersionCode < 70010) {
            BetaTipsPrefs.setConfigJson(this.context, "");
         }

         SessionPrefs.reset(this.context);
         if(FeatureFlagPrefs.hasPendingReset(this.context)) {
            FeatureFlagPrefs.setDefaultsApplied(this.context, true);
            FeatureFlagPrefs.setFeatureEnabled(this.context, 31, false);
         }

         BetaTipsPrefs.setNewUserSession(this.context, false);
         FeaturePrefs.setUpgraded(this.context, true);
         if(this.lastVersionCode < 6760) {
            FileUtils.deleteDir(new File(PathUtils.getLegacyCachePath()), true);
         }
         break;

      }

      // Runs for both new installs and upgrades, clearing the material sync flag, the cached
      // response and the last update tag.
      if(this.needsRefresh) {
         if (FeatureFlagPrefs.hasPendingReset(this.context)) {
            FeatureFlagPrefs.setDefaultsApplied(this.context, true);
            FeatureFlagPrefs.setFeatureEnabled(this.context, 31, false);
         }

         BetaTipsPrefs.setMaterialSynced(this.context, false);
         CachePrefs.setLastResponse(this.context, "");
         MaterialPrefs.setLastUpdateTag(this.context, "");
      }

      MtmvCoreInitializer.init();
      // On a cold start the WebView is preloaded only when shouldPreload allows it; on any other
      // start it is always preloaded.
      if(this.coldStart) {
         if(WebViewInitializer.shouldPreload(this.context)) {
            final WebViewInitializer webView = WebViewInitializer.getInstance();
            webView.preload(this.context.getApplicationContext());
         }
      } else {
         WebViewInitializer webView1 = WebViewInitializer.getInstance();
         webView1.preload(this.context.getApplicationContext());
      }

      (new ArDataLoader(this.context)).load();
      (new ArConfigLoader(this.context)).load();
      (new CameraDataLoader(this.context)).load();
      MaterialManager.getInstance(this.context).init();
      ExtraMaterialManager.getInstance(this.context).init(this.context);
      MakeupMaterialManager.getInstance().preload();
      // The AdvertPreloadTask is queued on TaskExecutor instead of running inline.
      TaskExecutor.execute(new AdvertPreloadTask(this, "CopyAIHDR"));
      this.initDeferred();
      AppConfigInitializer.getInstance().init(this.context, com.meitu.library.helper.app.AppInfo.getVersionName(), com.drarerix.came.util.ChannelHelper.getChannelId(this.context));
      FileUtils.deleteDir(new File(AppPaths.TEMP_PATH), false);
      SessionFlags.setActive(this.context, false);
      SessionPrefs.setLastSession(this.context, "");
      CameraPrefs.setAppLaunched(true);
      // The segmentation executor goes back to idle and available at every launch.
      ImageSegmentExecutor.getInstance().setProcessing(false);
      ImageSegmentExecutor.getInstance().setInterrupted(false);
      ImageSegmentExecutor.getInstance().setAvailable(true);
      this.updateActiveDays(this.context);
      FbEventLogger.logEvent(this.context, "fb_app_open");
      preloadFaceModel(activity.getApplicationContext());
   }

   /**
    * Keeps a running launch count inside a seven-day window. An empty or unparsable record starts
    * at count 1 with the time set to now; otherwise b is raised by one. If the window started more
    * than 604800000 ms ago, the record restarts at 1 and nothing is logged; otherwise the event is
    * logged once, when b reaches 3 while c is false. For example, launches on days 0, 2 and 5 log
    * on day 5, and a launch on day 8 starts a new window.
    */
   private void updateActiveDays(Context context) {
      ActiveDaysData dot;
      String jsonData = BetaTipsPrefs.getActiveDaysJson(context);
      if (TextUtils.isEmpty(jsonData)) {
         dot = new ActiveDaysData();
         dot.a= System.currentTimeMillis();
         dot.b = 1;
         dot.c = false;
      } else {
         ActiveDaysData saveDot = com.meitu.webview.utils.GsonHelper.getGson().fromJson(jsonData, ActiveDaysData.class);
         if (saveDot == null) {
            dot = new ActiveDaysData();
            dot.a= System.currentTimeMillis();
            dot.b = 1;
            dot.c = false;
         } else {
            saveDot.b++;
            dot=saveDot;
         }
      }
      if (System.currentTimeMillis() - dot.a> 7 * 24 * 60 * 60 * 1000) {
         dot = new ActiveDaysData();
         dot.a= System.currentTimeMillis();
         dot.b = 1;
         dot.c = false;
      }else {
         if(dot.b>=3&&!dot.c){
            EventTracker.logEvent(context,"active 3 times_7days");
            dot.c=true;
         }
      }
      BetaTipsPrefs.saveActiveDays(context, dot);
   }

   public boolean isRefreshNeeded() {
      return this.needsRefresh;
   }

   /**
    * With the model already downloaded, filters load at once. Otherwise a download starts only
    * when the network is available, with a listener attached and the request logged; without a
    * network nothing happens.
    */
   private static void preloadFaceModel(Context context) {
      if(ImageSegmentExecutor.isModelDownloaded()) {
         FilterLoader.getInstance().load();
      } else if(com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(context)) {
         ImageSegmentExecutor.getInstance().setDownloadListener(new FaceModelDownloadListener());
         ImageSegmentExecutor.getInstance().download(8, "StartupInitializer");
         RequestStatistics.logRequest("face_model_download_req");
      }
   }
}
