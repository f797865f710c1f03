package shared.common.init;

import android.content.Context;

import app.common.prefs.BetaTipsPrefs;

/**
 * Gives the shared modules the application context they work with.
 */
public class ModuleInitializer {

    public void init(Context context) {
        BetaTipsPrefs.init(context);
    }
}
