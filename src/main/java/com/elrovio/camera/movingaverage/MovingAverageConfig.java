package com.elrovio.camera.movingaverage;

/**
 * Whether the moving-average smoothing runs in this process. MovingAverageManager.init turns it
 * on.
 */
public class MovingAverageConfig {

    static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
