package prefs.abtest.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A/B test codes chosen by hand on the test screen, used instead of the server's codes while
 * local mode is on.
 */
public class LocalAbTestPrefs {

    private static final String NAME = "local_ab_test_prefs";
    private static final String KEY_LOCAL_ENABLED = "local_enabled";
    private static final String KEY_AB_CODES = "ab_codes";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLocalEnabled(Context context) {
        return prefs(context).getBoolean(KEY_LOCAL_ENABLED, false);
    }

    public static void setLocalEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_LOCAL_ENABLED, enabled).apply();
    }

    public static String getAbCodes(Context context) {
        return prefs(context).getString(KEY_AB_CODES, "");
    }

    public static void setAbCodes(Context context, String codes) {
        prefs(context).edit().putString(KEY_AB_CODES, codes).apply();
    }
}
