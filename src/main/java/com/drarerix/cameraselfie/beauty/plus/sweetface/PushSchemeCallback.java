/*
 * Dialog listener for PushSchemeActivity: confirming resets the beta tips state to 0, clears the
 * tips-shown flag, then hands the stored intent to handleSchemeIntent, and declining finishes the
 * activity without handling the intent.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Intent;

import com.drarerix.came.util.CommonDialog;

import app.common.prefs.BetaTipsPrefs;

class PushSchemeCallback implements CommonDialog.DialogListener {
    final PushSchemeActivity activity;
    final Intent intent;

    PushSchemeCallback(PushSchemeActivity pushSchemeActivity, Intent intent) {
        this.activity = pushSchemeActivity;
        this.intent = intent;
    }

    @Override
    public void onPositive() {
        // Each pref is written only when it differs from the target value, which skips writes that
        // change nothing.
        if (BetaTipsPrefs.getTipState(this.activity) != 0) {
            BetaTipsPrefs.setTipState(this.activity, 0);
        }
        if (BetaTipsPrefs.isTipsShown(this.activity)) {
            BetaTipsPrefs.setTipsFlag(this.activity, false);
        }
        this.activity.handleSchemeIntent(this.intent);
    }

    @Override
    public void onNegative() {
        this.activity.finish();
    }
}
