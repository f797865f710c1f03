package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.picker;

/**
 * Hears the value chosen in a picker and the text shown for it.
 */
public interface OnPickListener {
    void onPicked(int value, String text);
}
