package app.common.prefs;

import android.content.Context;

/**
 * Whether the photo in the editor has been changed by a tool.
 */
public class EditStateUtil {

    private static final String NAME = "edit_state_prefs";
    private static final String KEY_EDITED = "edited";

    public static void setEdited(Context context, boolean edited) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_EDITED, edited).apply();
    }
}
