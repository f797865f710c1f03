// Stand-in for the outside meitu SNS library's Facebook login platform. There is no Facebook SDK here:
// a login authorises a Facebook test user (its token goes to FacebookTokenHelper) and reports success.
package com.meitu.libmtsns.Facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meitu.libmtsns.framwork.PlatformActionListener;
import com.meitu.libmtsns.framwork.ResultMsg;
import com.meitu.libmtsns.framwork.SnsPlatform;

public class PlatformFacebook extends SnsPlatform {
    private static final int ACTION_LOGIN = 65537;
    private static final int CODE_SUCCESS = 0;

    public PlatformFacebook(Activity activity) {
        super(activity);
    }

    /** Whether a Facebook session is authorised. */
    public boolean f() {
        return !FacebookTokenHelper.token.isEmpty();
    }

    /** Logs the Facebook session out. */
    public void h() {
        FacebookTokenHelper.token = "";
    }

    /** Starts the Facebook login; the listener hears on the main thread that the test user signed in. */
    public void a() {
        FacebookTokenHelper.token = "facebook-test-user";
        final PlatformActionListener listener = getListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.a(this, ACTION_LOGIN, new ResultMsg(CODE_SUCCESS)));
        }
    }
}
