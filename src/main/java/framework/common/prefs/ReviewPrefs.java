package framework.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The prompt asking the user to rate the app: whether it is on, the share count that brings it
 * (-1 turns it off), and the shares and rating of the current day.
 */
public class ReviewPrefs {

    private static final String NAME = "review_prefs";
    private static final String KEY_RATE_PROMPT = "rate_prompt_enabled";
    private static final String KEY_SHARE_THRESHOLD = "share_threshold";
    private static final String KEY_SHARE_COUNT = "share_count";
    private static final String KEY_REVIEWED = "reviewed";
    private static final String KEY_LAST_DAY = "last_day";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setRatePromptEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_RATE_PROMPT, enabled).apply();
    }

    public static int getShareThreshold(Context context) {
        return prefs(context).getInt(KEY_SHARE_THRESHOLD, -1);
    }

    public static int getShareCount(Context context) {
        return prefs(context).getInt(KEY_SHARE_COUNT, 0);
    }

    public static void setShareCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_SHARE_COUNT, count).apply();
    }

    public static boolean isReviewed(Context context) {
        return prefs(context).getBoolean(KEY_REVIEWED, false);
    }

    public static void setReviewed(Context context, boolean reviewed) {
        prefs(context).edit().putBoolean(KEY_REVIEWED, reviewed).apply();
    }

    /**
     * The day the counts belong to, as DateFormatUtil formats it; null before the first.
     */
    public static String getLastDay(Context context) {
        return prefs(context).getString(KEY_LAST_DAY, null);
    }

    public static void setLastDay(Context context, String day) {
        prefs(context).edit().putString(KEY_LAST_DAY, day).apply();
    }
}
