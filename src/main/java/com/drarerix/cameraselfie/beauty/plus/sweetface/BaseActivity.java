package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import common.data.prefs.BillingPrefs;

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

    /**
     * Set while an advert is shown over this screen. The app has no ad network, so no advert
     * ever starts.
     */
    boolean advertStarted;

    private boolean resumed;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (allowAd) {
            showAdOnResume = true;
        }
    }

    /**
     * Whether the screen is between onResume and onPause.
     */
    public boolean isResumed2() {
        return resumed;
    }

    /**
     * Whether the user has unlocked the app by subscribing.
     */
    public boolean isUnlocked() {
        return BillingPrefs.isSubscribed();
    }

    /**
     * Shows the screen's advert. The app has no ad network, so there is none to show.
     */
    void startAdvert(boolean force) {
        advertStarted = false;
    }

    /**
     * Keeps the window from resizing or panning when the soft keyboard opens.
     */
    protected void disableSoftInputAdjust() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Enables or disables the screen's content view.
     */
    protected void setRootViewEnabled(boolean enabled) {
        View root = findViewById(android.R.id.content);
        if (root != null) {
            root.setEnabled(enabled);
        }
    }
}
