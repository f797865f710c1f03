package core.image.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;
import com.meitu.library.application.BaseApplication;

/**
 * Whether this device can run the AI effects (they need a 64-bit CPU), the one-time puzzle guide
 * of the album, and the beauty editor's state and one-time hints: face areas, tips, the new
 * badge of makeup, the relight material and guide, and the unlock of the open edit.
 */
public class AiSupportChecker {

    private static final String NAME = "ai_support_prefs";
    private static final String KEY_PUZZLE_GUIDE_SHOWN = "puzzle_guide_shown";
    private static final String KEY_BEAUTY_MAIN_ALIVE = "beauty_main_alive";
    private static final String KEY_TOOLBAR_MODE_SHOWN = "toolbar_mode_shown";
    private static final String KEY_NEED_ADJUST_REMIND = "need_adjust_remind";
    private static final String KEY_CLICK_TIPS_COUNT = "click_tips_count";
    private static final String KEY_FEATURE_UNLOCKED = "feature_unlocked";
    private static final String KEY_PROMO_SHOWN = "promo_shown";
    private static final String KEY_MAKEUP_NEW = "makeup_new";
    private static final String KEY_NEED_XIUXIU_POPUP = "need_xiuxiu_popup";
    private static final String KEY_RELIGHT_MATERIAL_READY = "relight_material_ready";
    private static final String KEY_NEED_RELIGHT_GUIDE = "need_relight_guide";

    /** After this many face-area taps the "tap where to adjust" tip is no longer shown. */
    private static final int CLICK_TIPS_LIMIT = 5;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(BaseApplication.getApplication());
    }

    private static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isSupported() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static boolean isPuzzleGuideShown(Context context) {
        return prefs(context).getBoolean(KEY_PUZZLE_GUIDE_SHOWN, false);
    }

    public static void setPuzzleGuideShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_PUZZLE_GUIDE_SHOWN, shown).apply();
    }

    // ===== Beauty editor =====

    /**
     * Marks the beauty editor as open; it clears the mark when it is destroyed.
     */
    public static void init() {
        setBeautyMainAlive(BaseApplication.getApplication(), true);
    }

    public static void setBeautyMainAlive(Context context, boolean alive) {
        put(context, KEY_BEAUTY_MAIN_ALIVE, alive);
    }

    /**
     * Records that the editor showed its tool bar in the tab mode.
     */
    public static void updateToolbarMode(Activity activity) {
        put(activity, KEY_TOOLBAR_MODE_SHOWN, true);
    }

    /**
     * Face areas ("tap where to adjust") are on for everyone but the reference group of their A/B
     * test.
     */
    public static boolean isFaceAreaEnabled() {
        return !AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.INTUITIVE_UI_REF.getCode());
    }

    /**
     * The face statistics are reported for devices in an A/B test.
     */
    public static boolean isFaceAnalyticsEnabled() {
        return AbTestHelper.isEnabled();
    }

    public static boolean isClickTipsEnabled(Context context) {
        return prefs(context).getInt(KEY_CLICK_TIPS_COUNT, 0) < CLICK_TIPS_LIMIT;
    }

    public static void setClickTipsCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_CLICK_TIPS_COUNT, count).apply();
    }

    public static void setNeedAdjustRemind(Context context, boolean need) {
        put(context, KEY_NEED_ADJUST_REMIND, need);
    }

    /**
     * The unlock of the edit in progress; the editor clears it when it opens and closes.
     */
    public static void setFeatureUnlocked(Context context, boolean unlocked) {
        put(context, KEY_FEATURE_UNLOCKED, unlocked);
    }

    public static boolean isPromoShown(Context context) {
        return prefs(context).getBoolean(KEY_PROMO_SHOWN, false);
    }

    /**
     * The "new" badge of makeup, until makeup was opened once.
     */
    public static boolean isMakeupNew() {
        return prefs().getBoolean(KEY_MAKEUP_NEW, true);
    }

    public static void setMakeupNew(boolean isNew) {
        prefs().edit().putBoolean(KEY_MAKEUP_NEW, isNew).apply();
    }

    /**
     * The popup that leads to the partner photo editor, until it was shown once.
     */
    public static boolean needXiuxiuPopup(Context context) {
        return prefs(context).getBoolean(KEY_NEED_XIUXIU_POPUP, true);
    }

    public static void setNeedXiuxiuPopup(Context context, boolean need) {
        put(context, KEY_NEED_XIUXIU_POPUP, need);
    }

    // ===== Relight =====

    /**
     * The relight materials were downloaded.
     */
    public static boolean isRelightMaterialReady(Context context) {
        return prefs(context).getBoolean(KEY_RELIGHT_MATERIAL_READY, false);
    }

    public static void setRelightMaterialReady(Context context, boolean ready) {
        put(context, KEY_RELIGHT_MATERIAL_READY, ready);
    }

    public static boolean needShowRelightGuide(Context context) {
        return prefs(context).getBoolean(KEY_NEED_RELIGHT_GUIDE, true);
    }

    public static void setNeedShowRelightGuide(Context context, boolean need) {
        put(context, KEY_NEED_RELIGHT_GUIDE, need);
    }
}
