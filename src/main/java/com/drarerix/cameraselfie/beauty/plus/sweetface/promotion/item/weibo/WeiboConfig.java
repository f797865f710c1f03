/*
 * Supplies experiment code 1002 to ExperimentConfig, so this promotion's counter keys end in
 * "_1002".
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.weibo;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.ExperimentConfig;

/**
 * Config of the Weibo follow promotion.
 */
public class WeiboConfig extends ExperimentConfig {
    private static final int CODE = 1002;

    @Override
    public int getExperimentCode() {
        return CODE;
    }
}
