package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The default beauty configs sent by the server: the countries they apply to, the config data of
 * each key, and the key chosen for this user (by country, gender and age) with its gender-level
 * fallback key.
 */
public class BeautyConfigPrefs {

    private static final String NAME = "beauty_config_prefs";

    private static final String KEY_COUNTRY_WHITELIST = "country_whitelist";
    private static final String KEY_CONFIG_KEY = "config_key";
    private static final String KEY_DEFAULT_CONFIG_KEY = "default_config_key";
    private static final String KEY_CONFIG_LOCKED = "config_locked";
    private static final String KEY_CONFIG_DATA_PREFIX = "config_data_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Country codes the configs apply to, in one string; "" when there is none.
     */
    public static String getCountryWhitelist(Context context) {
        return prefs(context).getString(KEY_COUNTRY_WHITELIST, "");
    }

    public static String getConfigKey(Context context) {
        return prefs(context).getString(KEY_CONFIG_KEY, "");
    }

    public static void saveConfigKey(Context context, String key) {
        prefs(context).edit().putString(KEY_CONFIG_KEY, key).apply();
    }

    public static String getDefaultConfigKey(Context context) {
        return prefs(context).getString(KEY_DEFAULT_CONFIG_KEY, "");
    }

    public static void saveDefaultConfigKey(Context context, String key) {
        prefs(context).edit().putString(KEY_DEFAULT_CONFIG_KEY, key).apply();
    }

    /**
     * The chosen config is kept even outside the country whitelist.
     */
    public static boolean isConfigLocked(Context context) {
        return prefs(context).getBoolean(KEY_CONFIG_LOCKED, false);
    }

    /**
     * The config (JSON) stored under the key; "" when there is none.
     */
    public static String getConfigData(Context context, String configKey) {
        return prefs(context).getString(KEY_CONFIG_DATA_PREFIX + configKey, "");
    }
}
