package framework.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The prompt asking the user to rate the app.
 */
public class ReviewPrefs {

    private static final String NAME = "review_prefs";
    private static final String KEY_RATE_PROMPT = "rate_prompt_enabled";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setRatePromptEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_RATE_PROMPT, enabled).apply();
    }
}
