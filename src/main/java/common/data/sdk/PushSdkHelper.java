package common.data.sdk;

import android.content.Context;

/**
 * Wraps the push SDK. The push SDK is not part of this build, so there is nothing to prepare:
 * the app runs without push messages.
 */
public class PushSdkHelper {

    public static void prepare(Context context) {
    }
}
