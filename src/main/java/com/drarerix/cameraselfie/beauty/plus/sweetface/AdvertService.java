/*
 * Lazily creates one AdvertServiceImpl and hands it out as the abstract AdvertService, so callers
 * show adverts through showAdvert on that shared instance.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.AdvertServiceImpl;

public abstract class AdvertService {
    private static AdvertServiceImpl instance;

    public abstract void showAdvert(Context context, int i, String placement);

    public static AdvertService getInstance() {
        if (instance == null) {
            instance = new AdvertServiceImpl();
        }
        return instance;
    }
}
