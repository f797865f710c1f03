// Stand-in for the outside meitu SNS library's manager: hands out platform objects for an activity.
package com.meitu.libmtsns.framwork;

import android.app.Activity;
import android.content.Intent;

public class ShareManager {
    private ShareManager() {
    }

    /** A new platform object of the given class, bound to the activity. */
    public static SnsPlatform getPlatform(Activity activity, Class<? extends SnsPlatform> platformClass) {
        try {
            return platformClass.getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(platformClass.getName(), e);
        }
    }

    /** Releases the platform objects; this stand-in keeps none. */
    public static void release(boolean releaseLogin, boolean releaseShare) {
    }

    /** Hands on an activity result; no platform SDK waits for one here. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
