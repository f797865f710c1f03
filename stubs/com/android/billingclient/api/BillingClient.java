// Stand-in for the outside Google Play Billing library (not served here): it connects at once and
// answers "unpaid": no purchases, the products of its catalogue (catalogue.txt beside it) on sale,
// and every purchase flow is refused.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
    }

    private boolean ready;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * No purchase is ever owned here.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(ready ? BillingResponse.OK : BillingResponse.SERVICE_UNAVAILABLE,
                new ArrayList<>());
    }

    /**
     * The details of the asked products that the catalogue lists under the asked type; an id it
     * doesn't list gets nothing.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(BillingResponse.SERVICE_UNAVAILABLE, new ArrayList<>());
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String[] product : catalogue()) {
            if (params.getSkusList().contains(product[0]) && product[1].equals(params.getType())) {
                found.add(new SkuDetails(product[0], product[2]));
            }
        }
        listener.onSkuDetailsResponse(BillingResponse.OK, found);
    }

    /**
     * Nothing can be paid for here: every purchase is refused as an unavailable item.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResponse.ITEM_UNAVAILABLE;
    }

    /**
     * The catalogue's products, each {id, type, price text, currency, micros, trial}.
     */
    private static List<String[]> catalogue() {
        List<String[]> products = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                BillingClient.class.getResourceAsStream("catalogue.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    products.add(line.trim().split("\\s+"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.txt", e);
        }
        return products;
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
