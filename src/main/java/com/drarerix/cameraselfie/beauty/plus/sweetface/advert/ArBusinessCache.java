/*
 * An ArCache of ArBusinessData whose text is kept in AdvertPrefs through getArBusinessData and
 * setArBusinessData. That is the same storage that ArBusinessManager's readCache and writeCache
 * use. Converting between text and data is left to ArCache.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.data.ArBusinessData;

import common.config.prefs.AdvertPrefs;

public class ArBusinessCache extends ArCache<ArBusinessData> {

    public ArBusinessCache(Context context) {
        super(context);
    }

    @Override
    String readCache(Context context) {
        return AdvertPrefs.getArBusinessData(context);
    }

    @Override
    void writeCache(Context context, String content) {
      AdvertPrefs.setArBusinessData(context,content);
    }
}
