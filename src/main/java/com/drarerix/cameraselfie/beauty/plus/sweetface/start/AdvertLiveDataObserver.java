/*
 * LiveData observer bound to one ActivityStartUpAdvert given at construction; onChanged receives
 * each new value and does nothing with it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import android.arch.lifecycle.Observer;

public final class AdvertLiveDataObserver implements Observer {

    private final ActivityStartUpAdvert advert;

    public AdvertLiveDataObserver(ActivityStartUpAdvert advert) {
        this.advert = advert;
    }

    @Override
    public final void onChanged(Object value) {
    }
}
