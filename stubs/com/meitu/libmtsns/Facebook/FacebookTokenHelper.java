// Stand-in for the outside meitu SNS library's Facebook token store; no one is logged in to Facebook here.
package com.meitu.libmtsns.Facebook;

import android.content.Context;

public class FacebookTokenHelper {
    private FacebookTokenHelper() {
    }

    /** The saved Facebook access token, or "" when there is none. */
    public static String getAccessToken(Context context) {
        return "";
    }
}
