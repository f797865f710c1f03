/*
 * Dispatches lifecycle events to the filter-group view model. Only ON_CREATE leads to a call, to
 * initFilterGroups, and only when no logger is given or the logger approves it.
 */
package com.drarerix.came.billing.activity;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * 方法调用适配器
 *
 */
public class IapFilterGoupsViewModel_LifecycleAdapter implements GeneratedAdapter {

    final IapFilterGoupsViewModel viewModel;

    IapFilterGoupsViewModel_LifecycleAdapter(IapFilterGoupsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasMethodCall, MethodCallsLogger logger) {
        final boolean hasLoggedValues = logger != null;
        // When hasMethodCall is true, nothing is invoked.
        if (hasMethodCall) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger present, the call runs only if approveCall accepts this method name
            // with type 1.
            if (!hasLoggedValues || logger.approveCall("initFilterGroups", 1)) {
                viewModel.initFilterGroups();
            }
        }
    }
}
