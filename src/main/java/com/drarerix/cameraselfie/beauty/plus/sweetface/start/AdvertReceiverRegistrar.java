/*
 * Task that registers the activity's FinishReceiver with the local broadcast manager for one
 * action string. It stores both the manager and a newly created receiver in the activity's fields,
 * so each run replaces the receiver held there and both stay reachable from the activity.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.drarerix.came.util.task.NamedTask;

class AdvertReceiverRegistrar extends NamedTask {
    final ActivityStartUpAdvert advert;

    AdvertReceiverRegistrar(ActivityStartUpAdvert advert, String name) {
        super(name);
        this.advert = advert;
    }

    @Override
    public void execute() {
        advert.localBroadcastManager = LocalBroadcastManager.getInstance(advert);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarerix.cameraselfie.beauty.plus.sweetface.AnotherBroadcastReceiver");
        advert.finishReceiver = advert.new FinishReceiver();
        advert.localBroadcastManager.registerReceiver(advert.finishReceiver, filter);
    }
}
