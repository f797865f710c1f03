package com.drarerix.came.beautymain.utils;

import android.app.Activity;

/**
 * The full screen ad after saving. No ad network delivers ads here, so no ad shows and the
 * listener is never told one did.
 */
public final class AdManager {

    /**
     * Hears whether an ad is showing.
     */
    public interface OnAdStateListener {
        void onAdStateChanged(boolean isAdShowing);
    }

    private static final AdManager INSTANCE = new AdManager();

    private OnAdStateListener listener;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setOnAdStateListener(OnAdStateListener listener) {
        this.listener = listener;
    }

    /**
     * Shows an ad when one is loaded; true when it shows. None is ever loaded here.
     */
    public boolean showAd(Activity activity) {
        return false;
    }

    public void release() {
        listener = null;
    }
}
