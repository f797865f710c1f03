package com.drarerix.came.materialmanager;

/**
 * Hears about the materials of one kind (T): a material's download state, a material changed,
 * and the online list fetched (1 new data, 2 nothing new or the fetch failed).
 */
public interface MaterialListener<T> extends MaterialCallback {
    void onMaterialStateChanged(T material, int id, String packUrl);

    void onMaterialUpdated(T material, int state);

    void onOnlineDataLoaded(int result);
}
