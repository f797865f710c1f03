package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

/**
 * Owner of the advert JSON type tokens (AdvertCollectionType, HomeAdvertResponseType).
 */
class AdvertGson {
}
