package com.drarerix.came.beautymain.data;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.hwbusinesskit.core.AdSdk;
import com.meitu.library.application.BaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Features unlocked for one use by watching a reward video. Nothing is unlocked until it is
 * earned; the reward video comes from the ad SDK's reward slot.
 */
public final class UnlockManager {

    private static final UnlockManager INSTANCE = new UnlockManager();

    private final Set<String> unlockedKeys = new HashSet<>();

    private UnlockManager() {
    }

    public static UnlockManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the ad SDK to load a reward video, so that one can be offered later.
     */
    public void refresh() {
        AdSdk.load(rewardSlot());
    }

    public synchronized boolean isUnlocked(String key) {
        return unlockedKeys.contains(key);
    }

    public synchronized void setUnlocked(String key, boolean unlocked) {
        if (unlocked) {
            unlockedKeys.add(key);
        } else {
            unlockedKeys.remove(key);
        }
    }

    /**
     * Whether a reward video can be offered to unlock a feature: the ad SDK has one loaded.
     */
    public boolean isUnlockAvailable() {
        return AdSdk.getAd(rewardSlot()) != null;
    }

    /**
     * Whether a free trial use can be earned. Trials are earned with reward videos.
     */
    public boolean hasFreeTrial() {
        return isUnlockAvailable();
    }

    private static String rewardSlot() {
        return BaseApplication.getApplication().getString(R.string.ad_slot_mosaic_rewardedvideo_ad);
    }
}
