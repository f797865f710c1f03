/*
 * Common ViewModel base that holds the Application and is marked as a lifecycle observer, so the
 * base activities and fragments can register it with their lifecycle.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.NonNull;

public abstract class BaseVm extends AndroidViewModel implements LifecycleObserver {
    public BaseVm(@NonNull Application application) {
        super(application);
    }
}
