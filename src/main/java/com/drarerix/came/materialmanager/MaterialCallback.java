package com.drarerix.came.materialmanager;

/**
 * Hears how a restore of bought materials went. Codes: 16 the store could not be set up, 23
 * restored, 24 nothing to restore, 25 the restore failed.
 */
public interface MaterialCallback {
    void onRefreshRequested();

    void onPurchaseResult(int code, String result);
}
