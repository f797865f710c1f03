/*
 * Holds an ActivityHome, and onChanged ignores the value passed in and only reads the held
 * activity into a local.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.arch.lifecycle.Observer;

public final class ActivityHomeObserver implements Observer {
    private final ActivityHome activity;

    public ActivityHomeObserver(ActivityHome activityHome) {
        this.activity = activityHome;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityHome activity = this.activity;
    }
}
