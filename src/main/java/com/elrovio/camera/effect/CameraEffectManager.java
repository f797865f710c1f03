package com.elrovio.camera.effect;

import com.meitu.core.MTRtEffectConfigJNI;

/**
 * Gets the real-time effect core ready before a screen that needs it opens.
 */
public class CameraEffectManager {

    private static final CameraEffectManager INSTANCE = new CameraEffectManager();

    private boolean preloaded;

    public static CameraEffectManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the effect core once per process; later calls do nothing.
     */
    public synchronized void preload() {
        if (preloaded) {
            return;
        }
        MTRtEffectConfigJNI.loadLibrary();
        preloaded = true;
    }
}
