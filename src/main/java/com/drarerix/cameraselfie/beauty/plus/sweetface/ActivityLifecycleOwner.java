/*
 * Gives a BaseActivity its own Lifecycle by exposing a LifecycleRegistry built with this owner, so
 * observers added through getLifecycle() follow whatever states are pushed into that registry.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.support.annotation.NonNull;

class ActivityLifecycleOwner implements LifecycleOwner {
    /**
     * Not final, so code in this package can drive or swap the registry, and getLifecycle returns
     * whichever instance is current.
     */
    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    final BaseActivity activity;

    ActivityLifecycleOwner(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
