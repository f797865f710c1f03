package com.elrovio.camera.param;

/**
 * Parameters of a camera effect, as the camera hands them on.
 */
public class CameraParams {

    /**
     * One effect setting: its type, whether it is on, its level and its value.
     */
    public static class Config {
        private int type;
        private boolean enabled;
        private int level;
        private float value;

        public int getType() {
            return type;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getLevel() {
            return level;
        }

        public float getValue() {
            return value;
        }
    }
}
