/*
 * Routes lifecycle events to HomeViewModel's annotated methods: ON_CREATE to init, ON_RESUME to
 * onResume, ON_STOP to onStop and ON_DESTROY to onDestroy. Other events are ignored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class HomeViewModel_LifecycleAdapter implements GeneratedAdapter {
    final HomeViewModel viewModel;

    HomeViewModel_LifecycleAdapter(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean result, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // result is true on the pass for ON_ANY handlers; HomeViewModel has none, so that pass
        // does nothing.
        if (result) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // The logger's approveCall returns false for a method already run for this event, so
            // init is not called twice when several adapters serve the same object.
            if (!hasLogger || logger.approveCall("init", 1)) {
                viewModel.init();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                viewModel.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                viewModel.onStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                viewModel.onDestroy();
            }
            return;
        }
    }
}
