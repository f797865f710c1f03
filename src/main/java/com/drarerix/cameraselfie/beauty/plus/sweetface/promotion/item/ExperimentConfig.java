/*
 * Base for promotions whose texts and readiness come from server experiment data. bindData
 * attaches the data, the text getters read it, and shouldShow defers to isReadyToShow. Subclasses
 * only supply getExperimentCode, which every counter key appends after an underscore, so
 * promotions keep separate save-time, show-count, enter-count and score counters.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.model.ExperimentData;

/**
 * A promotion whose dialog texts come from the experiment data bound to it. Without bound data, or
 * with a show state other than 1, it never shows. Every counter key embeds the experiment code.
 */
public abstract class ExperimentConfig implements PromotionConfig {
    private ExperimentData data;

    /**
     * Until this is called, or after it is called with null, every text getter returns null and
     * the promotion is not ready.
     */
    public void bindData(ExperimentData data) {
        this.data = data;
    }

    @Override
    public String getContent(Context context) {
        return data != null ? data.getContent() : null;
    }

    @Override
    public String getNegativeText() {
        return data != null ? data.getNegativeText() : null;
    }

    @Override
    public String getTitle(Context context) {
        return data != null ? data.getTitle() : null;
    }

    @Override
    public String getSaveTimeKey() {
        // With code 1001, this key is the save-time tag followed by "_1001".
        return saveTimeTag + "_" + getExperimentCode();
    }

    @Override
    public String getSubtitle(Context context) {
        return data != null ? data.getSubtitle() : null;
    }

    @Override
    public String getPositiveText() {
        return data != null ? data.getPositiveText() : null;
    }

    @Override
    public boolean isDismissible(Context context) {
        // Always dismissible, whatever the data says.
        return true;
    }

    @Override
    public String getShowCountKey() {
        return showScoreTag + "_" + getExperimentCode();
    }

    @Override
    public boolean isReadyToShow(Context context) {
        return data != null && data.getShowState() == 1;
    }

    @Override
    public String getEnterCountKey() {
        return enterHomeTag + "_" + getExperimentCode();
    }

    @Override
    public String getButtonText(Context context) {
        return data != null ? data.getButtonText() : null;
    }

    @Override
    public String getLabel() {
        return data != null ? data.getLabel() : null;
    }

    /**
     * Readiness alone decides here, and no counter is checked.
     */
    @Override
    public boolean shouldShow(Context context) {
        return isReadyToShow(context);
    }

    @Override
    public String getHint() {
        return data != null ? data.getHint() : null;
    }

    @Override
    public String getScoreKey() {
        return scoreShowTag + "_" + getExperimentCode();
    }

    /**
     * 0 for both icon and style, since the experiment data carries neither.
     */
    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getStyleRes() {
        return 0;
    }
}
