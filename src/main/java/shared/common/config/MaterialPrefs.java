/*
 * Keeps material center state in the private "material_prefs" file: the recently used items as one
 * JSON string, two shown flags and the last update tag. Every setter reopens the file and saves a
 * single key with apply, so each call is independent and no call order is needed.
 */
package shared.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * Material center state: recently used items, the "new" marks and the tag of the last update.
 */
public class MaterialPrefs {

    private static final String NAME = "material_prefs";
    private static final String KEY_RECENT_ITEMS = "recent_items";
    private static final String KEY_NEW_MARK_SHOWN = "new_mark_shown";
    private static final String KEY_RED_DOT_SHOWN = "red_dot_shown";
    private static final String KEY_LAST_UPDATE_TAG = "last_update_tag";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stored as JSON; null clears the list.
     */
    public static void setRecentItems(Context context, List<?> items) {
        // A null list removes the key rather than storing anything, while an empty list is still
        // written, as the JSON text "[]".
        if (items == null) {
            prefs(context).edit().remove(KEY_RECENT_ITEMS).apply();
        } else {
            // Gson writes the list as a JSON array, with each element serialized by its runtime
            // type because the element type is a wildcard.
            prefs(context).edit().putString(KEY_RECENT_ITEMS, new Gson().toJson(items)).apply();
        }
    }

    public static void setNewMarkShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_NEW_MARK_SHOWN, shown).apply();
    }

    public static void setRedDotShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_RED_DOT_SHOWN, shown).apply();
    }

    public static void setLastUpdateTag(Context context, String tag) {
        prefs(context).edit().putString(KEY_LAST_UPDATE_TAG, tag).apply();
    }
}
