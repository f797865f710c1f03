package com.drarerix.came.beautymain.utils;

import android.app.Activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.hwbusinesskit.core.AdSdk;
import com.meitu.hwbusinesskit.core.bean.AdData;

/**
 * The full screen ad after saving, from the ad SDK's save slot.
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
     * Shows the save slot's ad when the SDK has one loaded, and tells the listener; true when it
     * shows. The slot is loaded again for the next save.
     */
    public boolean showAd(Activity activity) {
        String slot = activity.getString(R.string.ad_slot_selfiesave);
        AdData ad = AdSdk.getAd(slot);
        boolean shown = ad != null && AdSdk.show(activity, ad);
        AdSdk.load(slot);
        if (shown && listener != null) {
            listener.onAdStateChanged(true);
        }
        return shown;
    }

    public void release() {
        listener = null;
    }
}
