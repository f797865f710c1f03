package app.account.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account: the last account data from the server as raw JSON, and the flags of the
 * actions the user has completed.
 */
public class AccountPrefs {

    private static final String NAME = "account_prefs";
    private static final String KEY_ACCOUNT_DATA = "account_data";
    private static final String KEY_ACTION_PREFIX = "action_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * With commit the value is written before the method returns; otherwise in the background.
     */
    @SuppressLint("ApplySharedPref")
    public static void setActionFlag(Context context, String actionKey, boolean done, boolean commit) {
        SharedPreferences.Editor editor = prefs(context).edit().putBoolean(KEY_ACTION_PREFIX + actionKey, done);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static String load(Context context) {
        return prefs(context).getString(KEY_ACCOUNT_DATA, "");
    }

    public static void save(Context context, String data) {
        prefs(context).edit().putString(KEY_ACCOUNT_DATA, data).apply();
    }

    /**
     * Removes the saved account data.
     */
    public static void clear(Context context) {
        prefs(context).edit().remove(KEY_ACCOUNT_DATA).apply();
    }
}
