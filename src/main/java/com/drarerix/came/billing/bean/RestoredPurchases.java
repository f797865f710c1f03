package com.drarerix.came.billing.bean;

import java.util.List;

/**
 * The product ids the store gave back when the user restored purchases.
 */
public class RestoredPurchases {
    private final List<String> productIds;

    public RestoredPurchases(List<String> productIds) {
        this.productIds = productIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
