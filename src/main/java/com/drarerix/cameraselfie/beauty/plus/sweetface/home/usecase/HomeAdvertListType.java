/*
 * Gson TypeToken subclass whose getType() yields List<HomeAdvert>, letting HomeAdvertTask
 * deserialize the cached banner JSON array.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import com.google.gson.reflect.TypeToken;
import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.HomeAdvert;

import java.util.List;

/*package*/ class HomeAdvertListType extends TypeToken<List<HomeAdvert>> {
    final /*package*/ HomeAdvertTask outer;

    HomeAdvertListType(HomeAdvertTask outer) {
        this.outer = outer;
    }
}
