/*
 * Inherits all AbstractPromotionConfig behaviour, setting only the experiment code from
 * ABTestDataEnum.AR_SEARCH_TEST and a null switch key for isDismissible.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.arsearch;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.AbstractPromotionConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;

public class ArSearchTestPromotionConfig extends AbstractPromotionConfig {
    @Override
    public int getExperimentCodeValue() {
        return ABTestDataEnum.AR_SEARCH_TEST.getCode();
    }

    @Override
    protected String getSwitchKey() {
        return null;
    }
}
