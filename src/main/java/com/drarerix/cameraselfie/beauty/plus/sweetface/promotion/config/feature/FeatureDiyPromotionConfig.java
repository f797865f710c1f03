/*
 * Builds every text, icon and style from resources and a fixed hint file name, using PromotionInfo
 * only for the label, positive and negative text and the inherited show-state checks. Experiment
 * code 1 gives keys such as "TAG_SAVE_TIME_TAG_1".
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.feature;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.AbstractPromotionConfig;

public class FeatureDiyPromotionConfig extends AbstractPromotionConfig {
    @Override
    protected String resolveSubtitle(Context context) {
        // Context is dereferenced without a check, so every resolve override here needs a non-null
        // context.
        return context.getString(R.string.new_feature_content);
    }

    @Override
    protected String resolveButtonText(Context context) {
        return context.getString(R.string.new_feature_title);
    }

    @Override
    protected String resolveTitle(Context context) {
        return context.getString(R.string.new_score_content);
    }

    @Override
    protected String resolveContent(Context context) {
        return context.getString(R.string.new_score_title);
    }

    @Override
    protected int resolveIconRes() {
        return R.drawable.first_frame_diy_feature;
    }

    @Override
    protected int resolveStyleRes() {
        return R.drawable.score_diy_icon;
    }

    @Override
    public String getHint() {
        // Returns the file name even when no data is set.
        return "new_feature_diy.mp4";
    }

    @Override
    public int getExperimentCodeValue() {
        return 1;
    }

    @Override
    protected String getSwitchKey() {
        return "KEY_ARDIY_SWITCH";
    }
}
