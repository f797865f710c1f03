/*
 * Turns the GIPHY model's loading signal into showing the fragment's progress bar, posting the
 * change to the fragment's main handler so the view is touched on that handler's thread.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.view.View;

/**
 * Shows the search progress while a GIPHY search runs.
 */
class GiphySearchCallback implements ArGiphyMaterialViewModel.GiphyModelListener {
    final ArSearchMaterialFragment fragment;

    GiphySearchCallback(ArSearchMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        fragment.getMainHandler().post(() -> {
            // Only true shows the bar; false does nothing here.
            if (fragment.loadingProgressBar != null && loading) {
                fragment.loadingProgressBar.setVisibility(View.VISIBLE);
            }
        });
    }
}
