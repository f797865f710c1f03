/*
 * Supplies experiment code 1001 to ExperimentConfig, so this promotion's counter keys end in
 * "_1001".
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.review;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.ExperimentConfig;

/**
 * Config of the rate-us (review) promotion.
 */
public class ReviewConfig extends ExperimentConfig {
    private static final int CODE = 1001;

    @Override
    public int getExperimentCode() {
        return CODE;
    }
}
