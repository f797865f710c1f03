package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.giphy.sdk.core.models.Media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The GIPHY part of the AR search. This build holds no GIPHY API key, so a search reaches no
 * GIPHY service: it ends at once as failed, with no media.
 */
public class ArGiphyMaterialViewModel extends ViewModel {

    /**
     * Hears when a GIPHY search starts and ends.
     */
    interface GiphyModelListener {
        void onLoadingChanged(boolean loading);
    }

    private final MutableLiveData<Map<String, List<Media>>> giphyResults = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Integer>> searchStates = new MutableLiveData<>();
    private final Map<String, List<Media>> results = new HashMap<>();
    private final Map<String, Integer> states = new HashMap<>();
    private GiphyModelListener listener;
    private boolean searchEnabled;
    private boolean pendingSearch;
    private boolean loading;

    void setListener(GiphyModelListener listener) {
        this.listener = listener;
    }

    void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    /**
     * Set while the panel opens with a search to run.
     */
    void setPendingSearch(boolean pendingSearch) {
        this.pendingSearch = pendingSearch;
    }

    boolean isLoading() {
        return loading;
    }

    MutableLiveData<Map<String, List<Media>>> getGiphyResults() {
        return giphyResults;
    }

    MutableLiveData<Map<String, Integer>> getSearchStates() {
        return searchStates;
    }

    void search(int page, String keyword) {
        if (!searchEnabled) {
            return;
        }
        loading = true;
        if (listener != null) {
            listener.onLoadingChanged(true);
        }
        results.put(keyword, new ArrayList<>());
        states.put(keyword, ArSearchMaterialFragment.STATE_FAILED);
        giphyResults.postValue(new HashMap<>(results));
        searchStates.postValue(new HashMap<>(states));
        loading = false;
        pendingSearch = false;
        if (listener != null) {
            listener.onLoadingChanged(false);
        }
    }
}
