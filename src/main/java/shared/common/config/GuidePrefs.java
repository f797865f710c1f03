/*
 * Stores the feature guide's state in the private "guide_prefs" preferences file: a flag for
 * whether to show the guide and the step it reached. Each setter opens the file again and saves
 * with apply, which updates the in-memory values at once and writes to disk later.
 */
package shared.common.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The feature guide shown to new and upgraded users, and how far it got.
 */
public class GuidePrefs {

    private static final String NAME = "guide_prefs";
    private static final String KEY_SHOW_GUIDE = "show_guide";
    private static final String KEY_GUIDE_STEP = "guide_step";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setShowGuide(Context context, boolean show) {
        prefs(context).edit().putBoolean(KEY_SHOW_GUIDE, show).apply();
    }

    public static void setGuideStep(Context context, int step) {
        prefs(context).edit().putInt(KEY_GUIDE_STEP, step).apply();
    }
}
