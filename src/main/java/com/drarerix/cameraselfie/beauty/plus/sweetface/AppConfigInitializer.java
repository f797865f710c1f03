package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Context;

/**
 * Records, at every launch, the app version and the distribution channel the app runs with.
 */
public final class AppConfigInitializer {
    private static final String PREFS = "app_config";
    private static final AppConfigInitializer INSTANCE = new AppConfigInitializer();

    private AppConfigInitializer() {
    }

    public static AppConfigInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String version, String channel) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("app_version", version)
                .putString("channel", channel)
                .apply();
    }
}
