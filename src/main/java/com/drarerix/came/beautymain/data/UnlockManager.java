package com.drarerix.came.beautymain.data;

import java.util.HashSet;
import java.util.Set;

/**
 * Features unlocked for one use, e.g. by watching a reward video. Nothing is unlocked until it is
 * earned, and refresh drops what was earned before.
 */
public final class UnlockManager {

    private static final UnlockManager INSTANCE = new UnlockManager();

    private final Set<String> unlockedKeys = new HashSet<>();

    private UnlockManager() {
    }

    public static UnlockManager getInstance() {
        return INSTANCE;
    }

    public synchronized void refresh() {
        unlockedKeys.clear();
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
     * Whether a reward video can be offered to unlock a feature. No ad network delivers reward
     * videos here, so it never can.
     */
    public boolean isUnlockAvailable() {
        return false;
    }

    /**
     * Whether a free trial use was earned. Trials are earned with reward videos, which are not
     * offered here.
     */
    public boolean hasFreeTrial() {
        return isUnlockAvailable();
    }
}
