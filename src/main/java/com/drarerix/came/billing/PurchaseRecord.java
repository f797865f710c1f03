package com.drarerix.came.billing;

/**
 * One purchase owned in the store: its product and the token the server verifies.
 */
public class PurchaseRecord {
    private String productId;
    private String purchaseToken;

    public PurchaseRecord(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
