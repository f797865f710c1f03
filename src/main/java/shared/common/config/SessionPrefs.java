/*
 * Holds the last editing session as one string in the private "session_prefs" file, with a reset
 * that wipes the file.
 */
package shared.common.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values of the last editing session.
 */
public class SessionPrefs {

    private static final String NAME = "session_prefs";
    private static final String KEY_LAST_SESSION = "last_session";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Forgets everything stored for the session.
     */
    public static void reset(Context context) {
        // clear removes every key in "session_prefs", not only last_session, so a later read of
        // the session finds nothing stored.
        prefs(context).edit().clear().apply();
    }

    public static void setLastSession(Context context, String session) {
        prefs(context).edit().putString(KEY_LAST_SESSION, session).apply();
    }
}
