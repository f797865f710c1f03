/*
 * Holds the state behind the subscription screen: banner images, the user's pricing category, the
 * monthly and yearly product ids, and purchase-flow signals, all exposed as LiveData. On ON_CREATE
 * it fills the banners and starts BillingManager. It then settles the user type, either straight
 * from BillingPrefs for a stored subscription or by querying purchases through callback objects
 * that return into handleQueryResult, applyConfig or applySubscribedState. Each user-type change
 * is posted and then mapped, on the main thread, to product ids whose SKU details are queried. The
 * purchase methods launch billing with those ids, and the format helpers turn store price strings
 * into display text.
 */
package com.drarerix.came.billing.activity;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.billing.PurchaseRecord;
import com.drarerix.came.billing.SubUserType;
import com.drarerix.came.billing.server.BillingQuery;
import com.drarerix.came.billing.bean.SubConfigInfo;
import com.drarerix.came.billing.bean.SubPriceInfo;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.LogTag;
import com.drarerix.came.util.MainHandler;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import common.data.prefs.BillingPrefs;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubscribeViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * Shown in front of the per-day unit when a price is missing or cannot be parsed.
     */
    private static final String EMPTY_PLACEHOLDER = "---";
    /**
     * Tries a decimal before an integer at each position, so for "US$4.99" the first match is
     * "4.99" rather than "4".
     */
    private static final String NUMBER_REGEX = "(\\d+\\.\\d+)|(\\d+)";

    /**
     * 新用户折扣，默认周期3天
     */
    private static final long NEW_DISCOUNT_DURATION_MS = DialogUtil.isDebugMode() ? 10 * 60 * 1000L : 3 * 24 * 60 * 60 *
            1000L;

    /**
     * Plan codes shared by currentPlan and purchaseMode. The value 2, used throughout for the
     * yearly plan, has no constant here.
     */
    static final int PLAN_NONE = 0;
    static final int PLAN_MONTHLY = 1;

    /**
     * 自动订阅支付管理器
     */
    BillingManager billingManager;
    /**
     * Both fields default to 2, the yearly plan. purchase() launches the yearly purchase directly
     * only while purchaseMode is 2, and trackPurchaseRevenue reports "year" for currentPlan 2.
     */
    private int purchaseMode = 2;
    private int currentPlan = 2;
    /**
     * 展示的图片
     */
    private List<Integer> bannerResIds = new ArrayList<>();
    private MutableLiveData<List<Integer>> bannerLiveData = new MutableLiveData<>();
    /**
     * 月订阅商品信息
     */
    String monthlyProductId;
    /**
     * 折扣比例
     */
    float monthlyDiscount = -1f;
    /**
     * 年订阅商品信息
     */
    String yearlyProductId;
    /**
     * 折扣比例
     */
    float yearlyDiscount = -1f;
    /**
     * purchase() refuses to start while this is null or reports an empty price.
     * trackPurchaseRevenue reads its yearly or monthly price string.
     */
    SubPriceInfo priceInfo;
    MutableLiveData<SubPriceInfo> priceLiveData = new MutableLiveData<>();
    /**
     * 商品，订阅用户类型。
     */
    SubUserType userType;
    private MutableLiveData<SubUserType> userTypeLiveData = new MutableLiveData<>();
    MutableLiveData<String> toastLiveData = new MutableLiveData<>();
    /**
     * Receives PLAN_MONTHLY when purchase() runs in any mode other than 2, so that the screen
     * handles the monthly choice.
     */
    MutableLiveData<Integer> purchaseStepLiveData = new MutableLiveData<>();
    /**
     * 是否正在内购
     */
    private boolean purchasing = false;
    private MutableLiveData<Boolean> subscribedLiveData = new MutableLiveData<>();
    private MutableLiveData<SubConfigInfo.ConfigData> configLiveData = new MutableLiveData<>();
    /**
     * 是否可以开始结账
     */
    boolean billingReady = true;
    /**
     * Set by handleQueryResult when the purchase query reports any discount items. refreshUserType
     * then picks USER_TYPE_DISCOUNT unless the festival switch is on.
     */
    private boolean hasDiscountItems = false;
    /**
     * Captured in applySubscribedState. formatPrice reads it to pick the fixed dollar prices used
     * for unlisted country prefixes.
     */
    private SubUserType previousUserType;
    private String source = "";
    /**
     * Compiled in onCreate, so parsePriceParts and the two price formatters depend on onCreate
     * having run.
     */
    private java.util.regex.Pattern numberPattern;

    public SubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A stored subscription skips the store query. Otherwise the result of queryPurchases arrives
     * later through BillingStateCallback, which holds this view model.
     */
    private void loadUserType() {
        if (BillingPrefs.isSubscribed()) {
            applySubscribedUserType();
            return;
        }
        billingManager.queryPurchases(new BillingStateCallback(this));
    }

    /**
     * Both purchase and restore require a manager from initBillingManager and billingReady still
     * being true.
     */
    private boolean isBillingAvailable() {
        return billingManager != null && billingReady;
    }

    /**
     * Records the source and plan, then converts the chosen plan's store price to a dollar string
     * through formatPrice. Thousands separators are removed first, so "1,200" is parsed as "1200".
     */
    final void trackPurchaseRevenue() {
        Map<String, String> event = new HashMap<>(4);
        event.put("来源", source);
        event.put("plan", currentPlan == 2 ? "year" : "month");
        if (currentPlan == 2) {
            Map<String, Object> metadata = new HashMap<>(1);
            String revenue = formatPrice(priceInfo.getYearlyPrice().replaceAll(",", ""), true);
            metadata.put("AFEventParamRevenue", revenue);
            BaseApplication.getApplication();
        } else {
            Map<String, Object> metadata = new HashMap<>(1);
            String revenue = formatPrice(priceInfo.getMonthlyPrice().replaceAll(",", ""), false);
            metadata.put("AFEventParamRevenue", revenue);
            BaseApplication.getApplication();
        }
    }

    final void fetchSubscriptionConfig() {
        BillingQuery.requestConfig(new SubConfigCallback(this));
    }

    /**
     * <p>将用户类型置为订阅用户，并记录订阅前的用户类型。
     */
    private void applySubscribedUserType() {
        // The stored product id shows which pricing category the subscription was bought under;
        // for example, a full-price id maps to USER_TYPE_NORMAL.
        SubUserType subUserTypeBefore = userTypeForProductId(BillingPrefs.getSubscribedProductId());
        // SubUserType is an enum (the switch in setProductIdsForType uses bare constant labels),
        // so this setter changes state on the single shared SUBSCRIBER constant that every holder
        // sees.
        userType = SubUserType.USER_TYPE_SUBSCRIBER;
        userType.setUserTypeBeforeSubscribed(subUserTypeBefore);

        // Online-discount subscribers need the server config first, so SubscribedUserTypeCallback
        // continues the flow. Every other type is published at once.
        if (subUserTypeBefore == SubUserType.USER_TYPE_ONLINE_DISCOUNT) {
            Debug.h(LogTag.TAG, "已订阅用户类型：线上优惠用户");
            BillingQuery.requestConfig(new SubscribedUserTypeCallback(this));
        } else {
            Debug.h(LogTag.TAG, "已订阅用户类型：非线上优惠用户");
            notifyUserTypeChanged();
        }
    }

    /**
     * refreshUserType, applyConfig and applySubscribedUserType all end here, so observers get the
     * new type before the SKU query for it starts.
     */
    final void notifyUserTypeChanged() {
        userTypeLiveData.postValue(userType);
        runApplyOnMainThread();
    }

    /**
     * A subscriber is priced by the category it subscribed under, so its type from before the
     * subscription picks the product ids.
     */
    private void applyCurrentUserType() {
        if (userType == SubUserType.USER_TYPE_SUBSCRIBER) {
            setProductIdsForType(userType.getUserTypeBeforeSubscribed());
        } else {
            setProductIdsForType(userType);
        }
    }

    /**
     * On the main thread the mapping runs directly. Any other thread, including one with no Looper
     * at all, posts it to MainHandler instead.
     */
    final void runApplyOnMainThread() {
        if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.post(SubscribeViewModel.this::applyCurrentUserType);
        } else {
            applyCurrentUserType();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Relies on initBillingManager having assigned the manager during onCreate.
        billingManager.release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Twelve banners in display order. They are appended each time ON_CREATE fires.
        bannerResIds.add(R.drawable.subscribe_celestial);
        bannerResIds.add(R.drawable.subscribe_element);
        bannerResIds.add(R.drawable.subscribe_firm);
        bannerResIds.add(R.drawable.subscribe_primary);
        bannerResIds.add(R.drawable.subscribe_aquarelle);
        bannerResIds.add(R.drawable.subscribe_rouge);
        bannerResIds.add(R.drawable.subscribe_film_leak);
        bannerResIds.add(R.drawable.subscribe_pulse);
        bannerResIds.add(R.drawable.subscribe_lens);
        bannerResIds.add(R.drawable.subscribe_canvas);
        bannerResIds.add(R.drawable.subscribe_retro);
        bannerResIds.add(R.drawable.subscribe_relight);
        getBannerLiveData().postValue(bannerResIds);
        numberPattern = Pattern.compile(NUMBER_REGEX);

        // The manager must exist before loadUserType, which can call queryPurchases on it.
        initBillingManager();
        loadUserType();
    }

    private String[] parsePriceParts(String priceStr) {
        // Returns the amount without commas and the text before the number, or null when no number
        // is found. Two matchers are needed because the amount comes from the comma-free copy,
        // while the prefix is cut from the original up to its own first match. Example: for
        // "US$1,299.00" the amount is "1299.00". In the original the first match is "1" at index
        // 3, so the prefix is "US$".
        String[] result = null;
        String withoutComma = priceStr.replace(",", "");
        try {
            Matcher trimmedMatcher = numberPattern.matcher(priceStr);
            Matcher strippedMatcher = numberPattern.matcher(withoutComma);
            if (trimmedMatcher.find() && strippedMatcher.find()) {
                result = new String[2];
                result[0] = strippedMatcher.group();
                int beginIndex = priceStr.indexOf(trimmedMatcher.group());
                result[1] = priceStr.substring(0, beginIndex);
            }
        } catch (Exception e) {
            // Any exception leaves result null, which both formatters treat as an unparseable
            // price.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判定当前用户类型。
     */
    final void refreshUserType() {
        // The checks run in priority order: festival switch, then discount items, then the
        // new-user window, and otherwise normal. Example in release mode: a start time of
        // 1,000,000 ms and a current time of 1,100,000 ms give an end of 260,200,000 ms and a left
        // time of 259,100,000 ms.
        long currTimeMs;
        if (BillingPrefs.isFestivalSwitchOn()) {
            //特殊节日打折的用户类型。
            userType = SubUserType.USER_TYPE_FEAST_DISCOUNT;
        } else if (hasDiscountItems) {
            userType = SubUserType.USER_TYPE_DISCOUNT;
        } else {
            BillingPrefs.isNewPromotionUserHttpLoadParamOn(getApplication(), true);
            long saveTimeMs = BillingPrefs.getNewUserDiscountStartTime(getApplication());
            if (saveTimeMs > 0) {//判断是新用户优惠
                long endTimeMs = saveTimeMs + NEW_DISCOUNT_DURATION_MS;
                currTimeMs = System.currentTimeMillis();
                if (currTimeMs < endTimeMs) {
                    userType = SubUserType.USER_TYPE_NEW_DISCOUNT;
                    userType.setDiscountLeftTime(endTimeMs - currTimeMs);
                } else {
                    userType = SubUserType.USER_TYPE_NORMAL;
                    // Storing -1 makes later calls fail the saveTimeMs > 0 test and go straight to
                    // USER_TYPE_NORMAL.
                    BillingPrefs.setNewUserDiscountStartTime(getApplication(), -1);
                }
            } else {
                userType = SubUserType.USER_TYPE_NORMAL;
            }
        }
        notifyUserTypeChanged();
    }

    private void initBillingManager() {
        billingManager = BillingManager.getInstance();
        billingManager.init(new BillingInitCallback(this));
    }

    /**
     * Records the yearly plan for revenue tracking before the launch. The product id is whatever
     * applyConfig or setProductIdsForType last assigned.
     */
    public void purchaseYearly(Activity activity) {
        currentPlan = 2;
        billingManager.launchPurchase(activity, yearlyProductId, 0);
    }

    /**
     * 获取定价描述 LiveData。
     */
    MutableLiveData<SubPriceInfo> getPriceLiveData() {
        return priceLiveData;
    }

    /**
     * 获取 适合用户的购买模式。
     */
    public int getPurchaseMode() {
        return purchaseMode;
    }


    /**
     * 设置适合用户的购买模式。
     *
     * <p>之后可调用 {@link #getPurchaseMode()} 获取设置的用户购买模式
     */
    void setPurchaseMode(int mode) {
        // Also resets currentPlan, so the tracked plan follows the mode until a purchase method
        // changes it.
        purchaseMode = mode;
        currentPlan = mode;
    }

    MutableLiveData<Boolean> getSubscribedLiveData() {
        return subscribedLiveData;
    }

    MutableLiveData<SubConfigInfo.ConfigData> getConfigLiveData() {
        return configLiveData;
    }

    MutableLiveData<String> getToastLiveData() {
        return toastLiveData;
    }

    MutableLiveData<SubUserType> getUserTypeLiveData() {
        return userTypeLiveData;
    }

    public boolean isPurchasing() {
        return purchasing;
    }

    public void restorePurchase() {
        // Without a ready manager, the user gets a failure toast instead of a restore.
        if (isBillingAvailable()) {
            billingManager.restorePurchases(BaseApplication.getApplication());
        } else {
            toastLiveData.postValue(getApplication().getString(R.string.purchase_restore_failed));
        }
    }

    /**
     * @param source 来源
     */
    public void setSource(String source) {
        // A null or empty source keeps the previous value, which starts as an empty string.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        this.source = source;
    }

    private String extractFirstNumber(String str) {
        // Uses the same pattern as NUMBER_REGEX, compiled on each call. str must contain a digit,
        // or group() throws IllegalStateException.
        java.util.regex.Pattern pattern = Pattern.compile("(\\d+\\.\\d+)|(\\d+)");
        java.util.regex.Matcher matcher = pattern.matcher(str);
        matcher.find();
        return matcher.group();
    }

    void handleQueryResult(List<String> discountItems, List<String> purchases, PurchaseRecord record) {
        // A non-empty purchase list together with a record means an existing subscription to save
        // and verify. Every other outcome goes on to fetch the subscription config.
        hasDiscountItems = discountItems != null && !discountItems.isEmpty();
        if (purchases != null && !purchases.isEmpty() && record != null) {
            saveAndQuerySubscription(record);
        } else {
            fetchSubscriptionConfig();
        }
    }

    /**
     * 按国家前缀粗略换算为美元价格
     */
    private String formatPrice(String price, boolean isYear) {
        // Returns a dollar amount with two decimals. A known two-letter prefix selects a fixed
        // divisor; for example, "JP1200" gives 1200 / 111.60 ≈ 10.75 and returns "10.75".
        String temp = extractFirstNumber(price);
        try {
            double subPrice = Double.valueOf(temp);
            DecimalFormat df = new DecimalFormat("0.00");
            if (price.startsWith("JP")) {
                //1美元约为111.6日元
                subPrice = subPrice / 111.60;
            } else if (price.startsWith("KR")) {
                //1美元约为1158.28韩元
                subPrice = subPrice / 1158.28;
            } else if (price.startsWith("RU")) {
                //1美元约为64.75俄罗斯卢布
                subPrice = subPrice / 64.75;
            } else if (price.startsWith("US")) {
                //美元不处理
            } else if (price.startsWith("IN")) {
                //1美元约为69.86印度卢比
                subPrice = subPrice / 69.86;
            } else if (price.startsWith("TH")) {
                //1美元约为31.91泰铢
                subPrice = subPrice / 31.91;
            } else if (price.startsWith("VN")) {
                //1美元约为23265.1越南盾
                subPrice = subPrice / 23265.1;
            } else if (price.startsWith("ID")) {
                //1美元约为14186印度尼西亚盾
                subPrice = subPrice / 14186.0;
            } else {
                // Unlisted prefixes ignore the parsed amount. The two discount types get 31.99 for
                // a year or 4.99 for a month, and every other type gets 42.99 or 5.99.
                if (previousUserType.equals(SubUserType.USER_TYPE_NEW_DISCOUNT) || previousUserType.equals
                        (SubUserType.USER_TYPE_DISCOUNT)) {
                    if (isYear) {
                        subPrice = 31.99;
                    } else {
                        subPrice = 4.99;
                    }
                } else if (previousUserType.equals(SubUserType.USER_TYPE_NORMAL) || previousUserType.equals
                        (SubUserType.USER_TYPE_ONLINE_DISCOUNT)) {
                    if (isYear) {
                        subPrice = 42.99;
                    } else {
                        subPrice = 5.99;
                    }
                } else {
                    if (isYear) {
                        subPrice = 42.99;
                    } else {
                        subPrice = 5.99;
                    }
                }
            }
            return df.format(subPrice);
        } catch (Exception e) {
            // When parsing or formatting throws, the extracted number text is returned
            // unconverted.
            return temp;
        }
    }

    public String getSource() {
        return source;
    }

    MutableLiveData<List<Integer>> getBannerLiveData() {
        return bannerLiveData;
    }

    private void saveAndQuerySubscription(PurchaseRecord info) {
        // The record is saved first, and the query reads the id and token back from BillingPrefs
        // rather than from info.
        BillingPrefs.setSubscribedProductId(info.getProductId());
        BillingPrefs.setPurchaseToken(info.getPurchaseToken());
        BillingQuery.querySubscription(BillingPrefs.getSubscribedProductId(), BillingPrefs.getPurchaseToken(),
                new SubscriptionQueryCallback(this), true);
    }

    void applyConfig(SubConfigInfo info) {
        // Takes the product ids and discounts for both plans from the server config, publishes the
        // config and then reruns the id mapping. An online-discount user keeps these config ids,
        // because setProductIdsForType fills them only when empty. The other categories overwrite
        // them.
        SubConfigInfo.ConfigData configData = info.getConfigData();
        BillingPrefs.setCornerMarkerCircle(configData.getCornerMarkerCircle());
        BillingPrefs.setCornerMarkerSquare(configData.getCornerMarkerSquare());

        SubConfigInfo.ConfigData.Monthly monthly = configData.getMonthly();
        SubConfigInfo.ConfigData.Annually annually = configData.getAnnually();
        monthlyProductId = monthly.getProductId();
        monthlyDiscount = monthly.getDiscount();
        yearlyProductId = annually.getProductId();
        yearlyDiscount = annually.getDiscount();
        configLiveData.postValue(configData);
        notifyUserTypeChanged();
    }

    private SubUserType userTypeForProductId(final String productId) {
        // Any id not listed here counts as online discount.
        switch (productId) {
            case "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.festival":
            case "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.festival":
                return SubUserType.USER_TYPE_FEAST_DISCOUNT;
            case "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.25discount.new.users":
            case "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.25discount.new.users":
                return SubUserType.USER_TYPE_NEW_DISCOUNT;
            case "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.25discount":
            case "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.25discount":
                return SubUserType.USER_TYPE_DISCOUNT;
            case "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.fullprice":
            case "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.fullprice":
                return SubUserType.USER_TYPE_NORMAL;
            default:
                return SubUserType.USER_TYPE_ONLINE_DISCOUNT;
        }
    }

    private void setProductIdsForType(SubUserType newUserType) {
        // USER_TYPE_NORMAL has no break, so it falls into the online-discount branch, whose empty
        // checks then change nothing. The discount, festival and new-user types also add both
        // full-price ids, which gives four SKUs. Normal and online-discount users query only two.
        List<String> skuIds = new ArrayList<>();
        String monthActivityId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.fullprice";
        String yearActivityId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.fullprice";
        switch (newUserType) {
            case USER_TYPE_NORMAL:
                //正常用户
                monthlyProductId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.fullprice";
                yearlyProductId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.fullprice";
            case USER_TYPE_ONLINE_DISCOUNT:
                //线上优惠用户
                if (TextUtils.isEmpty(monthlyProductId)) {
                    monthlyProductId = monthActivityId;
                }
                if (TextUtils.isEmpty(yearlyProductId)) {
                    yearlyProductId = yearActivityId;
                }
                break;
            case USER_TYPE_DISCOUNT:
                //折扣用户
                monthlyProductId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.25discount";
                yearlyProductId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.25discount";
                skuIds.add("com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.fullprice");
                skuIds.add("com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.fullprice");
                break;
            case USER_TYPE_FEAST_DISCOUNT:
                //特殊节日用户。
                monthlyProductId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.festival";
                yearlyProductId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.festival";
                skuIds.add("com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.fullprice");
                skuIds.add("com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.fullprice");
                break;
            case USER_TYPE_NEW_DISCOUNT:
                //新用户
                monthlyProductId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.25discount.new.users";
                yearlyProductId = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.25discount.new.users";
                skuIds.add("com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.fullprice");
                skuIds.add("com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.fullprice");
                break;
            default:
                break;
        }

        skuIds.add(monthlyProductId);
        skuIds.add(yearlyProductId);

        Debug.h(LogTag.TAG, "月商品ID：" + monthlyProductId);
        Debug.h(LogTag.TAG, "年商品ID：" + yearlyProductId);
        //月/年订阅商品
        billingManager.querySkuDetails(skuIds, "subs");
    }

    MutableLiveData<Integer> getPurchaseStepLiveData() {
        return purchaseStepLiveData;
    }

    /**
     * 发起购买请求：年订阅直接购买，否则通知界面选择套餐。
     */
    public void purchase(Activity activity) {
        // All four conditions must hold, and any miss gives the generic failure toast. Mode 2
        // launches the yearly purchase at once, while any other mode posts PLAN_MONTHLY and leaves
        // the launch to the observer.
        if (isBillingAvailable() && priceInfo != null && !priceInfo.isPriceEmpty() && activity != null) {
            purchasing = true;
            if (purchaseMode == 2) {
                purchaseYearly(activity);
            } else {
                purchaseStepLiveData.postValue(SubscribeViewModel.PLAN_MONTHLY);
            }
        } else {
            toastLiveData.postValue(getApplication().getString(R.string.sub_failed_to_purchase));
        }
    }

    /**
     * 切换用户类型为订阅用户。
     */
    void applySubscribedState(boolean needUpdate) {
        // Keeps the type from before the purchase for formatPrice. With needUpdate, the check time
        // is reset to 0 and SubInfoCallback receives a fresh subscription query.
        // subscribedLiveData is posted true in both cases.
        previousUserType = userType;
        userType = SubUserType.USER_TYPE_SUBSCRIBER;
        userType.setUserTypeBeforeSubscribed(userTypeForProductId(BillingPrefs.getSubscribedProductId()));
        userTypeLiveData.postValue(userType);
        if (needUpdate) {
            BillingPrefs.setSubscriptionCheckTime(getApplication(), 0L);
            BillingQuery.querySubscription(BillingPrefs.getSubscribedProductId(), BillingPrefs.getPurchaseToken(),
                    new SubInfoCallback(this), true);
        }
        subscribedLiveData.postValue(true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingManager != null) {
            billingManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void purchaseMonthly(Activity activity) {
        // Mirrors purchaseYearly, but with the monthly plan code and monthlyProductId.
        currentPlan = PLAN_MONTHLY;
        billingManager.launchPurchase(activity, monthlyProductId, 0);
    }

    /**
     * Computes a per-day price over 30 days for a month or 365 for a year. Example: "$29.99"
     * yearly gives 29.99 / 365 ≈ 0.0822, shown as "$0.08" plus the per-day text. An empty or
     * unparseable price gives "---" plus that text.
     */
    public String formatDuration(String price, boolean isMonth) {
        String resultPlaceholder = EMPTY_PLACEHOLDER + getApplication().getString(R.string.sub_day);
        if (TextUtils.isEmpty(price)) {
            return resultPlaceholder;
        }
        int daysInMonth = isMonth ? 30 : 365;
        String[] priceParts = parsePriceParts(price);
        if (priceParts != null && priceParts.length == 2) {
            float dayPrice = Float.parseFloat(priceParts[0]) / daysInMonth;
            return priceParts[1] + formatDecimal(dayPrice) + getApplication().getString(R.string.sub_day);
        } else {
            return resultPlaceholder;
        }
    }

    /**
     * 格式化单位价格
     */
    public String formatPerUnitPrice(String price, float discount) {
        // Divides the amount by discount and keeps the currency prefix. For example, "$5.99" with
        // 0.5 gives 11.98, shown as "$11.98".
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        String[] priceParts = parsePriceParts(price);
        if (priceParts != null && priceParts.length == 2) {
            float dayPrice = Float.parseFloat(priceParts[0]) / discount;
            return priceParts[1] + formatDecimal(dayPrice);
        } else {
            return "";
        }
    }

    private String formatDecimal(float val) {
        // Keeps two decimals and at least one integer digit, so 0.082 becomes "0.08".
        // DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(val);
    }
}
