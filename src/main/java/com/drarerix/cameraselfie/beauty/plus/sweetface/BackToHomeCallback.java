/*
 * Dialog listener for a share fragment: confirming opens MainActivityBeauty with the fragment's
 * image path in the EXTRA_IMAGE_PATH extra, and declining does nothing.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Intent;

import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.came.util.CommonDialog;

class BackToHomeCallback implements CommonDialog.DialogListener {
    final BaseShareFragment fragment;

    BackToHomeCallback(BaseShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(this.fragment.mActivity, MainActivityBeauty.class);
        // Read at click time, so whatever path the fragment holds then is the one passed.
        intent.putExtra("EXTRA_IMAGE_PATH", this.fragment.imagePath);
        this.fragment.startActivity(intent);
    }

    @Override
    public void onNegative() {
    }
}
