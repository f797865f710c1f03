/*
 * An ArCache of ArBusinessData whose text is kept under AdvertPrefs' backup accessors. Its content
 * is stored apart from ArBusinessCache's.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.data.ArBusinessData;

import common.config.prefs.AdvertPrefs;

public class ArBusinessCacheBackup extends ArCache<ArBusinessData> {

    public ArBusinessCacheBackup(Context context) {
        super(context);
    }

    @Override
    String readCache(Context context) {
        return AdvertPrefs.getArBusinessBackup(context);
    }

    @Override
    void writeCache(Context context, String content) {
        AdvertPrefs.setArBusinessBackup(context, content);
    }
}
