package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.AdvertService;

/**
 * The app's advert service. The app is built without an ad network, so there is never an advert
 * to show.
 */
public class AdvertServiceImpl extends AdvertService implements HomeAdvertProvider {

    @Override
    public void showAdvert(Context context, int i, String placement) {
        // no ad network: nothing to show
    }

    @Override
    public HomeAdvert getAdvert(int maxCount) {
        return null;
    }
}
