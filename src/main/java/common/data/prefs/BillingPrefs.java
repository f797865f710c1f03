package common.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.meitu.library.application.BaseApplication;

/**
 * The subscription as the app last learned it from the store and the subscription server: the
 * product id and purchase token, the payment state and expiry time, plus the server's
 * subscription switches and badge images. Nothing stored means "not subscribed".
 */
public class BillingPrefs {

    private static final String NAME = "billing_prefs";

    private static final String KEY_PRODUCT_ID = "subscribed_product_id";
    private static final String KEY_PURCHASE_TOKEN = "purchase_token";
    private static final String KEY_PAYMENT_STATE = "payment_state";
    private static final String KEY_EXPIRY_TIME = "expiry_time";
    private static final String KEY_CHECK_TIME = "subscription_check_time";
    private static final String KEY_VIP_STATE = "vip_state";
    private static final String KEY_SUBSCRIPTION_SWITCH = "subscription_switch";
    private static final String KEY_FESTIVAL_SWITCH = "festival_switch";
    private static final String KEY_UNLOCK_SWITCH = "unlock_switch";
    private static final String KEY_NEW_PROMOTION_USER = "new_promotion_user_http_load_param";
    private static final String KEY_NEW_USER_DISCOUNT_START = "new_user_discount_start_time";
    private static final String KEY_CORNER_MARKER_CIRCLE = "corner_marker_circle";
    private static final String KEY_CORNER_MARKER_SQUARE = "corner_marker_square";
    private static final String KEY_IAP_HIDDEN = "iap_hidden";

    /** Google Play payment states that mean the subscription is paid for (received, free trial). */
    private static final int PAYMENT_RECEIVED = 1;
    private static final int PAYMENT_FREE_TRIAL = 2;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(BaseApplication.getApplication());
    }

    /**
     * Paid for (payment received or free trial) and not yet expired.
     */
    public static boolean isSubscribed() {
        int state = prefs().getInt(KEY_PAYMENT_STATE, -1);
        return (state == PAYMENT_RECEIVED || state == PAYMENT_FREE_TRIAL) && isSubscriptionActive();
    }

    /**
     * The stored expiry time lies in the future.
     */
    public static boolean isSubscriptionActive() {
        return prefs().getLong(KEY_EXPIRY_TIME, 0L) > System.currentTimeMillis();
    }

    public static void setPaymentState(int state) {
        prefs().edit().putInt(KEY_PAYMENT_STATE, state).apply();
    }

    public static void setExpiryTime(Context context, long timeMillis) {
        prefs(context).edit().putLong(KEY_EXPIRY_TIME, timeMillis).apply();
    }

    public static String getSubscribedProductId() {
        return prefs().getString(KEY_PRODUCT_ID, "");
    }

    public static void setSubscribedProductId(String productId) {
        prefs().edit().putString(KEY_PRODUCT_ID, productId).apply();
    }

    public static String getPurchaseToken() {
        return prefs().getString(KEY_PURCHASE_TOKEN, "");
    }

    public static void setPurchaseToken(String token) {
        prefs().edit().putString(KEY_PURCHASE_TOKEN, token).apply();
    }

    public static void setSubscriptionCheckTime(Context context, long timeMillis) {
        prefs(context).edit().putLong(KEY_CHECK_TIME, timeMillis).apply();
    }

    /**
     * -1 until the VIP state was first recorded, then 1 for VIP and 0 otherwise.
     */
    public static int getVipState(Context context) {
        return prefs(context).getInt(KEY_VIP_STATE, -1);
    }

    public static void setVipState(Context context, int state) {
        prefs(context).edit().putInt(KEY_VIP_STATE, state).apply();
    }

    /**
     * Server switch that offers subscriptions (entries in home, settings and banners).
     */
    public static boolean isSubscriptionEnabled() {
        return prefs().getBoolean(KEY_SUBSCRIPTION_SWITCH, true);
    }

    public static boolean isFestivalSwitchOn() {
        return prefs().getBoolean(KEY_FESTIVAL_SWITCH, false);
    }

    public static boolean isUnlockEnabled() {
        return prefs().getBoolean(KEY_UNLOCK_SWITCH, false);
    }

    public static boolean isNewPromotionUserHttpLoadParamOn(Context context, boolean defValue) {
        return prefs(context).getBoolean(KEY_NEW_PROMOTION_USER, defValue);
    }

    /**
     * Start of the new-user discount window; 0 when none started, -1 once it has run out.
     */
    public static long getNewUserDiscountStartTime(Context context) {
        return prefs(context).getLong(KEY_NEW_USER_DISCOUNT_START, 0L);
    }

    public static void setNewUserDiscountStartTime(Context context, long timeMillis) {
        prefs(context).edit().putLong(KEY_NEW_USER_DISCOUNT_START, timeMillis).apply();
    }

    public static void setCornerMarkerCircle(String url) {
        prefs().edit().putString(KEY_CORNER_MARKER_CIRCLE, url).apply();
    }

    public static void setCornerMarkerSquare(String url) {
        prefs().edit().putString(KEY_CORNER_MARKER_SQUARE, url).apply();
    }

    /**
     * The round VIP badge sent by the subscription server.
     */
    public static String getSubscribeIcon() {
        return prefs().getString(KEY_CORNER_MARKER_CIRCLE, "");
    }

    /**
     * Server switch that hides the one-off purchases, leaving subscription and reward video.
     */
    public static boolean isIapHidden() {
        return prefs().getBoolean(KEY_IAP_HIDDEN, false);
    }
}
