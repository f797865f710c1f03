package framework.common.server;

import android.content.Context;

import com.meitu.library.application.BaseApplication;

/**
 * Availability of the AI beauty server, as last reported by the server config.
 */
public class AiQuota {

    private static final String NAME = "ai_quota_prefs";
    private static final String KEY_SERVER_AVAILABLE = "server_available";

    public static boolean isAvailable() {
        return BaseApplication.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SERVER_AVAILABLE, true);
    }
}
