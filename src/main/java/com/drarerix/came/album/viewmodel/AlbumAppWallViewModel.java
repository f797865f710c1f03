/*
 * Tracks whether the ad SDK holds an app wall for the home app-wall slot and exposes that as
 * LiveData, so the album can show or hide its entry. init reads the slot and asks the SDK to load
 * it when it is empty; openAppWall shows the wall.
 */
package com.drarerix.came.album.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.hwbusinesskit.core.AdSdk;
import com.meitu.hwbusinesskit.core.bean.AdData;

/**
 * The album's entry to the ad SDK's app wall: it shows while the SDK has an app wall loaded, and
 * opening it shows that wall.
 */
public class AlbumAppWallViewModel extends AndroidViewModel implements LifecycleObserver {

    private final MutableLiveData<Boolean> appWallVisible = new MutableLiveData<>();

    public AlbumAppWallViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getAppWallVisible() {
        return appWallVisible;
    }

    public void init() {
        AdData wall = AdSdk.getAd(slot());
        if (wall == null) {
            AdSdk.load(slot());
        }
        // While a load has only just been requested, the entry stays hidden.
        appWallVisible.setValue(wall != null);
    }

    public void openAppWall() {
        AdData wall = AdSdk.getAd(slot());
        // If the wall is gone or the SDK fails to show it, the entry is hidden so it is not
        // offered again.
        if (wall == null || !AdSdk.show(getApplication(), wall)) {
            appWallVisible.setValue(false);
        }
    }

    private String slot() {
        return getApplication().getString(R.string.ad_slot_home_appwall);
    }
}
