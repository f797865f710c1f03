/*
 * Routes lifecycle events to ActivityHomeGroupB's handlers, one method for each of the six events,
 * with ON_START going to onRestart. When a MethodCallsLogger is given, a handler runs only if
 * approveCall accepts its name.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ActivityHomeGroupB_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Named activity, but it holds the ActivityHomeGroupB observer that receives the calls.
     */
    final ActivityHomeGroupB activity;

    ActivityHomeGroupB_LifecycleAdapter(ActivityHomeGroupB activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No handler is declared for ON_ANY, so calls made with onAny set return without doing
        // anything.
        if (onAny) return;
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                activity.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onRestart", 1)) {
                activity.onRestart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                activity.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                activity.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                activity.onStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                activity.onDestroy();
            }
            return;
        }
    }
}
