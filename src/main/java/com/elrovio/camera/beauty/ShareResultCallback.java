package com.elrovio.camera.beauty;

/**
 * Told by the share page when its animation has ended.
 */
public interface ShareResultCallback {
    void onShareAnimationEnd();
}
