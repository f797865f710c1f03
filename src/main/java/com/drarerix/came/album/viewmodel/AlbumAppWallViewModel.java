package com.drarerix.came.album.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

/**
 * The album's entry to the ad network's app wall. The app has no ad network that offers an app
 * wall, so the entry stays hidden and opening it does nothing.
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
        appWallVisible.setValue(false);
    }

    public void openAppWall() {
    }
}
