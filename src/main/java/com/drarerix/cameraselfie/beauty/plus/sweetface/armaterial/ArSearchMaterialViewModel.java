package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.elrovio.camera.ardata.ArSearchResponse;
import com.meitu.template.bean.ArMaterial;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVm;

import data.ar.material.local.ArMaterialRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The AR search panel's data. This build has no AR search service: a search finds the local
 * material whose number is the search text, and there are no hot search words.
 */
public class ArSearchMaterialViewModel extends BaseVm {
    private final MutableLiveData<Map<String, java.util.List<String>>> searchResults = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dataChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> materialsChanged = new MutableLiveData<>();
    private final MutableLiveData<Integer> itemChanged = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> playingMaterial = new MutableLiveData<>();
    private final MutableLiveData<ArSearchResponse.Data> hotSearch = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Integer>> searchStates = new MutableLiveData<>();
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
        final int space = (int) (2 * getApplication().getResources().getDisplayMetrics().density);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(space, space, space, space);
            }
        };
    }

    /**
     * There is no hot search service, so the panel is told there are no hot words.
     */
    void loadHotSearch() {
        hotSearch.postValue(null);
    }

    /**
     * Runs on the panel's worker thread.
     */
    void search(String keyword) {
        if (searchCallback != null) {
            searchCallback.onLoading();
        }
        ArMaterial material = TextUtils.isDigitsOnly(keyword) && !keyword.isEmpty() && keyword.length() < 10
                ? ArMaterialRepository.getInstance(getApplication()).getByNumber(Integer.parseInt(keyword)) : null;
        if (material == null) {
            states.put(keyword, ArSearchMaterialFragment.STATE_SUCCESS_EMPTY);
            searchStates.postValue(new HashMap<>(states));
            if (searchCallback != null) {
                searchCallback.onEmpty();
            }
            return;
        }
        results.put(keyword, Collections.singletonList(keyword));
        states.put(keyword, ArSearchMaterialFragment.STATE_SUCCESS);
        searchResults.postValue(new HashMap<>(results));
        searchStates.postValue(new HashMap<>(states));
        if (searchCallback != null) {
            searchCallback.onResultIds(Collections.singletonList(material.getNumber()));
        }
    }
}
