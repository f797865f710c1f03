package com.elrovio.camera.param;

/**
 * Parameters of a camera effect, as the camera hands them on.
 */
public class CameraParams {

    /**
     * One effect setting: its type, whether it is on, its level and its value.
     */
    public static class Config {
        private final int type;
        private final boolean enabled;
        private final int level;
        private final float value;

        public Config(int type, boolean enabled, int level, float value) {
            this.type = type;
            this.enabled = enabled;
            this.level = level;
            this.value = value;
        }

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
