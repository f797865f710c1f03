/*
 * Shows an ad in a view looked up by its resource id name, or hides that view. Both public methods
 * follow one path: placeAd tries to attach the SDK's ready ad, and when it cannot, hideContainer
 * sets the container to GONE so no empty space remains.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.other;

import android.app.Activity;
import android.view.View;

import com.meitu.hwbusinesskit.core.AdHelper;
import com.meitu.hwbusinesskit.core.AdSdk;
import com.meitu.hwbusinesskit.core.bean.AdData;

/**
 * Places the ad SDK's ad of the named unit into its container, found by the container's id name.
 * While the SDK has no ad for the unit, the unit is loaded and the container is hidden.
 */
public final class MainClass {

    private MainClass() {
    }

    public static void showNativeWithNameView(String adUnit, Activity activity, String containerName) {
        if (!placeAd(adUnit, activity, containerName)) {
            hideContainer(activity, containerName);
        }
    }

    public static void showBannerWithNameView(String adUnit, Activity activity, String containerName) {
        if (!placeAd(adUnit, activity, containerName)) {
            hideContainer(activity, containerName);
        }
    }

    private static boolean placeAd(String adUnit, Activity activity, String containerName) {
        AdData ad = AdSdk.getAd(adUnit);
        // With no ad ready, a load is requested so that a later call can find one. This call still
        // hides the container.
        if (ad == null || activity == null) {
            AdSdk.load(adUnit);
            return false;
        }
        View container = findContainer(activity, containerName);
        if (container == null) {
            return false;
        }
        AdHelper.getAdHelper(activity).addNativeAdView(ad, container);
        return true;
    }

    private static void hideContainer(Activity activity, String containerName) {
        if (activity == null) {
            return;
        }
        View container = findContainer(activity, containerName);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    private static View findContainer(Activity activity, String containerName) {
        // getIdentifier returns 0 for an unknown name, so a misspelt container name yields null,
        // and the ad is then neither placed nor hidden.
        int id = activity.getResources().getIdentifier(containerName, "id", activity.getPackageName());
        return id != 0 ? activity.findViewById(id) : null;
    }
}
