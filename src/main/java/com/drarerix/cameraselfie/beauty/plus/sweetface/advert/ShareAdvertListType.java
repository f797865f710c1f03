/*
 * A Gson TypeToken for ArrayList of ShareAdvert, for reading a bare JSON array of share adverts;
 * it adds no state.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ShareAdvertListType extends TypeToken<ArrayList<ShareAdvert>> {
}
