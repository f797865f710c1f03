/*
 * Implements PromotionConfig by sending its final getters through overridable resolve hooks or
 * through a PromotionInfo stored by setData. Data-backed text returns null until non-null data is
 * set, and isReadyToShow and shouldShow both need data whose show state is 1. Storage keys append
 * getExperimentCode, which forwards to the subclass's getExperimentCodeValue, to fixed prefixes,
 * so each experiment code gets its own set of keys. Subclasses must supply the experiment code and
 * the switch key read by isDismissible.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.model.PromotionInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.settings.PromotionSwitch;

/**
 * 推广抽象的基础方法
 */
public abstract class AbstractPromotionConfig implements PromotionConfig {

    /**
     * Replaced by each setData call, null included; every reader checks it for null first.
     */
    private PromotionInfo data;

    @Override
    public final String getContent(Context context) {
        return resolveContent(context);
    }

    public abstract int getExperimentCodeValue();

    @Override
    public final String getTitle(Context context) {
        return resolveTitle(context);
    }

    @Override
    public final String getSaveTimeKey() {
        // For experiment code 1 this yields "TAG_DSCORE_SHOW_1"; the other key methods differ only
        // in prefix.
        return "TAG_DSCORE_SHOW_" + getExperimentCode();
    }

    @Override
    public final boolean isDismissible(Context context) {
        // The result depends only on PromotionSwitch for the subclass's switch key, not on the
        // stored data.
        return PromotionSwitch.isOn(context, getSwitchKey());
    }

    @Override
    public final String getShowCountKey() {
        return "TAG_SAVE_TIME_TAG_" + getExperimentCode();
    }

    @Override
    public final String getEnterCountKey() {
        return "TAG_ENTER_HOME_TAG_" + getExperimentCode();
    }

    @Override
    public final String getLabel() {
        return data != null? data.getLabel() : null;
    }

    @Override
    public String getHint() {
        return data != null ? data.getHint() : null;
    }

    @Override
    public final String getScoreKey() {
        return "TAG_SHOW_SSCORE_TAG_" + getExperimentCode();
    }

    @Override
    public final int getIconRes() {
        return resolveIconRes();
    }

    @Override
    public final int getStyleRes() {
        return resolveStyleRes();
    }

    @Override
    public final int getExperimentCode() {
        // Final, so subclasses change the code only by overriding getExperimentCodeValue.
        return getExperimentCodeValue();
    }

    @Override
    public String getNegativeText() {
        return data == null? null : data.getNegativeText();
    }

    @Override
    public final String getSubtitle(Context context) {
        return resolveSubtitle(context);
    }

    @Override
    public String getPositiveText() {
        return data != null? data.getPositiveText() : null;
    }

    @Override
    public boolean isReadyToShow(Context context) {
        return data != null && data.getShowState() == 1;
    }

    protected abstract String getSwitchKey();

    @Override
    public final String getButtonText(Context context) {
        return resolveButtonText(context);
    }

    protected String resolveButtonText(Context context) {
        return data != null ? data.getButtonText() : null;
    }

    protected String resolveTitle(Context context) {
        // A null context yields an empty string instead of a resource lookup.
        return context == null ? "" : context.getString(R.string.new_score_content);
    }

    protected String resolveContent(Context context) {
        return data != null ? data.getContent() : null;
    }

    public void setData(PromotionInfo data) {
        this.data = data;
    }

    @Override
    public boolean shouldShow(Context context) {
        return data != null && data.getShowState() == 1;
    }

    protected String resolveSubtitle(Context context) {
        return data != null ? data.getSubtitle() : null;
    }

    protected int resolveIconRes() {
        // Returns 0, an invalid Android resource id, unless a subclass overrides it.
        return 0;
    }

    protected int resolveStyleRes() {
        return 0;
    }

}
