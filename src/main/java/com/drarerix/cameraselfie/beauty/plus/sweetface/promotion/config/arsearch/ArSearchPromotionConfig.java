/*
 * Reports an experiment code taken from ABTestDataEnum.AR_SEARCH_REF and otherwise answers every
 * method shown with null, false or 0. It keeps no PromotionInfo, so nothing it returns depends on
 * data.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.arsearch;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.AlbumPreviewListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;

public class ArSearchPromotionConfig extends AlbumPreviewListener {
    @Override
    protected int getExperimentCodeValue() {
        // The only non-empty answer; AlbumPreviewListener.getExperimentCode forwards here.
        return ABTestDataEnum.AR_SEARCH_REF.getCode();
    }

    @Override
    public String getContent(Context context) {
        return null;
    }

    @Override
    public String getNegativeText() {
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public String getSaveTimeKey() {
        // All four key methods return null, so a caller that stores counts or times gets no key
        // from this config.
        return null;
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public String getPositiveText() {
        return null;
    }

    @Override
    public boolean isDismissible(Context context) {
        return false;
    }

    @Override
    public String getShowCountKey() {
        return null;
    }

    @Override
    public boolean isReadyToShow(Context context) {
        // Both readiness checks return false without reading the context, so this config is never
        // reported as ready or due to show.
        return false;
    }

    @Override
    public String getEnterCountKey() {
        return null;
    }

    @Override
    public String getButtonText(Context context) {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public boolean shouldShow(Context context) {
        return false;
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public String getScoreKey() {
        return null;
    }

    @Override
    public int getIconRes() {
        // Icon and style are 0, an invalid Android resource id.
        return 0;
    }

    @Override
    public int getStyleRes() {
        return 0;
    }
}
