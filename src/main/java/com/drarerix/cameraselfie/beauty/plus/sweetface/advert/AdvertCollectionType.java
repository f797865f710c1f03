/*
 * A Gson TypeToken for AdvertCollection that also holds the AdvertGson passed to its constructor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import com.google.gson.reflect.TypeToken;

class AdvertCollectionType extends TypeToken<AdvertCollection> {

    final AdvertGson gson;

    AdvertCollectionType(AdvertGson gson) {
        this.gson = gson;
    }
}
