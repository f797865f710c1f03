/*
 * Holds the store prices of one user type's monthly and yearly plans as display strings, set once
 * in the constructor and only read afterwards. The two empty checks let a caller tell whether both
 * plans have a price, or both have a full price, before showing them.
 */
package com.drarerix.came.billing.bean;

import android.text.TextUtils;

import com.drarerix.came.billing.SubUserType;

/**
 * Prices the store gave for the monthly and yearly plans of one user type, with the full prices
 * and discount labels shown beside them when there is a discount.
 */
public class SubPriceInfo {
    private final SubUserType userType;
    private final String monthlyPrice;
    private final String yearlyPrice;
    private final String monthlyFullPrice;
    private final String yearlyFullPrice;
    private final String monthlyDiscount;
    private final String yearlyDiscount;

    public SubPriceInfo(SubUserType userType, String monthlyPrice, String yearlyPrice, String monthlyFullPrice,
                        String yearlyFullPrice, String monthlyDiscount, String yearlyDiscount) {
        this.userType = userType;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
        this.monthlyFullPrice = monthlyFullPrice;
        this.yearlyFullPrice = yearlyFullPrice;
        this.monthlyDiscount = monthlyDiscount;
        this.yearlyDiscount = yearlyDiscount;
    }

    /**
     * True when either plan lacks a price. TextUtils.isEmpty counts null as empty, so a null
     * monthly price with a yearly price of "9.99" still gives true.
     */
    public boolean isPriceEmpty() {
        return TextUtils.isEmpty(monthlyPrice) || TextUtils.isEmpty(yearlyPrice);
    }

    /**
     * The same either-or test on the full prices, so one missing full price is enough for true.
     */
    public boolean isFullPriceEmpty() {
        return TextUtils.isEmpty(monthlyFullPrice) || TextUtils.isEmpty(yearlyFullPrice);
    }

    public SubUserType getUserType() {
        return userType;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getYearlyPrice() {
        return yearlyPrice;
    }

    public String getMonthlyFullPrice() {
        return monthlyFullPrice;
    }

    public String getYearlyFullPrice() {
        return yearlyFullPrice;
    }

    public String getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public String getYearlyDiscount() {
        return yearlyDiscount;
    }
}
