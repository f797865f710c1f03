/*
 * Answers every method shown with null, false or 0, including an experiment code of 0, so it
 * provides no text, keys or resources and is never ready or due to show. It holds no state.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.feature;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.config.AlbumPreviewListener;

public class NullPromotionConfig extends AlbumPreviewListener {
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
        // None of these methods reads its context argument, so a null context is accepted.
        return false;
    }

    @Override
    public String getShowCountKey() {
        return null;
    }

    @Override
    public boolean isReadyToShow(Context context) {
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
        // Null keys leave callers with nothing to store counts or times under.
        return null;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getStyleRes() {
        return 0;
    }

    @Override
    public int getExperimentCodeValue() {
        // Public here though declared protected in AlbumPreviewListener; getExperimentCode returns
        // this 0.
        return 0;
    }
}
