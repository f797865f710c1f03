/*
 * Keeps all AbstractPromotionConfig behaviour, adding only an experiment code from
 * ABTestDataEnum.MOSAIC_NEW_TEST and a null switch key passed to PromotionSwitch.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.mosaic;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.AbstractPromotionConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;

public class MosaicTestPromotionConfig extends AbstractPromotionConfig {
    @Override
    public int getExperimentCodeValue() {
        return ABTestDataEnum.MOSAIC_NEW_TEST.getCode();
    }

    @Override
    protected String getSwitchKey() {
        return null;
    }
}
