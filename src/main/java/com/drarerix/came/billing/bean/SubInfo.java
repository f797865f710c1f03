package com.drarerix.came.billing.bean;

/**
 * A subscription as the server verified it with the store. The expiry is epoch milliseconds as
 * text.
 */
public class SubInfo {
    private int paymentState;
    private String expiryTimeMillis;

    public int getPaymentState() {
        return paymentState;
    }

    public String getExpiryTimeMillis() {
        return expiryTimeMillis;
    }
}
