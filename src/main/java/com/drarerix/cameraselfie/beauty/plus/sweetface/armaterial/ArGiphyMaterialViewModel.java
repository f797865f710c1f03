/*
 * Runs paged GIPHY sticker searches and publishes, per keyword, the media found and a state code
 * through two LiveData maps. search checks the enable flag and the network, then calls the shared
 * GIPHY client. Both paths end in finish, which stores the result, posts copies of the maps,
 * clears the loading and pending flags and tells the listener. The client is static, so every
 * instance shares it, and it routes each request to the host DialogUtil gives.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.net.Uri;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.api.GPHApiClient;
import com.giphy.sdk.core.network.engine.DefaultNetworkSession;
import com.giphy.sdk.core.network.engine.NetworkSession;
import com.giphy.sdk.core.network.response.GenericResponse;
import com.giphy.sdk.core.threading.ApiTask;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The GIPHY part of the AR search: stickers found by the GIPHY client, whose requests go to the
 * app's server host, which answers the GIPHY search API without asking for a key.
 */
public class ArGiphyMaterialViewModel extends ViewModel {

    /**
     * Hears when a GIPHY search starts and ends.
     */
    interface GiphyModelListener {
        void onLoadingChanged(boolean loading);
    }

    /**
     * Observers get posted copies of results and states, so each value they hold is a snapshot,
     * not the live map.
     */
    private final MutableLiveData<Map<String, List<Media>>> giphyResults = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Integer>> searchStates = new MutableLiveData<>();
    private final Map<String, List<Media>> results = new HashMap<>();
    private final Map<String, Integer> states = new HashMap<>();
    private static final int PAGE_SIZE = 24;
    /**
     * The session wrapper ignores the serverUrl the SDK passes and puts in the app's server host,
     * which is looked up again on each request.
     */
    private static final GPHApiClient CLIENT = new GPHApiClient("", new NetworkSession() {
        private final NetworkSession session = new DefaultNetworkSession();

        @Override
        public <T extends GenericResponse> ApiTask<T> queryStringConnection(Uri serverUrl, String path, String method,
                Class<T> responseClass, Map<String, String> queryStrings, Map<String, String> headers) {
            return session.queryStringConnection(Uri.parse(DialogUtil.getServerHost(BaseApplication.getApplication())),
                    path, method, responseClass, queryStrings, headers);
        }
    });
    private GiphyModelListener listener;
    /**
     * While this is false, search returns without doing anything, so no flags or listener calls
     * change.
     */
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

    /**
     * Asks for the page (from 1) of stickers of the word; the answer and its state are kept under
     * the word.
     */
    void search(int page, String keyword) {
        if (!searchEnabled) {
            return;
        }
        // Loading is signalled before the network check, so even an offline search reports true
        // and then false through finish.
        loading = true;
        if (listener != null) {
            listener.onLoadingChanged(true);
        }
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getApplication())) {
            // With no network no request is made; the keyword is stored at once with an empty list
            // and STATE_NO_NETWORK.
            finish(keyword, new ArrayList<>(), ArSearchMaterialFragment.STATE_NO_NETWORK);
            return;
        }
        // The offset is (page - 1) * PAGE_SIZE; page 3 gives offset 48 and asks for stickers 48 to
        // 71.
        CLIENT.search(keyword, MediaType.sticker, PAGE_SIZE, (page - 1) * PAGE_SIZE, null, null, (response, e) -> {
            List<Media> media = response == null || response.getData() == null ? new ArrayList<>() : response.getData();
            // An error wins over the data: e set gives STATE_FAILED. Otherwise an empty or missing
            // list gives STATE_SUCCESS_EMPTY.
            finish(keyword, media, e != null ? ArSearchMaterialFragment.STATE_FAILED
                    : media.isEmpty() ? ArSearchMaterialFragment.STATE_SUCCESS_EMPTY : ArSearchMaterialFragment.STATE_SUCCESS);
        });
    }

    /**
     * A new result for the same keyword replaces the old one; postValue lets this run from any
     * thread.
     */
    private void finish(String keyword, List<Media> media, int state) {
        results.put(keyword, media);
        states.put(keyword, state);
        giphyResults.postValue(new HashMap<>(results));
        searchStates.postValue(new HashMap<>(states));
        loading = false;
        pendingSearch = false;
        if (listener != null) {
            listener.onLoadingChanged(false);
        }
    }
}
