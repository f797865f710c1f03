/*
 * Describes one promotion: its dialog texts and resources, its experiment code, its preference
 * keys, and the checks that decide whether it may show. PromotionItem stores counters and flags
 * under these keys and skips any counter whose key is null or empty. minShowCount is the threshold
 * that PromotionItem compares its counters against.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion;

import android.content.Context;

public interface PromotionConfig {
    String scoreShowTag = "TAG_DSCORE_SHOW";
    String enterHomeTag = "TAG_ENTER_HOME_TAG";
    String saveTimeTag = "TAG_SAVE_TIME_TAG";
    String showScoreTag = "TAG_SHOW_SSCORE_TAG";
    int maxShowCount = 5;
    int minShowCount = 1;

    int getExperimentCode();

    String getContent(Context context);

    String getNegativeText();

    String getTitle(Context context);

    String getSaveTimeKey();

    String getSubtitle(Context context);

    String getPositiveText();

    boolean isDismissible(Context context);

    String getShowCountKey();

    boolean isReadyToShow(Context context);

    String getEnterCountKey();

    String getButtonText(Context context);

    String getLabel();

    boolean shouldShow(Context context);

    String getHint();

    String getScoreKey();

    int getIconRes();

    int getStyleRes();
}
