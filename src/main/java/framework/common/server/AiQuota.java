package framework.common.server;

import android.content.Context;
import android.content.SharedPreferences;

import com.meitu.library.application.BaseApplication;

/**
 * The AI beauty server as the app knows it: whether it is available, as last reported by the
 * server config, the free uses it grants and how many were used, and its default strength.
 */
public class AiQuota {

    /** Free uses of AI beauty for a user who has not paid. */
    public static final int freeLimit = 3;

    private static final String NAME = "ai_quota_prefs";
    private static final String KEY_SERVER_AVAILABLE = "server_available";
    private static final String KEY_USED_COUNT = "used_count";
    private static final String KEY_DEFAULT_STRENGTH = "default_strength";
    private static final String KEY_DARK_SKIN_REFERENCE = "dark_skin_reference";

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isAvailable() {
        return prefs().getBoolean(KEY_SERVER_AVAILABLE, true);
    }

    public static int getUsedCount() {
        return prefs().getInt(KEY_USED_COUNT, 0);
    }

    public static void increaseUsedCount() {
        prefs().edit().putInt(KEY_USED_COUNT, getUsedCount() + 1).apply();
    }

    /**
     * The strength (0..100) the result is shown with at first.
     */
    public static int getDefaultStrength() {
        return prefs().getInt(KEY_DEFAULT_STRENGTH, 80);
    }

    /**
     * The server renders against a dark skin reference picture instead of the default one.
     */
    public static boolean isDarkSkinReference() {
        return prefs().getBoolean(KEY_DARK_SKIN_REFERENCE, false);
    }
}
