/*
 * Background task that looks up the default Bluetooth adapter and checks whether it is enabled,
 * keeping a reference to its AppUsageTracker owner.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.bluetooth.BluetoothAdapter;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.task.NamedTask;

class BluetoothAdapterCheckTask extends NamedTask {
    final AppUsageTracker owner;

    BluetoothAdapterCheckTask(AppUsageTracker owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void execute() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth, hence the null check;
            // anything thrown, such as a missing-permission error, is caught below.
            BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mAdapter != null && mAdapter.isEnabled()) {
            }
        } catch (Throwable e) {
            Debug.c(e);
        }
    }
}
