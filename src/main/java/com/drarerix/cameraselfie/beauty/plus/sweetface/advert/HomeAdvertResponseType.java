/*
 * A Gson TypeToken for HomeAdvertResponse that also holds the AdvertGson passed to its
 * constructor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import com.google.gson.reflect.TypeToken;

class HomeAdvertResponseType extends TypeToken<HomeAdvertResponse> {

    final AdvertGson gson;

    HomeAdvertResponseType(AdvertGson gson) {
        this.gson = gson;
    }
}
