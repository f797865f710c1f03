package com.drarerix.cameraselfie.beauty.plus.sweetface.other;

import android.app.Activity;
import android.view.View;

/**
 * Places the named ad units into their containers, found by the containers' id names. No ad
 * network is present in this app, so there is never an ad to show and the container is hidden.
 */
public final class MainClass {

    private MainClass() {
    }

    public static void showNativeWithNameView(String adUnit, Activity activity, String containerName) {
        hideContainer(activity, containerName);
    }

    public static void showBannerWithNameView(String adUnit, Activity activity, String containerName) {
        hideContainer(activity, containerName);
    }

    private static void hideContainer(Activity activity, String containerName) {
        if (activity == null) {
            return;
        }
        int id = activity.getResources().getIdentifier(containerName, "id", activity.getPackageName());
        View container = id != 0 ? activity.findViewById(id) : null;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
