package com.drarerix.cameraselfie.beauty.plus.sweetface.other;

import android.app.Activity;

/**
 * The "more apps" ad page. The app is built without an ad network, so there is nothing to show.
 */
public final class MoreApps {

    private MoreApps() {
    }

    public static void showMoreApp(Activity activity, boolean fromExit) {
        // no ad network: nothing to show
    }
}
