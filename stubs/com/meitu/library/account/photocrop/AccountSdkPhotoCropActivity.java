// Stand-in for the outside meitu account SDK's avatar crop screen; the crop screen is not available here.
package com.meitu.library.account.photocrop;

import android.app.Activity;

public class AccountSdkPhotoCropActivity {
    private AccountSdkPhotoCropActivity() {
    }

    /** Would open the crop screen for the photo and answer with the cropped path under extraKey. */
    public static void start(Activity activity, String photoPath, String extraKey, int requestCode) {
    }
}
