/*
 * Keeps a final ActivityHome passed at construction, and the class offers no way to read it back.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

public final class HomeActivityRef {
    private final ActivityHome activity;

    public HomeActivityRef(ActivityHome activityHome) {
        this.activity = activityHome;
    }
}
