/*
 * Stores, in the push_popup preferences, the last time any popup was shown and the set of push ids
 * already shown. canShow compares the clock with that time. markShown records both the id and the
 * time, markUpdateShown records only the time, and isShown checks an id against the set. Callers
 * check before showing and mark afterwards.
 */
package com.drarerix.came.push.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarerix.came.push.bean.PushBean;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the home page's popups rare: at most one a day, an update dialog counting as one, and
 * each push popup only once.
 */
public final class PushPopupManager {

    private static final String PREFS_NAME = "push_popup";
    private static final String KEY_LAST_SHOWN_TIME = "last_shown_time";
    private static final String KEY_SHOWN_IDS = "shown_ids";
    /**
     * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long MIN_INTERVAL_MS = 24 * 60 * 60 * 1000L;

    private PushPopupManager() {
    }

    public static boolean canShow(Context context) {
        long lastShownTime = prefs(context).getLong(KEY_LAST_SHOWN_TIME, 0L);
        // With no stored time the default is 0, so the difference is huge and the answer is true.
        // If the clock goes back before the stored time, the difference is negative and the answer
        // is false.
        return System.currentTimeMillis() - lastShownTime >= MIN_INTERVAL_MS;
    }

    public static void markShown(Context context, PushBean pushBean) {
        // Copied into a new HashSet because the set returned by getStringSet must not be modified
        // in place.
        Set<String> shownIds = new HashSet<>(prefs(context).getStringSet(KEY_SHOWN_IDS, new HashSet<>()));
        shownIds.add(String.valueOf(pushBean.id));
        prefs(context).edit()
                .putStringSet(KEY_SHOWN_IDS, shownIds)
                .putLong(KEY_LAST_SHOWN_TIME, System.currentTimeMillis())
                .apply();
    }

    public static void markUpdateShown(Context context) {
        prefs(context).edit().putLong(KEY_LAST_SHOWN_TIME, System.currentTimeMillis()).apply();
    }

    public static boolean isShown(Context context, PushBean pushBean) {
        return prefs(context).getStringSet(KEY_SHOWN_IDS, new HashSet<>()).contains(String.valueOf(pushBean.id));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
