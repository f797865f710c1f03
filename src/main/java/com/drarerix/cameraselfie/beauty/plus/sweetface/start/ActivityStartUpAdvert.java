/*
 * Runs the startup advert screen and turns each event from StartupAdvertViewModel into a view
 * change or a navigation. initData subscribes every live-data stream before it calls handleIntent,
 * so events raised while the intent is processed already have observers. The top and bottom skip
 * buttons share their text and enabled state, showTopSkip and showBottomSkip keep exactly one of
 * them visible, and a click on either asks the view model to skip to home. The waitingForWebReturn
 * flag is set by openWebPage, cleared by onResume, and read by navigateHome to choose between
 * reporting back to the view model and opening the home screen.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.ActivityCamera;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.push.NotificationBarPush;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.TermsConsentDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVMActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

import app.common.prefs.BetaTipsPrefs;

import java.lang.ref.WeakReference;

public class ActivityStartUpAdvert extends BaseVMActivity<StartupAdvertViewModel> implements View.OnClickListener {
   private TextView skipTextTop;
   private TextView skipTextBottom;
   private RelativeLayout skipLayoutTop;
   private RelativeLayout skipLayoutBottom;
   /**
    * Finishes this activity when its broadcast arrives; onDestroy unregisters it only when both it
    * and localBroadcastManager have been set.
    */
   FinishReceiver finishReceiver;
   LocalBroadcastManager localBroadcastManager;
   /**
    * Set when a web page is opened from the advert; cleared in onResume and in navigateHome.
    */
   private boolean waitingForWebReturn;

   @Override
   protected int markActivityCalled() {
      return R.layout.activity_splash;
   }

   /**
    * Starts the camera screen and finishes this one, so the splash does not stay behind it.
    */
   private void launchCamera() {
      Intent intent = new Intent(this, ActivityCamera.class);
      // Same flag value that launchIntent adds for the home screen.
      intent.addFlags(603979776);
      this.startActivity(intent);
      this.finish();
   }

   private void navigateHome() {
      // While a web page is pending, the back-launch event does not open home: it clears the flag
      // and posts false to the ad-finished stream instead.
      if(this.waitingForWebReturn) {
         this.waitingForWebReturn = false;
         ((StartupAdvertViewModel)this.viewModel).getAdFinishedLiveData().postValue(Boolean.valueOf(false));
      } else {
         Intent intent = new Intent(this, ActivityHome.class);
         this.launchIntent(intent);
      }
   }

   private void registerLocalReceiver() {
      // Called by launchIntent only below API 21, where this activity is not finished after home
      // starts and must wait for the finish broadcast.
      TaskExecutor.execute( new AdvertReceiverRegistrar(this, "registerLocalReceiver"));
   }

   /**
    * Either view may be missing from the current layout, so each is changed only when findViewById
    * returns it.
    */
   private void showHwAdShadow() {
      View viewShadowBg = this.findViewById(R.id.iv_hwbusiness_ad_shadow_bg);
      View viewAdBg = this.findViewById(R.id.iv_hwbusiness_ad_background);
      if(viewShadowBg != null) {
         viewShadowBg.setVisibility(View.VISIBLE);
      }

      if(viewAdBg != null) {
         viewAdBg.setVisibility(View.GONE);
      }

   }

   private void showBottomSkip() {
      this.skipLayoutTop.setVisibility(View.GONE);
      this.skipLayoutBottom.setVisibility(View.VISIBLE);
   }

   /**
    * The agree and disagree choices start the same ad load; the activity is passed in a
    * WeakReference, so the view model's hold on it does not keep it alive.
    */
   private void showPermissionDialog() {
      (new TermsConsentDialog(this)).setAgreeAction(() -> {
         ((StartupAdvertViewModel)this.viewModel).startAdLoad(new WeakReference<Activity>(this));
      }).setDisagreeAction(() -> {
         ((StartupAdvertViewModel)this.viewModel).startAdLoad(new WeakReference<Activity>(this));
      }).show();
   }

   private void showTopSkip() {
      this.skipLayoutTop.setVisibility(View.VISIBLE);
      this.skipLayoutBottom.setVisibility(View.GONE);
   }

   private void openLink(String uri) {
      DeepLinkRouter.route(this, Uri.parse(uri));
   }

   /**
    * When the preference says to skip the ad page, this goes straight to home; otherwise it opens
    * WebActivity with the "url" extra and stays open underneath it.
    */
   private void openWebPage(String url) {
      boolean skip = BetaTipsPrefs.shouldSkipAdWebPage(this);
      if(skip) {
         this.viewModel.skipToHome();
      } else {
         this.waitingForWebReturn = true;
         Intent intent = new Intent(this, WebActivity.class);
         intent.putExtra("url", url);
         this.startActivity(intent);
      }
   }

   /**
    * Both buttons get the same text, so whichever one is visible shows the current value.
    */
   private void setSkipText(String text) {
      this.skipTextTop.setText(text);
      this.skipTextBottom.setText(text);
   }

   private void setSkipEnabled(boolean enabled) {
      this.skipLayoutTop.setEnabled(enabled);
      this.skipLayoutBottom.setEnabled(enabled);
   }

   /**
    * Wires every view-model stream to a handler: deep links open an external VIEW intent, scheme
    * URLs open the web page, the page-URL value becomes the skip text, splash, cold-launch and
    * interstitial events switch the ad shadow and skip position, back-launch goes home,
    * home-banner opens the camera, third-view links go through DeepLinkRouter, and ready toggles
    * the skip buttons.
    */
   @Override
   protected void initData() {
      ((StartupAdvertViewModel)this.viewModel).getGenericLiveData().observe(this, new AdvertLiveDataObserver(this));
      ((StartupAdvertViewModel)this.viewModel).getAdDisplayLiveData().observe(this, (booleanEvent) -> {
         this.showPermissionDialog();
      });
      ((StartupAdvertViewModel)this.viewModel).getFinishLiveData().observe(this, (booleanEvent) -> {
         this.finish();
      });
      this.viewModel.getDeepLinkLiveData().observe(this, (url) -> {
         this.openExternalUrl(url);
      });
      this.viewModel.getSchemeLiveData().observe(this, (url) -> {
         this.openWebPage(url);
      });
      this.viewModel.getPageUrlLiveData().observe(this, (title) -> {
         this.setSkipText(title);
      });
      this.viewModel.getSplashLiveData().observe(this, (booleanEvent) -> {
         this.showHwAdShadow();
      });
      this.viewModel.getColdLaunchLiveData().observe(this, (booleanEvent) -> {
         this.showBottomSkip();
      });
      this.viewModel.getInterstitialLiveData().observe(this, (booleanEvent) -> {
         this.showTopSkip();
      });
      this.viewModel.getBackLaunchLiveData().observe(this, (booleanEvent) -> {
         this.navigateHome();
      });
      this.viewModel.getPushLiveData().observe(this, (notificationBarPush) -> {
         this.onPushClicked(notificationBarPush);
      });
      this.viewModel.getHomeBannerLiveData().observe(this, (booleanEvent) -> {
         this.launchCamera();
      });
      this.viewModel.getThirdViewLiveData().observe(this, (intentLink) -> {
         this.openLink(intentLink);
      });
      this.viewModel.getReadyLiveData().observe(this, (enabled) -> {
         this.setSkipEnabled(enabled.booleanValue());
      });
      // Runs last, after all observers exist, so nothing it triggers is posted before a handler is
      // attached.
      this.viewModel.handleIntent(this.getIntent(), new WeakReference<Activity>(this));
   }

   @Override
   protected void initView() {
      this.allowAd = false;
      this.skipTextTop = (TextView)this.findViewById(R.id.tv_start_ad_skip_in_top);
      this.skipTextBottom = (TextView)this.findViewById(R.id.tv_start_ad_skip_in_bottom);
      this.skipLayoutTop = (RelativeLayout)this.findViewById(R.id.rl_start_ad_skip_in_top);
      this.skipLayoutTop.setOnClickListener(this);
      this.skipLayoutBottom = (RelativeLayout)this.findViewById(R.id.rl_start_ad_skip_in_bottom);
      this.skipLayoutBottom.setOnClickListener(this);
      this.findViewById(R.id.nativeAdView);
   }

   @Override
   public void finish() {
      super.finish();
      // Every finish, including those from live data and from FinishReceiver, uses the same
      // fade-out exit.
      this.overridePendingTransition(0, R.anim.alpha_out);
   }

   @Override
   public void onClick(View v) {
      // Both skip buttons do the same thing; any other view id is ignored.
      switch(v.getId()) {
      case R.id.rl_start_ad_skip_in_top :
         this.viewModel.skipToHome();
         break;
      case R.id.rl_start_ad_skip_in_bottom:
         this.viewModel.skipToHome();
         break;
      default:
         break;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent startIntent = this.getIntent();
      int flags = startIntent.getFlags();
      // Finishes at once when the start intent carries this flag bit; super.onCreate has already
      // run and the method still returns normally.
      if((flags & 4194304) != 0) {
         this.finish();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if(this.finishReceiver != null && this.localBroadcastManager != null) {
         this.localBroadcastManager.unregisterReceiver(this.finishReceiver);
      }

   }

   @Override
   protected void onRestart() {
      super.onRestart();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Returning to this screen, for instance back from WebActivity, clears the pending web-page
      // state.
      this.waitingForWebReturn = false;
   }

   private void openExternalUrl(String url) {
      // Any exception from starting the VIEW intent, such as no app able to open the URL, is
      // logged instead of crashing the splash.
      try {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse(url));
         this.startActivity(intent);
      } catch (Exception e) {
         Debug.c(e);
      }

   }

   /**
    * Adds the launch flags, an isChina extra from DeviceInfo and an isIapSaleOffSwitch extra that
    * is always false. Below API 21 it copies the start_main_process value 8887 when the incoming
    * intent carries it, registers the finish receiver and keeps this activity open; from API 21 on
    * it starts the target and finishes at once.
    */
   private void launchIntent(Intent intent) {
      intent.addFlags(603979776);
      intent.putExtra("isChina", DeviceInfo.isChina(BaseApplication.getApplication()));
      BaseApplication.getApplication();
      intent.putExtra("isIapSaleOffSwitch", false);
      this.overridePendingTransition(0, R.anim.alpha_out);
      if(Build.VERSION.SDK_INT < 21) {
         int startType = this.getIntent().getIntExtra("start_main_process", 0);
         if(startType == 8887) {
            intent.putExtra("start_main_process", 8887);
         }

         this.registerLocalReceiver();
         this.startActivity(intent);
      } else {
         this.startActivity(intent);
         this.finish();
      }

   }

   /**
    * Sends the push object to ActivityHome under EXTRA_SCHEME, through the same launch path as a
    * normal home start.
    */
   private void onPushClicked(NotificationBarPush schemeUrl) {
      Intent intent = new Intent(this, ActivityHome.class);
      intent.putExtra("EXTRA_SCHEME", schemeUrl);
      this.launchIntent(intent);
   }

   /**
    * Inner class, so onReceive can finish the enclosing activity directly.
    */
   class FinishReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         ActivityStartUpAdvert.this.finish();
      }
   }
}
