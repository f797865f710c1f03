package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import java.util.List;

/**
 * Hears how an AR material search goes. Calls may come from any thread.
 */
interface SearchResultCallback {
    void onLoading();

    void onError();

    void onEmpty();

    void onResultIds(List<Integer> ids);
}
