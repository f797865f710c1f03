/*
 * Keeps launch, tip, prompt, server and debug flags in one SharedPreferences file named
 * beta_tips_prefs, plus a few static fields that last only as long as the process. Most methods
 * take a Context and read or write one fixed key with apply. A generic group lets callers use
 * their own keys, and getMap and putMap round-trip a string map through a JSON object string.
 * registerAbTest is the one method that uses the context saved by init, so init has to run before
 * it. Several getters invert a stored flag or test whether a key exists rather than its value.
 */
package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drarerix.cameraselfie.beauty.plus.sweetface.data.ActiveDaysData;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's general flags: launch state (first install, upgrade, version codes, install and open
 * times), one-time tips and prompts, server switches and debug switches, kept in one
 * SharedPreferences file. A few flags that only live for the running process (album opened to
 * pick for the camera, low-memory device, close the web page after saving) are plain fields.
 */
public class BetaTipsPrefs {

    /**
     * Every method here uses this file name; the keys of other prefs classes live in different
     * files.
     */
    private static final String NAME = "beta_tips_prefs";

    /**
     * These strings are the stored keys; renaming one strands the old value, and its getter falls
     * back to the default. The generic methods accept the same strings, so a caller passing
     * tips_shown reaches the same entry as setTipsFlag.
     */
    private static final String KEY_BETA_TIP_SHOWN = "beta_tip_shown";
    private static final String KEY_START_APP_COUNT = "key_start_app_count";
    private static final String KEY_PERMISSION_REQUESTED = "permission_requested";
    private static final String KEY_PERMISSION_PROMPT = "permission_prompt_enabled";
    private static final String KEY_DEBUG_DIALOG = "debug_dialog_enabled";
    private static final String KEY_NEW_USER_SESSION = "new_user_session";
    private static final String KEY_HOME_PAUSED = "home_paused";
    private static final String KEY_TIP_STATE = "tip_state";
    private static final String KEY_TIP_ENABLED = "tip_enabled";
    private static final String KEY_TIPS_SHOWN = "tips_shown";
    private static final String KEY_ALBUM_STAT_TIME = "album_stat_time";
    private static final String KEY_LAUNCH_PROMPT = "launch_prompt";
    private static final String KEY_FRESH_INSTALL = "fresh_install";
    private static final String KEY_JUST_UPGRADED = "just_upgraded";
    private static final String KEY_REINSTALL = "reinstall_launch";
    private static final String KEY_FIRST_LAUNCH_MARKED = "first_launch_marked";
    private static final String KEY_START_UP_TIPS_ENABLED = "start_up_tips_enabled";
    private static final String KEY_NEED_START_UP_TIPS = "need_show_start_up_tips";
    private static final String KEY_LAST_VERSION = "last_version_name";
    private static final String KEY_NEED_CHECK_UPGRADE = "need_check_upgrade";
    private static final String KEY_PAID_STAT_REPORTED = "paid_stat_reported";
    private static final String KEY_HAS_NEW_VERSION = "has_new_version";
    private static final String KEY_UPDATE_SWITCH = "update_switch";
    private static final String KEY_PUSH_SWITCH = "push_switch";
    private static final String KEY_CHOOSE_COUNTRY = "choose_country";
    private static final String KEY_FORMAL_HOME_DURATION = "formal_home_duration";
    private static final String KEY_AR_DOWNLOAD_TEST = "ar_download_test";
    private static final String KEY_PRINT_FACE_INFOS = "print_face_infos";
    private static final String KEY_PROMOTIONS = "promotions_enabled";
    private static final String KEY_SKIP_AD_WEB_PAGE = "skip_ad_web_page";
    private static final String KEY_SHAKE_FEEDBACK = "shake_feedback";
    private static final String KEY_LOYAL_ONE_DAY = "loyal_one_day_reported";
    private static final String KEY_LAST_VERSION_CODE = "last_version_code";
    private static final String KEY_FIRST_VERSION_CODE = "first_version_code";
    private static final String KEY_UPGRADE_LAUNCH_COUNT = "upgrade_launch_count";
    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_LOYAL_ACHIEVED = "loyal_achieved_reported";
    private static final String KEY_FIRST_OPEN_TIME = "first_open_time";
    private static final String KEY_RETURNING_USER = "returning_user";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final String KEY_LEGACY_MIGRATION = "legacy_migration_needed";
    private static final String KEY_UPDATE_DIALOG_SHOWN = "update_dialog_shown";
    private static final String KEY_CONFIG_JSON = "config_json";
    private static final String KEY_MATERIAL_SYNCED = "material_synced";
    private static final String KEY_ACTIVE_DAYS = "active_days";
    private static final String KEY_AB_TEST_PREFIX = "ab_test_";
    private static final String KEY_EDITOR_STATE = "editor_state";
    private static final String KEY_SAVE_PAGE_STATE = "save_page_state";
    private static final String KEY_TEN_DAYS_PUSH_STATE = "ten_days_push_state";
    private static final String KEY_ACCOUNT = "account_enabled";
    private static final String KEY_BLUR_RED_DOT = "blur_red_dot";
    private static final String KEY_CAMERA_STARTUP_AVAILABLE = "camera_startup_available";
    private static final String KEY_CAMERA_STARTUP = "camera_startup";
    private static final String KEY_SHUTTER_SOUND_TIPS_HIDDEN = "shutter_sound_tips_hidden";
    private static final String KEY_NO_PAID_GROUP = "no_paid_group";
    private static final String KEY_SALES_BUNDLE_PURCHASED = "sales_bundle_purchased";
    private static final String KEY_COUNTRY_CHANGED = "country_changed";

    /**
     * Set by init from getApplicationContext, so the static field holds the application rather
     * than an activity. It stays null until init runs.
     */
    private static Context appContext;

    /**
     * These live only in memory: each starts false in a new process and is never written to the
     * file.
     */
    private static boolean selectForCamera;
    private static boolean selectForMontage;
    private static boolean fromHome;
    private static boolean deviceFlag;
    private static boolean closeAfterSave;

    /**
     * Must run before registerAbTest. Calling it again just replaces the stored application
     * context.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Every method except registerAbTest passes the caller's context; any context of the app
     * reaches the same file by name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean writer behind most setters; apply updates memory at once and the disk later.
     */
    private static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // ===== Generic values =====

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Reads any key of this file. If the key holds a value of another type, SharedPreferences
        // throws ClassCastException, e.g. getInt(context, "tips_shown") after setTipsFlag.
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static int getInt(Context context, String key) {
        // A missing key gives 0, with no way to pass another default.
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The map is stored as a JSON object. Nothing stored gives null.
     */
    public static Map<String, String> getMap(Context context, String key) {
        // With null as the default, a missing key and an empty string both return null below.
        String json = prefs(context).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        try {
            // Text that is not a JSON object, such as a stored array, throws here and ends in
            // null. That is the same result as nothing stored, so callers cannot tell bad data
            // from none.
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // optString turns non-string values into text, so a stored {"a":"x","b":2} comes
                // back as a=x and b="2".
                map.put(name, object.optString(name));
            }
        } catch (JSONException e) {
            return null;
        }
        return map;
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        // Serialises the whole map as one JSON string, replacing any earlier map under the key. An
        // empty map is stored as {}, for which getMap returns an empty map, not null.
        prefs(context).edit().putString(key, new JSONObject(map).toString()).apply();
    }

    // ===== Flags of the running process =====

    public static boolean isSelectForCamera() {
        // False after every process start until setSelectForCamera(true) runs.
        return selectForCamera;
    }

    public static void setSelectForCamera(boolean select) {
        selectForCamera = select;
    }

    public static boolean isSelectForMontage() {
        return selectForMontage;
    }

    public static void setFromHome(boolean home) {
        fromHome = home;
    }

    /**
     * Set at each launch when the device check fails (too little memory); cleared once a launch
     * prompt has been shown instead.
     */
    public static void setDeviceFlag(boolean flag) {
        // Only the field changes; isLimitedMode reports it until the process ends or the flag is
        // set again.
        deviceFlag = flag;
    }

    public static boolean isLimitedMode() {
        return deviceFlag;
    }

    public static boolean isCloseAfterSave() {
        return closeAfterSave;
    }

    public static void setCloseAfterSave(boolean close) {
        closeAfterSave = close;
    }

    /**
     * Records the codes of the groups that make up the named A/B test.
     */
    public static void registerAbTest(String name, ABTestDataEnum... groups) {
        // Joins the codes with commas in argument order, e.g. groups with codes 10 and 11 give
        // "10,11". Passing no groups stores an empty string.
        StringBuilder codes = new StringBuilder();
        for (ABTestDataEnum group : groups) {
            // A comma goes before every code but the first, so the string never begins or ends
            // with one.
            if (codes.length() > 0) {
                codes.append(',');
            }
            codes.append(group.getCode());
        }
        // Uses appContext, so a call before init fails with a NullPointerException. The key is
        // ab_test_ plus the test name, and a second call with the same name overwrites the first.
        prefs(appContext).edit().putString(KEY_AB_TEST_PREFIX + name, codes.toString()).apply();
    }

    // ===== Home screen =====

    /**
     * Required until the user agreed on the home screen, which sets the tips flag.
     */
    public static boolean isAgreementRequired(Context context) {
        // The inverse of isTipsShown: agreement is required while tips_shown is unset or false,
        // and no longer once setTipsFlag(true) is stored.
        return !isTipsShown(context);
    }

    public static boolean shouldShowBetaTips(Context context) {
        // Inverted read: the tips show until setBetaTipShown(true) is stored.
        return !prefs(context).getBoolean(KEY_BETA_TIP_SHOWN, false);
    }

    public static void setBetaTipShown(Context context, boolean shown) {
        put(context, KEY_BETA_TIP_SHOWN, shown);
    }

    /**
     * Number of launches, counted by the launch task under key_start_app_count.
     */
    public static int getOpenCount(Context context) {
        // Goes through the generic getInt, so a missing count reads 0.
        return getInt(context, KEY_START_APP_COUNT);
    }

    public static boolean isPermissionRequested(Context context) {
        return prefs(context).getBoolean(KEY_PERMISSION_REQUESTED, false);
    }

    public static void setPermissionFlag(Context context, boolean requested) {
        put(context, KEY_PERMISSION_REQUESTED, requested);
    }

    public static boolean isPermissionPromptEnabled(Context context) {
        // Unset means the permission prompt may show.
        return prefs(context).getBoolean(KEY_PERMISSION_PROMPT, true);
    }

    public static void setPermissionDialogFlag(Context context, boolean enabled) {
        put(context, KEY_PERMISSION_PROMPT, enabled);
    }

    public static boolean isDebugDialogEnabled(Context context) {
        return prefs(context).getBoolean(KEY_DEBUG_DIALOG, false);
    }

    public static boolean isNewUser(Context context) {
        // False until setNewUserSession(true) is stored.
        return prefs(context).getBoolean(KEY_NEW_USER_SESSION, false);
    }

    public static void setNewUserSession(Context context, boolean newUser) {
        put(context, KEY_NEW_USER_SESSION, newUser);
    }

    public static void setHomePaused(Context context, boolean paused) {
        put(context, KEY_HOME_PAUSED, paused);
    }

    /**
     * The home page counts as enabled until it has been paused once.
     */
    public static boolean isHomeEnabled(Context context) {
        // Inverted read of home_paused: true until setHomePaused(true), and true again after
        // setHomePaused(false).
        return !prefs(context).getBoolean(KEY_HOME_PAUSED, false);
    }

    /**
     * The tip state, reset to 0 at every start.
     */
    public static int getTipState(Context context) {
        return prefs(context).getInt(KEY_TIP_STATE, 0);
    }

    public static void setTipState(Context context, int state) {
        prefs(context).edit().putInt(KEY_TIP_STATE, state).apply();
    }

    public static boolean isTipsEnabled(Context context) {
        return prefs(context).getBoolean(KEY_TIP_ENABLED, false);
    }

    public static void setTipEnabled(Context context, boolean enabled) {
        put(context, KEY_TIP_ENABLED, enabled);
    }

    public static boolean isTipsShown(Context context) {
        return prefs(context).getBoolean(KEY_TIPS_SHOWN, false);
    }

    public static void setTipsFlag(Context context, boolean shown) {
        put(context, KEY_TIPS_SHOWN, shown);
    }

    public static long getAlbumStatTime(Context context) {
        // 0L means no time has been stored yet.
        return prefs(context).getLong(KEY_ALBUM_STAT_TIME, 0L);
    }

    public static void setAlbumStatTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_ALBUM_STAT_TIME, time).apply();
    }

    // ===== Launch =====

    public static boolean needShowLaunchPrompt(Context context) {
        return prefs(context).getBoolean(KEY_LAUNCH_PROMPT, false);
    }

    /**
     * True from a first install until the next normal launch.
     */
    public static boolean isFirstLaunch(Context context) {
        // Reads the key that setFreshInstall writes; false when it was never written.
        return prefs(context).getBoolean(KEY_FRESH_INSTALL, false);
    }

    public static void setFreshInstall(Context context, boolean fresh) {
        put(context, KEY_FRESH_INSTALL, fresh);
    }

    /**
     * True from an upgrade until the next normal launch.
     */
    public static boolean isUpgradeLaunch(Context context) {
        return prefs(context).getBoolean(KEY_JUST_UPGRADED, false);
    }

    public static void setJustUpgraded(Context context, boolean upgraded) {
        put(context, KEY_JUST_UPGRADED, upgraded);
    }

    public static boolean isReinstallLaunch(Context context) {
        return prefs(context).getBoolean(KEY_REINSTALL, false);
    }

    public static boolean isFirstLaunchMarked(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_LAUNCH_MARKED, false);
    }

    public static void setFirstLaunchMarked(Context context, boolean marked) {
        put(context, KEY_FIRST_LAUNCH_MARKED, marked);
    }

    public static boolean isStartUpTipsEnabled(Context context) {
        return prefs(context).getBoolean(KEY_START_UP_TIPS_ENABLED, false);
    }

    public static boolean needShowStartUpTips(Context context) {
        // Defaults to true, so start-up tips are needed until setNeedShowStartUpTips(false) is
        // stored.
        return prefs(context).getBoolean(KEY_NEED_START_UP_TIPS, true);
    }

    public static void setNeedShowStartUpTips(Context context, boolean need) {
        put(context, KEY_NEED_START_UP_TIPS, need);
    }

    public static String getLastVersion(Context context) {
        // An empty string when no version name was stored.
        return prefs(context).getString(KEY_LAST_VERSION, "");
    }

    public static boolean needCheckUpgrade(Context context) {
        // Defaults to true, so an upgrade check is due until setNeedCheckUpgrade(false) is stored.
        return prefs(context).getBoolean(KEY_NEED_CHECK_UPGRADE, true);
    }

    public static void setNeedCheckUpgrade(Context context, boolean need) {
        put(context, KEY_NEED_CHECK_UPGRADE, need);
    }

    public static boolean isPaidStatReported(Context context) {
        return prefs(context).getBoolean(KEY_PAID_STAT_REPORTED, false);
    }

    public static void setPaidStatReported(Context context, boolean reported) {
        put(context, KEY_PAID_STAT_REPORTED, reported);
    }

    public static int getLastVersionCode(Context context) {
        // 0 when no version code has been stored yet.
        return prefs(context).getInt(KEY_LAST_VERSION_CODE, 0);
    }

    public static void setLastVersionCode(Context context, int versionCode) {
        // The last and first version codes are separate keys; setting one leaves the other
        // unchanged.
        prefs(context).edit().putInt(KEY_LAST_VERSION_CODE, versionCode).apply();
    }

    public static void setFirstVersionCode(Context context, int versionCode) {
        prefs(context).edit().putInt(KEY_FIRST_VERSION_CODE, versionCode).apply();
    }

    public static void setUpgradeLaunchCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_UPGRADE_LAUNCH_COUNT, count).apply();
    }

    public static long getInstallTime(Context context) {
        // 0L until setInstallTime writes a value.
        return prefs(context).getLong(KEY_INSTALL_TIME, 0L);
    }

    public static void setInstallTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_INSTALL_TIME, time).apply();
    }

    public static long getFirstOpenTime(Context context) {
        // 0L until setFirstOpenTime writes a value; it is stored apart from the install time.
        return prefs(context).getLong(KEY_FIRST_OPEN_TIME, 0L);
    }

    public static void setFirstOpenTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_FIRST_OPEN_TIME, time).apply();
    }

    public static boolean isLoyalOneDayReported(Context context) {
        return prefs(context).getBoolean(KEY_LOYAL_ONE_DAY, false);
    }

    public static void setLoyalOneDayReported(Context context, boolean reported) {
        put(context, KEY_LOYAL_ONE_DAY, reported);
    }

    public static boolean isLoyalAchievedReported(Context context) {
        return prefs(context).getBoolean(KEY_LOYAL_ACHIEVED, false);
    }

    public static void setLoyalAchievedReported(Context context, boolean reported) {
        put(context, KEY_LOYAL_ACHIEVED, reported);
    }

    public static void setReturningUser(Context context, boolean returning) {
        put(context, KEY_RETURNING_USER, returning);
    }

    public static void setGuideShown(Context context, boolean shown) {
        put(context, KEY_GUIDE_SHOWN, shown);
    }

    public static void setLegacyMigrationNeeded(Context context, boolean needed) {
        put(context, KEY_LEGACY_MIGRATION, needed);
    }

    public static void setUpdateDialogShown(Context context, boolean shown) {
        put(context, KEY_UPDATE_DIALOG_SHOWN, shown);
    }

    public static void setConfigJson(Context context, String json) {
        prefs(context).edit().putString(KEY_CONFIG_JSON, json).apply();
    }

    public static void setMaterialSynced(Context context, boolean synced) {
        put(context, KEY_MATERIAL_SYNCED, synced);
    }

    public static String getActiveDaysJson(Context context) {
        // Returns the raw JSON as saveActiveDays wrote it, or an empty string when nothing was
        // saved; parsing is left to the caller.
        return prefs(context).getString(KEY_ACTIVE_DAYS, "");
    }

    public static void saveActiveDays(Context context, ActiveDaysData data) {
        // A new Gson per call turns the whole ActiveDaysData into JSON, replacing the earlier
        // string.
        prefs(context).edit().putString(KEY_ACTIVE_DAYS, new Gson().toJson(data)).apply();
    }

    // ===== Server switches =====

    public static void setHasNewVersion(Context context, boolean hasNew) {
        put(context, KEY_HAS_NEW_VERSION, hasNew);
    }

    public static boolean isUpdateSwitchEnabled(Context context) {
        // Off unless stored.
        return prefs(context).getBoolean(KEY_UPDATE_SWITCH, false);
    }

    public static void setUpdateSwitchEnabled(Context context, boolean enabled) {
        put(context, KEY_UPDATE_SWITCH, enabled);
    }

    public static void setPushSwitchEnabled(Context context, boolean enabled) {
        put(context, KEY_PUSH_SWITCH, enabled);
    }

    // ===== Settings and debug switches =====

    public static boolean isChooseCountryEnabled(Context context) {
        return prefs(context).getBoolean(KEY_CHOOSE_COUNTRY, false);
    }

    public static void setChooseCountryEnabled(Context context, boolean enabled) {
        put(context, KEY_CHOOSE_COUNTRY, enabled);
    }

    public static boolean isFormalHomeDuration(Context context) {
        return prefs(context).getBoolean(KEY_FORMAL_HOME_DURATION, false);
    }

    public static void setFormalHomeDuration(Context context, boolean formal) {
        put(context, KEY_FORMAL_HOME_DURATION, formal);
    }

    public static boolean isArDownloadTest(Context context) {
        return prefs(context).getBoolean(KEY_AR_DOWNLOAD_TEST, false);
    }

    public static void setArDownloadTest(Context context, boolean test) {
        put(context, KEY_AR_DOWNLOAD_TEST, test);
    }

    public static boolean isPrintFaceInfos(Context context) {
        return prefs(context).getBoolean(KEY_PRINT_FACE_INFOS, false);
    }

    public static void setPrintFaceInfos(Context context, boolean print) {
        put(context, KEY_PRINT_FACE_INFOS, print);
    }

    public static boolean isPromotionsEnabled(Context context) {
        // Promotions read as on when the key is unset.
        return prefs(context).getBoolean(KEY_PROMOTIONS, true);
    }

    public static void setPromotionsEnabled(Context context, boolean enabled) {
        put(context, KEY_PROMOTIONS, enabled);
    }

    public static boolean shouldSkipAdWebPage(Context context) {
        return prefs(context).getBoolean(KEY_SKIP_AD_WEB_PAGE, false);
    }

    public static boolean isShakeFeedbackEnabled(Context context) {
        // Shake feedback reads as on when unset.
        return prefs(context).getBoolean(KEY_SHAKE_FEEDBACK, true);
    }

    // ===== Editors and their pages =====

    /**
     * 2 while a photo editor is open, 0 once it was left.
     */
    public static void setEditorState(Context context, int state) {
        // Stored as a plain int: the caller passes the values, and nothing here checks them.
        prefs(context).edit().putInt(KEY_EDITOR_STATE, state).apply();
    }

    /**
     * 1 while the save page of an AR video is open, 0 once it was left.
     */
    public static void setSavePageState(Context context, int state) {
        prefs(context).edit().putInt(KEY_SAVE_PAGE_STATE, state).apply();
    }

    public static boolean isBlurRedDotVisible(Context context) {
        // The red dot shows until setBlurRedDotVisible(false) is stored.
        return prefs(context).getBoolean(KEY_BLUR_RED_DOT, true);
    }

    public static void setBlurRedDotVisible(Context context, boolean visible) {
        put(context, KEY_BLUR_RED_DOT, visible);
    }

    /**
     * Set once the filter groups were checked for paid ones.
     */
    public static boolean isPaidGroupChecked(Context context) {
        // Tests whether the key exists, not its value, so setNoPaidGroup(true) and
        // setNoPaidGroup(false) both make this return true.
        return prefs(context).contains(KEY_NO_PAID_GROUP);
    }

    public static void setNoPaidGroup(Context context, boolean noPaidGroup) {
        // Whatever value is passed, writing the key marks the groups as checked for
        // isPaidGroupChecked.
        put(context, KEY_NO_PAID_GROUP, noPaidGroup);
    }

    /**
     * The filter bundle on sale was bought.
     */
    public static boolean isSalesBundlePurchased(Context context) {
        // False until setSalesBundlePurchased(true) is stored.
        return prefs(context).getBoolean(KEY_SALES_BUNDLE_PURCHASED, false);
    }

    public static void setSalesBundlePurchased(Context context, boolean purchased) {
        put(context, KEY_SALES_BUNDLE_PURCHASED, purchased);
    }

    // ===== Camera settings =====

    /**
     * Server switch that offers opening the camera at start.
     */
    public static boolean isCameraStartupAvailable(Context context) {
        // Off unless the key was stored as true. It is kept apart from the user's own
        // camera_startup choice below.
        return prefs(context).getBoolean(KEY_CAMERA_STARTUP_AVAILABLE, false);
    }

    public static boolean isCameraStartupOn(Context context) {
        // The user's choice; it does not consult isCameraStartupAvailable.
        return prefs(context).getBoolean(KEY_CAMERA_STARTUP, false);
    }

    public static void setCameraStartupOn(Context context, boolean on) {
        put(context, KEY_CAMERA_STARTUP, on);
    }

    public static boolean isShutterSoundTipsHidden(Context context) {
        return prefs(context).getBoolean(KEY_SHUTTER_SOUND_TIPS_HIDDEN, false);
    }

    public static void setCountryChanged(Context context, boolean changed) {
        put(context, KEY_COUNTRY_CHANGED, changed);
    }

    // ===== Push and account =====

    /**
     * 0 after the first open; the ten-days push notifications move it on.
     */
    public static int getTenDaysPushState(Context context) {
        // 0 when nothing has been stored.
        return prefs(context).getInt(KEY_TEN_DAYS_PUSH_STATE, 0);
    }

    public static void setTenDaysPushState(Context context, int state) {
        // Any int is stored as given.
        prefs(context).edit().putInt(KEY_TEN_DAYS_PUSH_STATE, state).apply();
    }

    /**
     * Server switch for the account (sign-in) features.
     */
    public static boolean isAccountEnabled(Context context) {
        // Off unless stored as true.
        return prefs(context).getBoolean(KEY_ACCOUNT, false);
    }
}
