package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Searches for the typed text once typing pauses for 800 ms; an empty text brings back the hot
 * words.
 */
class SearchTextWatcher implements TextWatcher {
    private static final int SEARCH_DELAY = 800;

    final ArSearchMaterialFragment fragment;

    SearchTextWatcher(ArSearchMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // searchText is read by the search on the worker thread, so it is refilled, not replaced.
        fragment.searchText.setLength(0);
        fragment.searchText.append(text);
        if (fragment.workerHandler == null) {
            return;
        }
        fragment.workerHandler.removeCallbacks(fragment.searchRunnable);
        if (text.isEmpty()) {
            fragment.viewModel.loadHotSearch();
            return;
        }
        fragment.loadStage = 1;
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);
        fragment.workerHandler.postDelayed(fragment.searchRunnable, SEARCH_DELAY);
    }
}
