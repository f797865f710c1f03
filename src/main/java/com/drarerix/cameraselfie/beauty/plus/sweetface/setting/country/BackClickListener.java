/*
 * Closes the country picker by finishing the activity when the back button it is attached to in
 * initViews is tapped.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ChooseCountryActivity activity;

    BackClickListener(ChooseCountryActivity chooseCountryActivity) {
        this.activity = chooseCountryActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
