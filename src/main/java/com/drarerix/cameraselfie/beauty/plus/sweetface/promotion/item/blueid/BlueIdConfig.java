/*
 * Supplies experiment code 1004 to ExperimentConfig, so this promotion's counter keys end in
 * "_1004".
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.blueid;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.ExperimentConfig;

/**
 * Config of the Blue ID promotion.
 */
public class BlueIdConfig extends ExperimentConfig {
    private static final int CODE = 1004;

    @Override
    public int getExperimentCode() {
        return CODE;
    }
}
