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
    private PurchaseRecord purchaseRecord;
    private final Map<String, String> skuTypes = new HashMap<>();
    private String launchedType = BillingClient.SkuType.SUBS;

    /**
     * Owned products: discountItems are the one-off items bought, purchases the subscriptions
     * held, and record the subscription held, or null.
     */
    public interface QueryListener {
        void onSuccess(List<String> discountItems, List<String> purchases, PurchaseRecord record);

        void onFailure(int responseCode);
    }

    /**
     * Result codes: 1 done, 0 failed; a purchase also 2 already owned, 3 cancelled; a restore
     * also 4 nothing to restore; 6 the store could not be reached.
     */
    public interface BillingListener {
        void onSetupFailed();

        /**
         * Price text by product id, for the products the store has on sale.
         */
        void onPricesQueried(int resultCode, Map<String, String> prices);

        /**
         * type is the product type bought: 0 one-off item, 1 subscription.
         */
        void onPurchaseFinished(int resultCode, int type);

        void onRestoreFinished(int resultCode);

        /**
         * The product ids of every item and subscription owned.
         */
        void onRestoreAllFinished(int resultCode, List<String> productIds);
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
                if (responseCode != BillingClient.BillingResponse.OK && listener != null) {
                    listener.onSetupFailed();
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
        init(BaseApplication.getApplication());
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
        for (String skuId : skuIds) {
            skuTypes.put(skuId, skuType);
        }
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
                        listener.onPricesQueried(responseCode == BillingClient.BillingResponse.OK ? 1 : 0, prices);
                    }
                }));
    }

    /**
     * Starts the store's purchase screen for a product, of the type its price was asked with (a
     * subscription if it was never asked). prorationMode says how a plan already held is replaced.
     */
    public void launchPurchase(final Activity activity, final String productId, final int prorationMode) {
        whenConnected(() -> {
            String type = skuTypes.containsKey(productId) ? skuTypes.get(productId) : BillingClient.SkuType.SUBS;
            launchedType = type;
            int responseCode = client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setSku(productId)
                    .setType(type)
                    .setReplaceSkusProrationMode(prorationMode)
                    .build());
            if (responseCode != BillingClient.BillingResponse.OK && listener != null) {
                listener.onPurchaseFinished(resultOf(responseCode), typeOf(type));
            }
        });
    }

    public void restorePurchases(Context context) {
        init(context);
        whenConnected(() -> {
            Purchase.PurchasesResult subs = client.queryPurchases(BillingClient.SkuType.SUBS);
            if (listener == null) {
                return;
            }
            if (subs.getResponseCode() != BillingClient.BillingResponse.OK) {
                listener.onRestoreFinished(resultOf(subs.getResponseCode()));
                return;
            }
            listener.onRestoreFinished(latestRecord(subs.getPurchasesList()) == null ? 4 : 1);
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            latestRecord(purchases);
        }
        if (listener != null) {
            listener.onPurchaseFinished(resultOf(responseCode), typeOf(launchedType));
        }
    }

    /**
     * The billing client reports purchases through onPurchasesUpdated, so an activity result
     * carries nothing for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Token of the purchase last found or bought, or null.
     */
    public String getPurchaseToken() {
        return purchaseRecord == null ? null : purchaseRecord.getPurchaseToken();
    }

    /**
     * The purchase last found or bought, or null.
     */
    public PurchaseRecord getPurchaseRecord() {
        return purchaseRecord;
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
        purchaseRecord = new PurchaseRecord(purchase.getSku(), purchase.getPurchaseToken());
        return purchaseRecord;
    }

    private static int resultOf(int responseCode) {
        switch (responseCode) {
            case BillingClient.BillingResponse.OK:
                return 1;
            case BillingClient.BillingResponse.USER_CANCELED:
                return 3;
            case BillingClient.BillingResponse.SERVICE_UNAVAILABLE:
                return 6;
            default:
                return 0;
        }
    }

    private static int typeOf(String skuType) {
        return BillingClient.SkuType.SUBS.equals(skuType) ? 1 : 0;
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
