/*
 * Takes title and content from string resources instead of PromotionInfo, returns null subtitle
 * and button text, and uses a drawable as style with icon 0. isReadyToShow follows the switch read
 * by isDismissible, while shouldShow returns false whatever data is set.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.aibeauty;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.AbstractPromotionConfig;

public class AiBeautyPromotionConfig extends AbstractPromotionConfig {
    @Override
    public boolean isReadyToShow(Context context) {
        return isDismissible(context);
    }

    @Override
    protected String resolveTitle(Context context) {
        // Unlike the base version, context is not checked, so it must be non-null here and in
        // resolveContent.
        return context.getString(R.string.new_score_content);
    }

    @Override
    protected String resolveContent(Context context) {
        return context.getString(R.string.selfie_ai_beauty);
    }

    @Override
    public boolean shouldShow(Context context) {
        return false;
    }

    @Override
    protected String resolveSubtitle(Context context) {
        return null;
    }

    @Override
    protected String resolveButtonText(Context context) {
        return null;
    }

    @Override
    protected int resolveIconRes() {
        return 0;
    }

    @Override
    protected int resolveStyleRes() {
        return R.drawable.ai_beauty_icon;
    }

    @Override
    public int getExperimentCodeValue() {
        return 2935;
    }

    @Override
    protected String getSwitchKey() {
        return "KEY_AI_BEAUTY_SWITCH";
    }
}
