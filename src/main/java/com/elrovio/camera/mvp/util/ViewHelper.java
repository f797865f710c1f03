package com.elrovio.camera.mvp.util;

import android.databinding.ViewStubProxy;
import android.view.View;

/**
 * View helpers.
 */
public class ViewHelper {

    /**
     * Inflates the stub on the first call and returns its view; later calls return the same view.
     */
    public static View inflate(ViewStubProxy proxy) {
        if (proxy.isInflated()) {
            return proxy.getRoot();
        }
        return proxy.getViewStub().inflate();
    }
}
