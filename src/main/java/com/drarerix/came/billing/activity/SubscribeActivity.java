/*
 * Shows the subscription purchase page: it inflates a data-bound layout, wires click handlers and
 * gets a SubscribeViewModel whose LiveData streams drive the banners, monthly and yearly prices,
 * user type, toasts, purchase dialogs, server page config and the subscribed signal. Card taps set
 * a purchase mode (1 monthly, 2 yearly) and then call the view model's purchase. The view model
 * also receives lifecycle events as an observer and every onActivityResult. The user type decides
 * whether both cards are grayed and disabled or shown as selectable with trial text and an
 * optional discount countdown. Static helpers launch the page and put a source string in the
 * "SubSource" extra, which the page hands to the view model.
 */
package com.drarerix.came.billing.activity;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.billing.SubUserType;
import com.drarerix.came.billing.bean.SubConfigInfo;
import com.drarerix.came.billing.bean.SubPriceInfo;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.ActivityUtil;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.FeedbackLauncher;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.LogTag;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivitySubscribeBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import common.data.prefs.BillingPrefs;
import framework.common.server.AiQuota;

import java.util.List;

public class SubscribeActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Created by setContentView in onCreate; every UI method reads it, so none may run before
   * onCreate has set it.
   */
  ActivitySubscribeBinding binding;
  private SubscribeViewModel viewModel;
  /**
   * A single field shared by the discount countdown and the config countdown; applyUserType and
   * onDestroy cancel whatever timer it holds at that moment.
   */
  private CountDownTimer countDownTimer;       // ← timer para contagem regressiva

  /**
   * Set to the size of the latest banner list each time showBanners runs.
   */
  int bannerCount = 0;

  /**
   * Request code that startForResult and startForResultWithSource pass to startActivityForResult;
   * the caller gets it back in its own onActivityResult.
   */
  public static final int REQUEST_CODE_SUBSCRIBE = 35;

  public static final int REQUEST_CODE_SECOND = 36;
  public static final int REQUEST_CODE_THIRD = 56;


  /**
   * 卡片是否处于置灰状态。
   * 当 grayed=true 时卡片置灰，false 时展示默认状态
   */
  private boolean grayed = false;

  /**
   * Gives both cards their selectable look: selected backgrounds, colored discount badges and
   * selected text colors, with the monthly struck-through price in the highlight color. It also
   * clears grayed; applyUserType calls it for every type except subscriber.
   */
  private void showMonthlySelected() {
    grayed = false;

    binding.monthlyCard.setBackgroundResource(R.drawable.sub_purchase_month_bg_sel);
    binding.iconImage2.setImageResource(R.drawable.ic_sub_top_right_25_discount_red);
    binding.titleText2.setBackgroundResource(R.drawable.ic_sub_top_right_discount_red);
    binding.priceText3.setTextColor(getResources().getColor(R.color.sub_text_selected));
    binding.priceText2.setTextColor(getResources().getColor(R.color.sub_text_selected));
    binding.priceText4.setTextColor(getResources().getColor(R.color.sub_text_selected));
    binding.priceText5.setTextColor(getResources().getColor(R.color.sub_text_highlight));

    binding.priceCard4.setBackgroundResource(R.drawable.sub_purchase_year_bg_sel);
    binding.iconImage1.setImageResource(R.drawable.ic_sub_top_right_25_discount_white);
    binding.titleText1.setBackgroundResource(R.drawable.ic_sub_top_right_discount_white);
    binding.actionText4.setTextColor(getResources().getColor(R.color.sub_text_selected));
    binding.actionText3.setTextColor(getResources().getColor(R.color.sub_text_selected));
    binding.actionText5.setTextColor(getResources().getColor(R.color.sub_text_selected));
    binding.actionText6.setTextColor(getResources().getColor(R.color.sub_text_selected));
  }

  /**
   * The grayed counterpart of showMonthlySelected, covering the same views plus titleText1's text
   * color. It also sets grayed and hides the bottom bar, and nothing shown here makes the bar
   * visible again.
   */
  private void showAllGrayed() {
    grayed = true;

    binding.monthlyCard.setBackgroundResource(R.drawable.sub_purchase_month_bg_gray_normal);
    binding.iconImage2.setImageResource(R.drawable.ic_sub_top_right_25_discount_gray);
    binding.titleText2.setBackgroundResource(R.drawable.ic_sub_top_right_discount_gray);
    binding.priceText3.setTextColor(getResources().getColor(R.color.sub_text_unselected));
    binding.priceText2.setTextColor(getResources().getColor(R.color.sub_text_unselected));
    binding.priceText4.setTextColor(getResources().getColor(R.color.sub_text_unselected));
    binding.priceText5.setTextColor(getResources().getColor(R.color.sub_text_unselected));

    binding.priceCard4.setBackgroundResource(R.drawable.sub_purchase_year_bg_gray_normal);
    binding.iconImage1.setImageResource(R.drawable.ic_sub_top_right_25_discount_gray_white);
    binding.titleText1.setBackgroundResource(R.drawable.ic_sub_top_right_discount_gray_white);
    binding.titleText1.setTextColor(getResources().getColor(R.color.sub_text_unselected));
    binding.actionText4.setTextColor(getResources().getColor(R.color.sub_text_unselected));
    binding.actionText3.setTextColor(getResources().getColor(R.color.sub_text_unselected));
    binding.actionText5.setTextColor(getResources().getColor(R.color.sub_text_unselected));
    binding.actionText6.setTextColor(getResources().getColor(R.color.sub_text_unselected));

    binding.bottomBar.setVisibility(View.GONE);
  }

  // ===== 生命周期回调 =====

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come first, because setupListeners and every observer callback read binding.
    binding = DataBindingUtil.setContentView(this,R.layout.activity_subscribe);
    Debug.h(LogTag.TAG, ">>>展示订阅页\n订阅开关：" + BillingPrefs.isSubscriptionEnabled()
            + "\n订阅节日开关：" + BillingPrefs.isFestivalSwitchOn()
            + "\n订阅是否处于有效期：" + BillingPrefs.isSubscriptionActive());
    setupListeners();
    // Creates viewModel, which onStart, onActivityResult and the click handlers dereference, so it
    // has to run here in onCreate.
    observeViewModel();

  }

  @Override
  protected void onStart() {
    super.onStart();
    // onStart runs every time the page becomes visible, so the impression is logged again on each
    // return to the foreground, tagged with the source that observeViewModel copied from the
    // intent.
    Analytics.logEvent("vip_page_imp", "来源", viewModel.getSource());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels and clears the running countdown so it stops firing after the page is gone, then
    // stops the banner auto-scroll that showBanners started.
    if (countDownTimer != null) { countDownTimer.cancel(); countDownTimer=null; }
    binding.productList.stopAutoScroll();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards every result without filtering, leaving the choice of request codes to the view
    // model.
    viewModel.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onBackPressed() {
    // Back goes through the same path as the close button, so it finishes and plays the same exit
    // transition.
    closePage();
  }

  @Override public void onClick(View v) {
    // Dispatches by view id; a click from a view whose id matches no case does nothing.
    switch (v.getId()) {
      case R.id.ibtn_back:               // 关闭
        closePage();
        break;
      case R.id.rrl_monthly:             // 月卡
        purchaseMonthly();
        break;
      case R.id.rrl_yearly:              // 年卡
        purchaseYearly();
        break;
      case R.id.tv_restore:// 恢复购买
        viewModel.restorePurchase();
        break;
      case R.id.tv_terms_of_service:     // 用户协议
        openTermsOfService();
        break;
      case R.id.tv_privacy_policy:       // 隐私政策
        openPrivacyPolicy();
        break;
    }
  }

  private void openPrivacyPolicy() {
    Intent intent = new Intent(this, WebActivity.class);
    // Passes the privacy-policy URL string resource to WebActivity under the "url" key;
    // openTermsOfService works the same way with the terms URL.
    intent.putExtra("url", getString(R.string.meitu_privacy_policy));
    startActivity(intent);
  }

  private void openTermsOfService() {
    Intent intent = new Intent(this, WebActivity.class);
    intent.putExtra("url", getString(R.string.meitu_terms_of_service));
    startActivity(intent);
  }

  // ===== ViewModel & 事件监听 =====

  private void setupListeners() {
    // Every listener is this activity, so every click is routed through onClick's id switch.
    binding.monthlyCard.setOnClickListener(this);
    binding.priceCard4.setOnClickListener(this);
    binding.closeButton.setOnClickListener(this);
    // 恢复/协议
    binding.originalPriceText1.setOnClickListener(this);
    binding.termsText.setOnClickListener(this);
    binding.originalPriceText2.setOnClickListener(this);

    // AI 美颜图标
    if (!AiQuota.isAvailable()) {
      // When AiQuota reports no availability the icon switches to the white variant; otherwise the
      // layout's default drawable stays.
      binding.iconImage5.setImageResource(R.drawable.subscribe_ai_beauty_white);
    }
  }

  private void observeViewModel() {
    // 绑定 VM
    Lifecycle lifecycle = getLifecycle();
    // ViewModelProviders scopes the instance to this activity, so the same view model survives
    // configuration changes; registering it as a lifecycle observer lets it react to this page's
    // lifecycle.
    viewModel = ViewModelProviders.of(this).get(SubscribeViewModel.class);
    lifecycle.addObserver(viewModel);

    // banner
    viewModel.getBannerLiveData().observe(this, this::showBanners);
    // 价格
    viewModel.getPriceLiveData().observe(this, subPriceInfo -> {
      showPrices(subPriceInfo);
    });
    // 用户类型
    viewModel.getUserTypeLiveData().observe(SubscribeActivity.this, userType -> {
      applyUserType(userType);
    });

    // 提示信息
    viewModel.getToastLiveData().observe(this, this::showMessage);
    // 弹框类型
    viewModel.getPurchaseStepLiveData().observe(this, step -> {
      // The step value is cast to int and handed to showPurchaseDialog, which acts only on 0 and
      // 1.
      showPurchaseDialog((int) step);
    });
    // 默认选择“年”
    viewModel.setPurchaseMode(2);
    // 关闭订阅页
    viewModel.getSubscribedLiveData().observe(this, success -> finishIfSubscribed());
    // 服务端下发的页面配置
    viewModel.getConfigLiveData().observe(this, this::showConfig);
    // 订阅来源
    Intent intent = getIntent();
    // The source is copied only when an intent exists; if the extra is absent, getStringExtra
    // returns null and that null is passed on.
    if (intent != null) {
      viewModel.setSource(intent.getStringExtra("SubSource"));
    }

  }

  // ===== UI 方法 =====

  private void closePage() {
    finish();
    // The exit transition is applied right after finish, on every path that closes the page.
    ActivityUtil.overrideExitTransition(this);
  }

  private void purchaseMonthly() {
    // The mode is set before purchase so the purchase call uses it: 1 is monthly here and 2 is
    // yearly in purchaseYearly.
    viewModel.setPurchaseMode(1);
    viewModel.purchase(this);
  }

  private void purchaseYearly() {
    viewModel.setPurchaseMode(2);
    viewModel.purchase(this);
  }

  /**
   * Runs on every emission of the subscribed LiveData, whatever its value. The page returns
   * RESULT_OK and closes only when isPurchasing() is true; otherwise it stays open.
   */
  private void finishIfSubscribed() {
    // 订阅生效时返回结果并关闭当前页
    if (viewModel.isPurchasing()) {
      setResult(Activity.RESULT_OK);
      closePage();
    }
  }

  /**
   * 根据用户类型驱动 UI：倒计时显示/切换、折扣外观、禁用状态等。
   */
  private void applyUserType(SubUserType userType) {

    Debug.h(LogTag.TAG, ">>>获取到用户类型\n订阅开关：" + BillingPrefs.isSubscriptionEnabled()
            + "\n订阅节日开关：" + BillingPrefs.isFestivalSwitchOn()
            + "\n订阅是否处于有效期：" + BillingPrefs.isSubscriptionActive()
            + "\n用户类型：" + userType);

    // Subscribers get grayed, disabled cards; every other type gets the selectable look.
    if (userType == SubUserType.USER_TYPE_SUBSCRIBER) {
      // 已订阅用户
      Debug.h(LogTag.TAG, "已订阅用户的订阅类型：" + userType.getUserTypeBeforeSubscribed());
      showAllGrayed();
      // The trial text comes from the type the user had before subscribing, because getTrialText
      // has no case of its own for a subscriber.
      binding.actionText2.setText(getTrialText(userType.getUserTypeBeforeSubscribed())); // 试用天数等
      binding.monthlyCard.setEnabled(false);
      binding.priceCard4.setEnabled(false);
      // INVISIBLE rather than GONE keeps the countdown's space in the layout.
      binding.priceText1.setVisibility(View.INVISIBLE);
      // The fallback text is set only when periodText is empty, so a title that showConfig or a
      // countdown has already written is kept.
      if (TextUtils.isEmpty(binding.periodText.getText())) {
        binding.periodText.setText(R.string.sub_access_features);
      }
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
    } else {
      showMonthlySelected();
      binding.actionText2.setText(getTrialText(userType));
      // Only USER_TYPE_NEW_DISCOUNT starts a countdown here, using the time left that the type
      // reports.
      if (userType == SubUserType.USER_TYPE_NEW_DISCOUNT) {
        startDiscountCountdown(userType.getDiscountLeftTime());
      }
    }
  }

  private void showMessage(String message) {
    ToastUtil.show(this,message);
  }

  private void showPurchaseDialog(int step) {
    // Step 0 shows a one-button restore-failed dialog whose button opens purchase help tagged with
    // the current source. Step 1 asks the user to upgrade to yearly or keep monthly, and each
    // button purchases directly through the view model.
    switch (step) {
      case 0:
        // 恢复购买失败
        DialogUtil.showSingleButtonDialog(this, null, getString(R.string.purchase_restore_failed),
                getString(R.string.solve_now),
                (dialog, which) -> FeedbackLauncher.openPurchaseHelp(this, "订阅：" + viewModel.getSource()), null, true);
        break;
      case 1:
        // 升级为年订阅
        DialogUtil.showTwoButtonDialog(this, null,
                getString(R.string.sub_upgrade_to_yearly_description),
                getString(R.string.sub_upgrade_to_yearly),
                (dialog, which) -> viewModel.purchaseYearly(this),
                getString(R.string.sub_by_monthly),
                (dialog, which) -> viewModel.purchaseMonthly(this), null, false);
        break;
      default:
        break;
    }
  }

  // ===== Banner =====

  private void showBanners(List<Integer> dataList) {
    // The adapter is rebuilt on every emission, so a new banner list replaces the old one
    // entirely.
    bannerCount = dataList.size();
    BannerAdapter adapter = new BannerAdapter(this, dataList);

    binding.productList.setAdapter(adapter);

    // Auto-scroll interval in milliseconds: 3 * 1000 = 3000, one page every three seconds.
    binding.productList.startAutoScroll(3 * 1000);  //3秒轮询
  }

  /**
   * Holds the banner ImageView found under R.id.iv_banner in each item view.
   */
  static class BannerViewHolder extends RecyclerView.ViewHolder {

    public ImageView banner;

    public BannerViewHolder(View itemView) {
      super(itemView);
      // The cast assumes the item layout's iv_banner is an ImageView.
      banner = (ImageView) itemView.findViewById(R.id.iv_banner);
    }
  }

  // ===== 静态入口 =====

  public static void startForResult(Activity activity) {
    // Both no-source entry points pass an empty string as the source.
    startForResultWithSource(activity, "");
  }

  public static void start(Activity activity) {
    startWithSource(activity, "");
  }

  public static void startForResultWithSource(Activity activity, String subSource) {
    // Uses REQUEST_CODE_SUBSCRIBE (35) as the request code.
    startWithSourceForResult(activity, REQUEST_CODE_SUBSCRIBE, subSource);
  }

  public static void startWithSource(Activity activity, String subSource) {
    Intent intent = new Intent(activity, SubscribeActivity.class);
    intent.putExtra("SubSource", subSource);
    activity.startActivity(intent);
    ActivityUtil.afterStart(activity);
  }

  public static void startWithSourceForResult(Activity activity, int request, String subSource) {
    Intent intent = new Intent(activity,SubscribeActivity.class);
    intent.putExtra("SubSource", subSource);
    activity.startActivityForResult(intent, request);
    ActivityUtil.afterStart(activity);
  }

  /**
   * 展示月卡/年卡价格、原价与折扣角标。
   */
  private void showPrices(SubPriceInfo priceInfo) {
    // When isPriceEmpty() is true nothing changes, so the cards and placeholder frames keep their
    // layout state.
    if (!priceInfo.isPriceEmpty()) {
      String priceM = priceInfo.getMonthlyPrice();
      String priceY = priceInfo.getYearlyPrice();
      // 展示价格
      binding.priceText4.setText(priceM);
      binding.actionText5.setText(priceY);
      // formatDuration gets true for the monthly price and false for the yearly one.
      binding.priceText3.setText(viewModel.formatDuration(priceM, true));
      binding.actionText4.setText(viewModel.formatDuration(priceY, false));

      // When full prices exist they are shown struck through and the badges are chosen per card;
      // otherwise every struck price and badge is hidden.
      if (!priceInfo.isFullPriceEmpty()) {
        // 有原价信息 则展示原价
        binding.priceText5.setVisibility(View.VISIBLE);
        binding.priceText5.setText(priceInfo.getMonthlyFullPrice());
        binding.priceText5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        binding.actionText6.setVisibility(View.VISIBLE);
        binding.actionText6.setText(priceInfo.getYearlyFullPrice());
        binding.actionText6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        // Feast-discount users, including subscribers whose earlier type was feast discount, see
        // no badge at all.
        if (isFeastDiscountUser(priceInfo.getUserType())) {
          binding.iconImage2.setVisibility(View.GONE);
          binding.titleText2.setVisibility(View.GONE);
          binding.iconImage1.setVisibility(View.GONE);
          binding.titleText1.setVisibility(View.GONE);
        } else {
          // 获取折扣后 展示服务器下发文案
          if (TextUtils.isEmpty(priceInfo.getMonthlyDiscount())) {
            // An empty monthly discount shows the default icon badge. "0%" or "100%" counts as no
            // discount and hides both badges and the struck price. Any other text, for example
            // "25%", is shown in titleText2 with the icon hidden. The yearly block below follows
            // the same rules.
            binding.iconImage2.setVisibility(View.VISIBLE);
            binding.titleText2.setVisibility(View.GONE);
          } else if ("100%".equals(priceInfo.getMonthlyDiscount())
                  || "0%".equals(priceInfo.getMonthlyDiscount())) {  // 不打折, 隐藏划线价
            binding.iconImage2.setVisibility(View.GONE);
            binding.titleText2.setVisibility(View.GONE);
            binding.priceText5.setVisibility(View.GONE);
          } else {
            binding.iconImage2.setVisibility(View.GONE);
            binding.titleText2.setVisibility(View.VISIBLE);
            binding.titleText2.setText(priceInfo.getMonthlyDiscount());
          }
          if (TextUtils.isEmpty(priceInfo.getYearlyDiscount())) {
            binding.iconImage1.setVisibility(View.VISIBLE);
            binding.titleText1.setVisibility(View.GONE);
          } else if ("100%".equals(priceInfo.getYearlyDiscount())
                  || "0%".equals(priceInfo.getYearlyDiscount())) {  // 不打折, 隐藏划线价
            binding.iconImage1.setVisibility(View.GONE);
            binding.titleText1.setVisibility(View.GONE);
            binding.actionText6.setVisibility(View.GONE);
          } else {
            binding.iconImage1.setVisibility(View.GONE);
            binding.titleText1.setVisibility(View.VISIBLE);
            binding.titleText1.setText(priceInfo.getYearlyDiscount());
          }
        }
      } else {
        // With no full-price data, every struck-through price and badge on both cards is hidden.
        binding.priceText5.setVisibility(View.GONE);
        binding.actionText6.setVisibility(View.GONE);
        binding.iconImage2.setVisibility(View.GONE);
        binding.titleText2.setVisibility(View.GONE);
        binding.iconImage1.setVisibility(View.GONE);
        binding.titleText1.setVisibility(View.GONE);
      }
      // 根据价格信息，加载界面
      binding.monthlyCard.setVisibility(View.VISIBLE);
      // The cards appear and the placeholder frames are hidden only once prices have arrived.
      binding.priceCard4.setVisibility(View.VISIBLE);
      binding.leftFrame.setVisibility(View.GONE);
      binding.rightFrame.setVisibility(View.GONE);
    }
  }

  private boolean isFeastDiscountUser(SubUserType userType) {
    // True for USER_TYPE_FEAST_DISCOUNT, or for a subscriber whose type before subscribing was
    // USER_TYPE_FEAST_DISCOUNT.
    return userType == SubUserType.USER_TYPE_FEAST_DISCOUNT
            || (userType == SubUserType.USER_TYPE_SUBSCRIBER
            && userType.getUserTypeBeforeSubscribed() == SubUserType.USER_TYPE_FEAST_DISCOUNT);
  }

  /**
   * 根据用户类型返回试用天数文案。
   */
  private String getTrialText(SubUserType subUserType) {
    // Only USER_TYPE_DISCOUNT gets the 30-day text; every other type, including the default
    // branch, gets the 7-day text.
    switch (subUserType) {
      case USER_TYPE_DISCOUNT:
        return getString(R.string.sub_30_day_free);

      case USER_TYPE_NEW_DISCOUNT:
      case USER_TYPE_FEAST_DISCOUNT:
      case USER_TYPE_NORMAL:
        return getString(R.string.sub_7_day_free);

      default:
        return getString(R.string.sub_7_day_free);

    }
  }

  /**
   * 促销倒计时
   */
  private void startDiscountCountdown(Long countdownTime) {
    // A positive time shows the limited-offer title, reveals the countdown and ticks every 1000
    // ms; zero or less shows only the generic features text.
    if (countdownTime > 0) {
      binding.periodText.setText(getString(R.string.sub_new_limited) + " -" + getString(R.string.sub_25_off));
      binding.priceText1.setVisibility(View.VISIBLE);
      binding.priceText1.setText(formatTime(countdownTime));
      countDownTimer = new DiscountCountdownTimer(this, countdownTime, 1000);
      countDownTimer.start();
    } else {
      binding.periodText.setText(getString(R.string.sub_access_features));
    }
  }

  private void showConfig(SubConfigInfo.ConfigData data) {
    // Each image is made visible only when its URL is non-empty, so a missing field leaves the
    // layout default.
    if (!TextUtils.isEmpty(data.getBgPic())) {
      binding.iconImage3.setVisibility(View.VISIBLE);
      ImageLoaderProxy.getInstance().loadImage(this, binding.iconImage3, data.getBgPic());
    }
    if (!TextUtils.isEmpty(data.getMainTitlePic())) {
      binding.iconImage6.setVisibility(View.VISIBLE);
      // A main-title picture takes precedence; the text title goes into periodText only when no
      // picture URL is given.
      ImageLoaderProxy.getInstance().loadImageWithListener(this, binding.iconImage6, data.getMainTitlePic(), new ImageLoadCallback(this));
    } else if (!TextUtils.isEmpty(data.getTitle())) {
      binding.periodText.setText(data.getTitle());
    }
    // A countdown starts only when hasCountdown is exactly 1 and endedAt is non-empty.
    if (data.getHasCountdown() == 1 && !TextUtils.isEmpty(data.getEndedAt())) {
      // endedAt is parsed as epoch seconds and scaled to milliseconds; for example, an end 3600 s
      // after now gives 3,600,000 ms, which displays as "1:0:0". A non-numeric endedAt makes
      // Long.parseLong throw NumberFormatException.
      long countdownTime = Long.parseLong(data.getEndedAt()) * 1000 - System.currentTimeMillis();
      startCountdown(countdownTime);
    }
  }

  /**
   * 通用倒计时
   */
  private void startCountdown(Long countdownTime) {
    // An already-passed end time writes "0:0:0" without changing priceText1's visibility.
    if (countdownTime <= 0) {
      binding.priceText1.setText("0:0:0");
    } else {
      binding.priceText1.setVisibility(View.VISIBLE);
      binding.priceText1.setText(formatTime(countdownTime));
      // Assigns the shared field, replacing the reference to any timer started earlier.
      countDownTimer = new CountdownTimer(this, countdownTime, 1000);
      countDownTimer.start();
    }
  }

  /**
   * Fields are not zero-padded and hours are not capped at 24. For example, 3,725,000 ms gives
   * 3725 s, then 62 min 5 s, then 1 h 2 min, so the result is "1:2:5".
   */
  String formatTime(long millis) {
    int seconds = (int) (millis / 1000);
    int minutes = 0;
    int hours = 0;
    if (seconds >= 60) {
      minutes = seconds / 60;
      seconds = seconds % 60;
    }
    if (minutes >= 60) {
      hours = minutes / 60;
      minutes = minutes % 60;
    }
    return hours + ":" + minutes + ":" + seconds;
  }

}
