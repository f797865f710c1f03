/*
 * Lifecycle adapter that forwards ON_RESUME and ON_DESTROY to the view model's onResume and
 * onDestroy. The onAny pass and all other events do nothing. When a MethodCallsLogger is given, a
 * method runs only if approveCall allows it, which keeps one method from running twice for the
 * same event.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Generated lifecycle adapter for {@link StartupAdvertViewModel}
 */
public class StartupAdvertViewModel_LifecycleAdapter implements GeneratedAdapter {
    final StartupAdvertViewModel viewModel;

    /**
     * @param viewModel {@link StartupAdvertViewModel}
     */
    StartupAdvertViewModel_LifecycleAdapter(final StartupAdvertViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(final LifecycleOwner owner, final Lifecycle.Event event, final boolean onAny, final MethodCallsLogger logs) {
        final boolean hasLogger = logs != null;
        // Returns at once on the onAny pass, because neither view model method is bound to ON_ANY.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logs.approveCall("onResume", 1)) {
                this.viewModel.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logs.approveCall("onDestroy", 1)) {
                this.viewModel.onDestroy();
            }
            return;
        }
    }
}
