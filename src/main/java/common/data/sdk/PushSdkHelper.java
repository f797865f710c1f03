package common.data.sdk;

import android.content.Context;

import com.meitu.library.util.Debug.Debug;
import com.meitu.pushkit.PushSdk;

/**
 * Wraps the push SDK: starts it with the application's context; push messages reach the device
 * once the SDK has given it a token.
 */
public class PushSdkHelper {

    public static void prepare(Context context) {
        PushSdk.init(context.getApplicationContext());
        String token = PushSdk.getToken();
        Debug.h("push", token == null ? "no push token" : "push token " + token);
    }
}
