package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget;

/**
 * Told which page of a Banner was tapped.
 */
public interface OnBannerClickListener {
    void onBannerClick(int position);
}
