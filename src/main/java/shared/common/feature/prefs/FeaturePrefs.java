/*
 * Records the feature usage count and an upgraded flag in the private "feature_prefs" file. Each
 * setter writes one key with apply, which updates memory at once and disk later.
 */
package shared.common.feature.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Feature usage count and whether the features were carried over an upgrade.
 */
public class FeaturePrefs {

    private static final String NAME = "feature_prefs";
    private static final String KEY_USAGE_COUNT = "usage_count";
    private static final String KEY_UPGRADED = "upgraded";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The count is stored as given; nothing here adds to it, so a caller that wants to increment
     * must read, add and write it back.
     */
    public static void setUsageCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_USAGE_COUNT, count).apply();
    }

    public static void setUpgraded(Context context, boolean upgraded) {
        prefs(context).edit().putBoolean(KEY_UPGRADED, upgraded).apply();
    }
}
