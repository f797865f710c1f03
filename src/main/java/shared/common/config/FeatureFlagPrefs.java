/*
 * Keeps feature switches in a private preferences file, one boolean per feature under a key built
 * from its id, beside a flag for whether defaults were applied and a pending-reset flag that reads
 * false until set.
 */
package shared.common.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Feature switches by feature id, and whether their defaults were applied.
 */
public class FeatureFlagPrefs {

    private static final String NAME = "feature_flag_prefs";
    private static final String KEY_DEFAULTS_APPLIED = "defaults_applied";
    private static final String KEY_PENDING_RESET = "pending_reset";
    private static final String KEY_FEATURE_PREFIX = "feature_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setDefaultsApplied(Context context, boolean applied) {
        prefs(context).edit().putBoolean(KEY_DEFAULTS_APPLIED, applied).apply();
    }

    public static boolean hasPendingReset(Context context) {
        return prefs(context).getBoolean(KEY_PENDING_RESET, false);
    }

    public static void setFeatureEnabled(Context context, int featureId, boolean enabled) {
        // Feature 7 is stored as feature_7, so distinct ids never share a key.
        prefs(context).edit().putBoolean(KEY_FEATURE_PREFIX + featureId, enabled).apply();
    }
}
