package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

/**
 * The AR material screen, as the purchase dialogs of its materials see it.
 */
public interface ArMaterialEvents {

    /**
     * Hears the events of an AR material page.
     */
    interface ArMaterialCallback {
    }
}
