/*
 * Remembers app updates by the server's integer id in the private "update_prefs" file: one id for
 * the update already shown and one for the update the user ignored. The checks compare a stored id
 * with the one asked about, and setUpdateShown overwrites the single shown id.
 */
package store.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which app update (by the server's update id) was already shown, and which one the user chose to
 * ignore.
 */
public class UpdatePrefs {

    private static final String NAME = "update_prefs";
    private static final String KEY_SHOWN_ID = "shown_update_id";
    private static final String KEY_IGNORED_ID = "ignored_update_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isUpdateIgnored(Context context, int id) {
        SharedPreferences prefs = prefs(context);
        // The contains check matters because getInt falls back to 0: with nothing stored, asking
        // about id 0 would otherwise report it as ignored.
        return prefs.contains(KEY_IGNORED_ID) && prefs.getInt(KEY_IGNORED_ID, 0) == id;
    }

    public static boolean isUpdateShown(Context context, int id) {
        SharedPreferences prefs = prefs(context);
        // The same guard applies here. After setUpdateShown(ctx, 7), isUpdateShown(ctx, 7) is true
        // and isUpdateShown(ctx, 8) is false, since only one id is ever kept.
        return prefs.contains(KEY_SHOWN_ID) && prefs.getInt(KEY_SHOWN_ID, 0) == id;
    }

    public static void setUpdateShown(Context context, int id) {
        prefs(context).edit().putInt(KEY_SHOWN_ID, id).apply();
    }
}
