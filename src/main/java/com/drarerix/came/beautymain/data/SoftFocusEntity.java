package com.drarerix.came.beautymain.data;

/**
 * One soft focus effect: its id, names, the strength it starts with and its range, its preview
 * picture and, for the filter effects, the kernel, LUT and gamma it uses. Read from
 * defocus/beauty_defocus_effects.plist by EffectListLoader.
 */
public class SoftFocusEntity {
    public int mEffectId;
    public int mEffectIntensity;
    public int mMinIntensity;
    public int mMaxIntensity;
    /**
     * The preview picture, a path in the assets.
     */
    public String mPreviewRes;
    public float gamma;
    public String effectName;
    public String statisticsEffectName;
    public String kernelPath;
    public String lutPath;

    public String getEffectName() {
        return effectName;
    }

    public String getStatisticsEffectName() {
        return statisticsEffectName;
    }

    public String getKernelPath() {
        return kernelPath;
    }

    public String getLutPath() {
        return lutPath;
    }
}
