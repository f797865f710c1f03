/*
 * Keeps the sticker and AR flags as booleans, the icon switch as Gson JSON and the AR config
 * version as a string, all in one private preferences file written with apply. The unlocked VIP
 * stickers are held only in a static field, so they are shared by every caller in the process and
 * lost when it ends. Of the flags read here, all default to false except the sticker switch and
 * the delete red point, which start true so that stickers are on and the red point shows before
 * anything was stored.
 */
package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.drarerix.came.push.bean.IconSwitchBean;
import com.google.gson.Gson;

/**
 * Sticker and AR material state: the server's sticker switches, the cached icon switch, the AR
 * config environment and whether AR materials and data were loaded. The VIP stickers unlocked for
 * this process are kept in memory.
 */
public class StickerPrefs {

    private static final String NAME = "sticker_prefs";

    private static final String KEY_AR_MATERIAL_LOADED = "ar_material_loaded";
    private static final String KEY_AR_DATA_LOADED = "ar_data_loaded";
    private static final String KEY_STICKER = "sticker_enabled";
    private static final String KEY_STICKER_TIP = "sticker_tip_enabled";
    private static final String KEY_CAMERA_ENTRY = "camera_entry_enabled";
    private static final String KEY_UPGRADE_TOAST = "upgrade_toast_enabled";
    private static final String KEY_ICON_SWITCH = "icon_switch";
    private static final String KEY_AR_TEST_ENVIRONMENT = "ar_test_environment";
    private static final String KEY_AR_CONFIG_VERSION = "ar_config_version";
    private static final String KEY_AR_DELETE = "ar_delete";
    private static final String KEY_AR_DELETE_RED_POINT = "ar_delete_red_point";

    /**
     * Held only in memory; update replaces the reference with the caller's own SparseArray.
     */
    private static SparseArray<?> vipStickers;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Shared by every boolean setter; each call opens its own editor and applies it.
     */
    private static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isArMaterialLoaded(Context context) {
        return prefs(context).getBoolean(KEY_AR_MATERIAL_LOADED, false);
    }

    public static void setArMaterialLoaded(Context context, boolean loaded) {
        put(context, KEY_AR_MATERIAL_LOADED, loaded);
    }

    public static boolean isArDataLoaded(Context context) {
        return prefs(context).getBoolean(KEY_AR_DATA_LOADED, false);
    }

    public static void setArDataLoaded(Context context, boolean loaded) {
        put(context, KEY_AR_DATA_LOADED, loaded);
    }

    /**
     * Replaces the unlocked VIP stickers; null clears them.
     */
    public static void update(SparseArray<?> stickers) {
        vipStickers = stickers;
    }

    public static boolean isStickerEnabled(Context context) {
        return prefs(context).getBoolean(KEY_STICKER, true);
    }

    public static void setStickerEnabled(Context context, boolean enabled) {
        put(context, KEY_STICKER, enabled);
    }

    public static void setStickerTipEnabled(Context context, boolean enabled) {
        put(context, KEY_STICKER_TIP, enabled);
    }

    public static void setCameraEntryEnabled(Context context, boolean enabled) {
        put(context, KEY_CAMERA_ENTRY, enabled);
    }

    public static void setUpgradeToastEnabled(Context context, boolean enabled) {
        put(context, KEY_UPGRADE_TOAST, enabled);
    }

    /**
     * Nothing cached gives null.
     */
    public static IconSwitchBean getIconSwitch(Context context) {
        // A null default tells "nothing cached" apart from a stored bean; Gson throws if the
        // stored text is not valid JSON for IconSwitchBean.
        String json = prefs(context).getString(KEY_ICON_SWITCH, null);
        return json == null ? null : new Gson().fromJson(json, IconSwitchBean.class);
    }

    /**
     * null removes the cached switch.
     */
    public static void setIconSwitch(Context context, IconSwitchBean iconSwitch) {
        // Removing the key instead of storing a null bean keeps getIconSwitch returning null
        // without parsing.
        if (iconSwitch == null) {
            prefs(context).edit().remove(KEY_ICON_SWITCH).apply();
        } else {
            // Stored as JSON so that getIconSwitch can rebuild it with Gson; both sides use
            // IconSwitchBean, so a change to that class changes what older stored JSON turns into.
            prefs(context).edit().putString(KEY_ICON_SWITCH, new Gson().toJson(iconSwitch)).apply();
        }
    }

    public static boolean isArTestEnvironment(Context context) {
        return prefs(context).getBoolean(KEY_AR_TEST_ENVIRONMENT, false);
    }

    public static void setArTestEnvironment(Context context, boolean test) {
        put(context, KEY_AR_TEST_ENVIRONMENT, test);
    }

    public static void setArConfigVersion(Context context, String version) {
        prefs(context).edit().putString(KEY_AR_CONFIG_VERSION, version).apply();
    }

    /**
     * The camera setting that lets AR materials be deleted.
     */
    public static boolean isArDeleteOn(Context context) {
        return prefs(context).getBoolean(KEY_AR_DELETE, false);
    }

    public static void setArDeleteOn(Context context, boolean on) {
        put(context, KEY_AR_DELETE, on);
    }

    /**
     * The red point beside the new setting, until it was touched.
     */
    public static boolean isArDeleteRedPointVisible(Context context) {
        return prefs(context).getBoolean(KEY_AR_DELETE_RED_POINT, true);
    }

    public static void setArDeleteRedPointVisible(Context context, boolean visible) {
        put(context, KEY_AR_DELETE_RED_POINT, visible);
    }
}
