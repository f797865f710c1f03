/*
 * Plain holder pairing a share fragment with its RelativeLayout container; onFailed ignores the
 * failure code.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.widget.RelativeLayout;

class ShareLayoutHolder {
    BaseShareFragment fragment;
    RelativeLayout container;

    public void onFailed(int failureCode) {
    }
}
