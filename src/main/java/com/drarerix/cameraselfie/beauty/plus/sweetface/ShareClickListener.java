/*
 * Click listener that forwards any click to the owning share fragment's onShareClick, ignoring
 * which view was clicked.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final BaseShareFragment fragment;

    ShareClickListener(BaseShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onShareClick();
    }
}
