package foundation.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the editing tools keep under their own keys: the effect last chosen, and the
 * SP_KEY_SHOW_* flags of the tutorials that are shown until they were seen once.
 */
public class PrefsUtil {

    private static final String NAME = "tool_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A flag that is on until it was turned off.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
