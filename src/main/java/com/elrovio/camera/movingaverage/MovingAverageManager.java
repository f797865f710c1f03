package com.elrovio.camera.movingaverage;

/**
 * Starts the moving-average smoothing. The start-up calls init when the user has smoothing on;
 * from then on MovingAverageConfig reports it enabled.
 */
public class MovingAverageManager {

    public static void init() {
        MovingAverageConfig.enabled = true;
    }
}
