package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

/**
 * Hears that an AR panel closes; type tells how (2: the search panel's close button).
 */
public interface DismissCallback {
    void onDismiss(int type);
}
