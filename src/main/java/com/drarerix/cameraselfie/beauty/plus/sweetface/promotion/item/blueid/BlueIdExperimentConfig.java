package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.blueid;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.ExperimentConfig;

/**
 * Config of the experiment variant of the Blue ID promotion.
 */
public class BlueIdExperimentConfig extends ExperimentConfig {
    private static final int CODE = 1005;

    @Override
    public int getExperimentCode() {
        return CODE;
    }
}
