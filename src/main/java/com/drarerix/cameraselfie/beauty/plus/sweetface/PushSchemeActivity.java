package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;

/**
 * Opened by a push message: opens the app screen that the message's link names, then closes.
 */
public class PushSchemeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleSchemeIntent(getIntent());
    }

    void handleSchemeIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            DeepLinkRouter.route(this, intent.getData());
        }
        finish();
    }
}
