package core.image.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Whether this device can run the AI effects (they need a 64-bit CPU), and the one-time puzzle
 * guide of the album.
 */
public class AiSupportChecker {

    private static final String NAME = "ai_support_prefs";
    private static final String KEY_PUZZLE_GUIDE_SHOWN = "puzzle_guide_shown";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isSupported() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static boolean isPuzzleGuideShown(Context context) {
        return prefs(context).getBoolean(KEY_PUZZLE_GUIDE_SHOWN, false);
    }

    public static void setPuzzleGuideShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_PUZZLE_GUIDE_SHOWN, shown).apply();
    }
}
