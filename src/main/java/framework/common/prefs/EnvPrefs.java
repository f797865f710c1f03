package framework.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * State of the material and AR configs fetched from the server: whether they were loaded and which
 * version is cached. Switching the server environment resets them. Also the filter state of this
 * install: the filters in place, the chosen filter category, the camera's filter and the collected
 * filters.
 */
public class EnvPrefs {

    private static final String NAME = "env_prefs";

    private static final String KEY_MATERIAL_CONFIG_LOADED = "material_config_loaded";
    private static final String KEY_AR_CONFIG_LOADED = "ar_config_loaded";
    private static final String KEY_MATERIAL_CONFIG_VERSION = "material_config_version";
    private static final String KEY_FILTER_CATEGORY = "filter_category";
    private static final String KEY_COLLECTED_FILTER_IDS = "collected_filter_ids";
    private static final String KEY_FILTER_GROUP = "filter_group";
    private static final String KEY_FILTER_ID = "filter_id";
    private static final String KEY_FILTER_ALPHA = "filter_alpha";

    /** The folder in the app's files that the built-in filters are put into at start. */
    private static final String FILTER_DIR = "filter";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isMaterialLoaded(Context context) {
        return prefs(context).getBoolean(KEY_MATERIAL_CONFIG_LOADED, false);
    }

    public static void setMaterialConfigLoaded(Context context, boolean loaded) {
        prefs(context).edit().putBoolean(KEY_MATERIAL_CONFIG_LOADED, loaded).apply();
    }

    public static boolean isArConfigLoaded(Context context) {
        return prefs(context).getBoolean(KEY_AR_CONFIG_LOADED, false);
    }

    public static void setArConfigLoaded(Context context, boolean loaded) {
        prefs(context).edit().putBoolean(KEY_AR_CONFIG_LOADED, loaded).apply();
    }

    public static void setMaterialConfigVersion(Context context, String version) {
        prefs(context).edit().putString(KEY_MATERIAL_CONFIG_VERSION, version).apply();
    }

    /**
     * The built-in filters have been put into their folder.
     */
    public static boolean isFilterUnzipped(Context context) {
        return new File(context.getFilesDir(), FILTER_DIR).isDirectory();
    }

    /**
     * The filter category last chosen; 0 (original) until one was.
     */
    public static int getFilterCategory(Context context) {
        return prefs(context).getInt(KEY_FILTER_CATEGORY, 0);
    }

    public static void setSelectedFilterCategory(Context context, int categoryId) {
        prefs(context).edit().putInt(KEY_FILTER_CATEGORY, categoryId).apply();
    }

    /**
     * The camera's filter: its group, its id (0, the original picture, until one was chosen) and
     * its alpha.
     */
    public static void setFilter(Context context, int groupNumber, int filterId, int alpha) {
        prefs(context).edit().putInt(KEY_FILTER_GROUP, groupNumber).putInt(KEY_FILTER_ID, filterId)
                .putInt(KEY_FILTER_ALPHA, alpha).apply();
    }

    public static int getFilterGroup(Context context) {
        return prefs(context).getInt(KEY_FILTER_GROUP, 0);
    }

    public static int getFilterId(Context context) {
        return prefs(context).getInt(KEY_FILTER_ID, 0);
    }

    public static int getFilterAlpha(Context context) {
        return prefs(context).getInt(KEY_FILTER_ALPHA, 0);
    }

    /**
     * Ids of the collected filters, separated by colons; "" when none.
     */
    public static String getCollectedFilterIds(Context context) {
        return prefs(context).getString(KEY_COLLECTED_FILTER_IDS, "");
    }

    public static void setCollectedFilterIds(Context context, String ids) {
        prefs(context).edit().putString(KEY_COLLECTED_FILTER_IDS, ids).apply();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
