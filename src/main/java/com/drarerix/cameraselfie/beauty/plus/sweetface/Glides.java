/*
 * Static pass-throughs to Glide: each getGlideRequests overload hands its argument to Glide.with,
 * so requests follow the lifecycle of that context, activity or fragment, and get returns the
 * Glide singleton.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry points to Glide for the app's image loading.
 */
public final class Glides {

    private Glides() {
    }

    public static RequestManager getGlideRequests(Context context) {
        return Glide.with(context);
    }

    public static RequestManager getGlideRequests(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager getGlideRequests(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }
}
