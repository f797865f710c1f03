// Stand-in for the outside meitu SNS library's Facebook token store: the token of the test user that the
// Facebook login stand-in signed in.
package com.meitu.libmtsns.Facebook;

import android.content.Context;

public class FacebookTokenHelper {
    static String token = "";

    private FacebookTokenHelper() {
    }

    /** The saved Facebook access token, or "" when there is none. */
    public static String getAccessToken(Context context) {
        return token;
    }
}
