/*
 * Subclasses supply getExperimentCodeValue, which getExperimentCode returns; the remaining
 * PromotionConfig methods are left to them.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionConfig;

public abstract class AlbumPreviewListener implements PromotionConfig {
    @Override
    public int getExperimentCode() {
        return getExperimentCodeValue();
    }


    protected abstract int getExperimentCodeValue();
}
