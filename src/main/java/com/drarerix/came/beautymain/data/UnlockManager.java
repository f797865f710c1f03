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
}
