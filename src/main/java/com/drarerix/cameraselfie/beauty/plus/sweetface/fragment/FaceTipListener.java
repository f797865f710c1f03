/*
 * Handles the two buttons of a face tip dialog: declining hides the face seek bar, and accepting
 * selects type 12 through the face type adapter.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.view.View;

import com.drarerix.came.util.CommonDialog;

class FaceTipListener implements CommonDialog.DialogListener {
    final BeautyFaceFragment fragment;

    FaceTipListener(BeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegative() {
        fragment.binding.faceSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onPositive() {
        fragment.faceTypeAdapter.selectType(12);
    }
}
