package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

/**
 * Gives the home screen's banner advert.
 */
public interface HomeAdvertProvider {

    /**
     * An advert to show among at most maxCount, or null when there is none.
     */
    HomeAdvert getAdvert(int maxCount);
}
