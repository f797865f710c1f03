/*
 * Runs the settings screen's background work and reports to the attached view on the main thread.
 * Location work checks isOnline, reads DeviceInfo.getLocation on a new named thread and posts the
 * result through mainHandler. restorePurchases initialises the BillingManager singleton and turns
 * its query callback into a restored, empty or failed answer. Every posted block rechecks view,
 * which detachView clears, and onDestroy drops posts that are still queued.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.billing.PurchaseRecord;
import com.drarerix.came.util.DeviceInfo;
import com.meitu.countrylocation.LocationBean;

import java.util.List;

/**
 * Presenter of the settings screen. Location look-ups run off the main thread and report back on
 * it. A restore asks the store (BillingManager) for what was bought; a consume reports "nothing to
 * consume".
 */
class SettingPresenterImpl implements SettingContract.SettingPresenter {
    /**
     * Notice tag of a location that could not be found.
     */
    private static final int NOTICE_NO_LOCATION = 0;

    /**
     * The application context, so the presenter and its threads hold no reference to the screen's
     * Activity.
     */
    private final Context context;
    /**
     * Bound to the main looper, so background threads and billing callbacks touch the view only on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by detachView, which is why each posted block checks it again: the screen may be
     * gone when a result arrives.
     */
    private SettingContract.SettingView view;

    SettingPresenterImpl(Context context, SettingContract.SettingView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    /**
     * Shows the location the app currently uses.
     */
    @Override
    public void refreshLocation() {
        new Thread(() -> {
            LocationBean location = DeviceInfo.getLocation(context);
            // A null location is dropped with no notice here, unlike requestLocation.
            if (location != null) {
                mainHandler.post(() -> {
                    if (view != null) {
                        view.showLocation(location);
                    }
                });
            }
        }, "SettingLocation").start();
    }

    /**
     * Looks the location up again and shows it, or a notice when none is found.
     */
    @Override
    public void requestLocation() {
        // Checking first means no thread starts without a network, and the user gets the same
        // notice as for a location that was not found.
        if (!isOnline()) {
            if (view != null) {
                view.showNotice(NOTICE_NO_LOCATION);
            }
            return;
        }
        new Thread(() -> {
            LocationBean location = DeviceInfo.getLocation(context);
            mainHandler.post(() -> {
                if (view == null) {
                    return;
                }
                if (location != null) {
                    view.showLocation(location);
                } else {
                    view.showNotice(NOTICE_NO_LOCATION);
                }
            });
        }, "SettingLocation").start();
    }

    @Override
    public void restorePurchases() {
        if (view == null) {
            return;
        }
        // Offline, the store is never queried and the failure is reported at once.
        if (!isOnline()) {
            view.onRestoreFailed();
            return;
        }
        BillingManager billingManager = BillingManager.getInstance();
        billingManager.init(context);
        billingManager.queryPurchases(new BillingManager.QueryListener() {
            @Override
            public void onSuccess(List<String> items, List<String> subscriptions, PurchaseRecord record) {
                // Computed on the billing callback's thread; the view is read only inside the
                // posted block. Example: no items and one subscription give found true and
                // onPurchasesRestored.
                boolean found = !items.isEmpty() || !subscriptions.isEmpty();
                mainHandler.post(() -> {
                    if (view != null && found) {
                        view.onPurchasesRestored();
                    } else if (view != null) {
                        view.onRestoreEmpty();
                    }
                });
            }

            @Override
            public void onFailure(int responseCode) {
                mainHandler.post(() -> {
                    if (view != null) {
                        view.onRestoreFailed();
                    }
                });
            }
        });
    }

    @Override
    public void consumePurchases() {
        // No store call is made; an attached view always hears that there is nothing to consume.
        if (view != null) {
            view.onNothingToConsume();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onDestroy() {
        // Removes only posts already queued; a thread or billing callback that finishes later can
        // still post, and detachView keeps those away from the view.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
