package com.drarerix.came.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.meitu.library.application.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one connection to the Google Play billing client. Requests made before the
 * connection is up wait for it. Results of price queries, purchases and restores go to the
 * listener given to init(BillingListener).
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static BillingManager instance;

    private BillingClient client;
    private boolean connected;
    private final List<Runnable> pending = new ArrayList<>();
    private BillingListener listener;
    private String purchaseToken;

    /**
     * Owned products: discountItems are the one-off items bought, purchases the subscriptions
     * held, and record the subscription held, or null.
     */
    public interface QueryListener {
        void onSuccess(List<String> discountItems, List<String> purchases, PurchaseRecord record);

        void onFailure(int responseCode);
    }

    public interface BillingListener {
        void onSetupFinished(boolean ready);

        /**
         * Price text by product id, for the products the store has on sale.
         */
        void onPricesLoaded(Map<String, String> prices);

        /**
         * record is null unless responseCode is OK and something was bought.
         */
        void onPurchaseFinished(int responseCode, PurchaseRecord record);

        /**
         * record is null when no subscription is held.
         */
        void onRestoreFinished(PurchaseRecord record);
    }

    private BillingManager() {
    }

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (client != null) {
            return;
        }
        client = BillingClient.newBuilder(context.getApplicationContext()).setListener(this).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                connected = true;
                if (listener != null) {
                    listener.onSetupFinished(responseCode == BillingClient.BillingResponse.OK);
                }
                List<Runnable> waiting = new ArrayList<>(pending);
                pending.clear();
                for (Runnable request : waiting) {
                    request.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }
        });
    }

    public void init(BillingListener billingListener) {
        listener = billingListener;
        if (client != null && connected) {
            listener.onSetupFinished(true);
        } else {
            init(BaseApplication.getApplication());
        }
    }

    public void queryPurchases(final QueryListener queryListener) {
        whenConnected(() -> {
            Purchase.PurchasesResult subs = client.queryPurchases(BillingClient.SkuType.SUBS);
            if (subs.getResponseCode() != BillingClient.BillingResponse.OK) {
                queryListener.onFailure(subs.getResponseCode());
                return;
            }
            Purchase.PurchasesResult items = client.queryPurchases(BillingClient.SkuType.INAPP);
            PurchaseRecord record = latestRecord(subs.getPurchasesList());
            queryListener.onSuccess(skusOf(items.getPurchasesList()), skusOf(subs.getPurchasesList()), record);
        });
    }

    public void querySkuDetails(final List<String> skuIds, final String skuType) {
        whenConnected(() -> client.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuIds).setType(skuType).build(),
                (responseCode, skuDetailsList) -> {
                    Map<String, String> prices = new HashMap<>();
                    if (skuDetailsList != null) {
                        for (SkuDetails details : skuDetailsList) {
                            prices.put(details.getSku(), details.getPrice());
                        }
                    }
                    if (listener != null) {
                        listener.onPricesLoaded(prices);
                    }
                }));
    }

    /**
     * Starts the store's purchase screen for a subscription. prorationMode says how a plan already
     * held is replaced.
     */
    public void launchPurchase(final Activity activity, final String productId, final int prorationMode) {
        whenConnected(() -> {
            int responseCode = client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setSku(productId)
                    .setType(BillingClient.SkuType.SUBS)
                    .setReplaceSkusProrationMode(prorationMode)
                    .build());
            if (responseCode != BillingClient.BillingResponse.OK && listener != null) {
                listener.onPurchaseFinished(responseCode, null);
            }
        });
    }

    public void restorePurchases(Context context) {
        init(context);
        whenConnected(() -> {
            PurchaseRecord record = latestRecord(client.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList());
            if (listener != null) {
                listener.onRestoreFinished(record);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        PurchaseRecord record = responseCode == BillingClient.BillingResponse.OK ? latestRecord(purchases) : null;
        if (listener != null) {
            listener.onPurchaseFinished(responseCode, record);
        }
    }

    /**
     * The billing client reports purchases through onPurchasesUpdated, so an activity result
     * carries nothing for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Token of the subscription last found or bought, or null.
     */
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void release() {
        if (client != null) {
            client.endConnection();
        }
        client = null;
        connected = false;
        listener = null;
        pending.clear();
    }

    private void whenConnected(Runnable request) {
        if (client != null && connected) {
            request.run();
        } else {
            pending.add(request);
        }
    }

    private PurchaseRecord latestRecord(List<Purchase> purchases) {
        if (purchases == null || purchases.isEmpty()) {
            return null;
        }
        Purchase purchase = purchases.get(purchases.size() - 1);
        purchaseToken = purchase.getPurchaseToken();
        return new PurchaseRecord(purchase.getSku(), purchase.getPurchaseToken());
    }

    private static List<String> skusOf(List<Purchase> purchases) {
        List<String> skus = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                skus.add(purchase.getSku());
            }
        }
        return skus;
    }
}
