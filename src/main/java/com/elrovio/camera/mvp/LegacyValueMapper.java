package com.elrovio.camera.mvp;

/**
 * Maps a camera mode value stored by versions before 6870 onto the current scale. Those versions
 * kept a level from 0 to 5; the current value is a percentage, so each level is worth 20.
 */
public class LegacyValueMapper {

    private static final int MAX_LEGACY_LEVEL = 5;
    private static final int PERCENT_PER_LEVEL = 20;

    public static int map(int legacyLevel) {
        int level = Math.max(0, Math.min(MAX_LEGACY_LEVEL, legacyLevel));
        return level * PERCENT_PER_LEVEL;
    }
}
