package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. A screen that allows ads (the default) asks for an ad again when the
 * user comes back to it after it was stopped; the splash turns this off.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Whether this screen may show ads. The splash sets it to false in initView.
     */
    protected boolean allowAd = true;

    /**
     * Set when an ad-allowing screen is stopped, so the screen can ask for an ad on its return.
     * The screen clears it once handled.
     */
    protected boolean showAdOnResume = false;

    @Override
    protected void onStop() {
        super.onStop();
        if (allowAd) {
            showAdOnResume = true;
        }
    }
}
