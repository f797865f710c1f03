// Stand-in for the outside meitu secret (native signing) library; there is no native library to load here.
package com.meitu.secret;

import android.content.Context;

public class MtSecret {
    private MtSecret() {
    }

    public static void loadMtSecretLibrary(Context context) {
    }
}
