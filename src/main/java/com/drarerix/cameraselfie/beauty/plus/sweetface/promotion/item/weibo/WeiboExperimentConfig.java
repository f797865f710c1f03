package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.weibo;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.ExperimentConfig;

/**
 * Config of the experiment variant of the Weibo follow promotion.
 */
public class WeiboExperimentConfig extends ExperimentConfig {
    private static final int CODE = 1003;

    @Override
    public int getExperimentCode() {
        return CODE;
    }
}
