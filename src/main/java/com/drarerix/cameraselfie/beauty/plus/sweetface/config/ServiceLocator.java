/*
 * Process-wide registry that maps string keys to AdEventTracker instances, so separate components
 * share one tracker per key.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {

    public static ServiceLocator instance;

    private ConcurrentHashMap<String,AdEventTracker> trackers = new ConcurrentHashMap<>();

    public static ServiceLocator getInstance(){
        // Created lazily on first call. The synchronized re-check stops two threads that both saw
        // null from creating two registries.
        if(instance == null){
            synchronized (ServiceLocator.class){
                if(instance == null){
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    public void remove(String KEY_TRACKER){
        trackers.remove(KEY_TRACKER);
    }

    public void register(String KEY_TRACKER,AdEventTracker tracker){
        // Registering under an existing key replaces the old tracker; ConcurrentHashMap rejects
        // null keys and values.
        trackers.put(KEY_TRACKER,tracker);
    }

    public AdEventTracker get(String KEY_TRACKER){
        // Returns null for an unknown key.
        return trackers.get(KEY_TRACKER);
    }
}
