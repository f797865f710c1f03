package framework.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State of the material and AR configs fetched from the server: whether they were loaded and which
 * version is cached. Switching the server environment resets them.
 */
public class EnvPrefs {

    private static final String NAME = "env_prefs";

    private static final String KEY_MATERIAL_CONFIG_LOADED = "material_config_loaded";
    private static final String KEY_AR_CONFIG_LOADED = "ar_config_loaded";
    private static final String KEY_MATERIAL_CONFIG_VERSION = "material_config_version";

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
}
