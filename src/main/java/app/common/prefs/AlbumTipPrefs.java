/*
 * Keeps, in its own preferences file, whether the album screen's bucket tip should still appear,
 * and writes the flag with apply.
 */
package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One-time tips of the album screen.
 */
public class AlbumTipPrefs {

    private static final String NAME = "album_tip_prefs";
    private static final String KEY_BUCKET_TIP = "show_bucket_tip";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean shouldShowBucketTip(Context context) {
        // An unset flag reads as true, so the tip shows until setShowBucketTip(false) is stored.
        return prefs(context).getBoolean(KEY_BUCKET_TIP, true);
    }

    public static void setShowBucketTip(Context context, boolean show) {
        prefs(context).edit().putBoolean(KEY_BUCKET_TIP, show).apply();
    }
}
