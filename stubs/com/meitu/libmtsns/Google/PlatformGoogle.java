// Stand-in for Google sign-in. There is no Google service here: a sign-in signs the Google test user in
// and answers with the result that the sign-in screen would give, holding the user's token.
package com.meitu.libmtsns.Google;

import android.app.Activity;
import android.content.Intent;

public class PlatformGoogle {
    public static final String EXTRA_TOKEN = "token";

    private PlatformGoogle() {
    }

    /** Signs the test user in for the app's client id; the result holds its token. */
    public static Intent signIn(Activity activity, String clientId) {
        return new Intent().putExtra(EXTRA_TOKEN, "google-test-user");
    }
}
