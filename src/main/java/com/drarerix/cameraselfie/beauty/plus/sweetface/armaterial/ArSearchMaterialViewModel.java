/*
 * Loads hot search words and keyword searches from the AR search server through SearchTask, whose
 * URL is the server host plus a path. loadHotSearch posts the hot-search data, or null on failure.
 * search reports to a SearchResultCallback and ends in finish, which records a state per keyword
 * and keeps material ids only on success. finish then posts copies of both maps and hands the ids
 * to the callback as numbers. dataChanged, materialsChanged, itemChanged and playingMaterial are
 * only exposed through getters here.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrovio.camera.ardata.ArRequestTask;
import com.elrovio.camera.ardata.ArSearchResponse;
import com.meitu.grace.http.HttpRequest;
import com.meitu.library.util.net.NetworkUtil;
import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The AR search panel's data: the hot search words and the materials found for a word, as the AR
 * search server (the app's server host) answers them.
 */
public class ArSearchMaterialViewModel extends BaseVm {
    private final MutableLiveData<Map<String, java.util.List<String>>> searchResults = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dataChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> materialsChanged = new MutableLiveData<>();
    private final MutableLiveData<Integer> itemChanged = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> playingMaterial = new MutableLiveData<>();
    private final MutableLiveData<ArSearchResponse.Data> hotSearch = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Integer>> searchStates = new MutableLiveData<>();
    /**
     * results holds ids only for keywords whose last good search succeeded, while states holds an
     * entry for every keyword searched.
     */
    private final Map<String, java.util.List<String>> results = new HashMap<>();
    private final Map<String, Integer> states = new HashMap<>();
    private SearchResultCallback searchCallback;

    public ArSearchMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    MutableLiveData<Map<String, java.util.List<String>>> getSearchResults() {
        return searchResults;
    }

    MutableLiveData<Boolean> getDataChanged() {
        return dataChanged;
    }

    MutableLiveData<Boolean> getMaterialsChanged() {
        return materialsChanged;
    }

    MutableLiveData<Integer> getItemChanged() {
        return itemChanged;
    }

    MutableLiveData<ArMaterial> getPlayingMaterial() {
        return playingMaterial;
    }

    MutableLiveData<ArSearchResponse.Data> getHotSearch() {
        return hotSearch;
    }

    MutableLiveData<Map<String, Integer>> getSearchStates() {
        return searchStates;
    }

    void setSearchCallback(SearchResultCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    /**
     * Even spacing around the result cells.
     */
    RecyclerView.ItemDecoration getItemDecoration() {
        // 2dp is converted to pixels; at density 3.0 that is 6px on each side, so neighbouring
        // cells sit 12px apart.
        final int space = (int) (2 * getApplication().getResources().getDisplayMetrics().density);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(space, space, space, space);
            }
        };
    }

    /**
     * Asks the server for the hot words and their materials in the background; null is posted
     * when it can't answer.
     */
    void loadHotSearch() {
        // SearchTask appends this path to the server host.
        new SearchTask("/ar/search/hot") {
            @Override
            protected void onResponse(Context context, @NonNull ArSearchResponse response) {
                hotSearch.postValue(response.getData());
            }

            @Override
            protected void onFailure(HttpRequest request, Exception e) {
                // The base handling runs first, then null tells observers the load ended without
                // data.
                super.onFailure(request, e);
                hotSearch.postValue(null);
            }
        }.execute();
    }

    /**
     * Runs on the panel's worker thread: asks the server for the materials of the word, keeps the
     * answer and its state under the word and tells the callback.
     */
    void search(String keyword) {
        // onLoading comes before the network check, so an offline search still sees onLoading and
        // then onError.
        if (searchCallback != null) {
            searchCallback.onLoading();
        }
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            finish(keyword, ArSearchMaterialFragment.STATE_NO_NETWORK, null);
            return;
        }
        // Uri.encode escapes the keyword, so spaces or '&' can't break the query; "cat ears"
        // becomes "cat%20ears".
        new SearchTask("/ar/search?keyword=" + Uri.encode(keyword)) {
            @Override
            protected void onResponse(Context context, @NonNull ArSearchResponse response) {
                // A missing data or searchResult part counts as no ids, which then gives
                // STATE_SUCCESS_EMPTY, as an empty list does.
                List<String> ids = response.getData() == null || response.getData().getSearchResult() == null
                        ? null : response.getData().getSearchResult().getMaterialIds();
                finish(keyword, ids == null || ids.isEmpty() ? ArSearchMaterialFragment.STATE_SUCCESS_EMPTY
                        : ArSearchMaterialFragment.STATE_SUCCESS, ids);
            }

            @Override
            protected void onFailure(HttpRequest request, Exception e) {
                super.onFailure(request, e);
                finish(keyword, ArSearchMaterialFragment.STATE_FAILED, null);
            }
        }.request();
    }

    private void finish(String keyword, int state, List<String> ids) {
        states.put(keyword, state);
        // Ids are stored and posted only on success, so an earlier good result for the word stays
        // in results after a later failure.
        if (state == ArSearchMaterialFragment.STATE_SUCCESS) {
            results.put(keyword, ids);
            searchResults.postValue(new HashMap<>(results));
        }
        searchStates.postValue(new HashMap<>(states));
        if (searchCallback == null) {
            return;
        }
        // An empty answer calls onEmpty; a failure or no network calls onError.
        if (state != ArSearchMaterialFragment.STATE_SUCCESS) {
            if (state == ArSearchMaterialFragment.STATE_SUCCESS_EMPTY) {
                searchCallback.onEmpty();
            } else {
                searchCallback.onError();
            }
            return;
        }
        // Each id is parsed as a material number and non-numeric ids are skipped; ["12", "abc",
        // "7"] gives [12, 7], and the callback may get an empty list.
        List<Integer> numbers = new ArrayList<>();
        for (String id : ids) {
            try {
                numbers.add(Integer.valueOf(id));
            } catch (NumberFormatException e) {
                // Not a material number.
            }
        }
        searchCallback.onResultIds(numbers);
    }

    /**
     * A request to the AR search server; path is relative to the server host.
     */
    private abstract class SearchTask extends ArRequestTask<ArSearchResponse> {
        /**
         * The path may carry a query string, as the keyword search does.
         */
        private final String path;

        SearchTask(String path) {
            super(getApplication());
            this.path = path;
        }

        @Override
        protected String getRequestUrl(Context context) {
            // No separator is added between host and path, so each path starts with "/".
            return DialogUtil.getServerHost(context) + path;
        }

        @NonNull
        @Override
        protected String getTaskName() {
            return "ArSearch";
        }
    }
}
