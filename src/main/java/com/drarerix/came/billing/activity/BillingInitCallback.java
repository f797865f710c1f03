/*
 * Each callback writes into the shared SubscribeViewModel and posts to its LiveData, which is how
 * billing results reach the page. Prices are read by the product ids the view model holds. For a
 * subscriber, the discount rule of the type it bought under decides which full prices are shown. A
 * successful purchase or restore saves the product and token to BillingPrefs before the page is
 * switched to the subscribed state.
 */
package com.drarerix.came.billing.activity;

import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.billing.PurchaseRecord;
import com.drarerix.came.billing.SubUserType;
import com.drarerix.came.billing.bean.SubPriceInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import common.data.prefs.BillingPrefs;

import java.util.List;
import java.util.Map;

/**
 * Billing results for the subscription page: readiness, the prices of the plans the page asked
 * for, and the outcome of a purchase or a restore.
 */
class BillingInitCallback implements BillingManager.BillingListener {

    /**
     * Looked up in the returned price map; if these ids were not part of the query, the full
     * prices stay null.
     */
    private static final String MONTHLY_FULL_PRICE_ID =
            "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1month.fullprice";
    private static final String YEARLY_FULL_PRICE_ID =
            "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.1year.fullprice";

    final SubscribeViewModel viewModel;

    BillingInitCallback(SubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSetupFailed() {
        // Only marks billing as unavailable; nothing is posted to the page here.
        viewModel.billingReady = false;
    }

    /**
     * Discounted types were also asked for the full-price products, which give the struck-through
     * prices. The online discount is sold at its discounted price, so its full price is worked back
     * from the configured ratio.
     */
    @Override
    public void onPricesQueried(int resultCode, Map<String, String> prices) {
        // A failed query leaves the earlier price info in place.
        if (resultCode != 1) {
            return;
        }
        // A subscriber is priced as the type it had before subscribing, but the posted info still
        // carries the current userType.
        SubUserType type = viewModel.userType == SubUserType.USER_TYPE_SUBSCRIBER
                ? viewModel.userType.getUserTypeBeforeSubscribed() : viewModel.userType;
        String monthlyPrice = prices.get(viewModel.monthlyProductId);
        String yearlyPrice = prices.get(viewModel.yearlyProductId);
        String monthlyFullPrice = null;
        String yearlyFullPrice = null;
        String monthlyOff = null;
        String yearlyOff = null;
        if (type == SubUserType.USER_TYPE_ONLINE_DISCOUNT) {
            // The ratio must be strictly between 0 and 1. A ratio of 0, 1 or more leaves that plan
            // with no full price and no percentage.
            if (viewModel.monthlyDiscount > 0 && viewModel.monthlyDiscount < 1) {
                monthlyFullPrice = viewModel.formatPerUnitPrice(monthlyPrice, viewModel.monthlyDiscount);
                monthlyOff = percentOff(viewModel.monthlyDiscount);
            }
            if (viewModel.yearlyDiscount > 0 && viewModel.yearlyDiscount < 1) {
                yearlyFullPrice = viewModel.formatPerUnitPrice(yearlyPrice, viewModel.yearlyDiscount);
                yearlyOff = percentOff(viewModel.yearlyDiscount);
            }
        } else if (type != SubUserType.USER_TYPE_NORMAL) {
            monthlyFullPrice = prices.get(MONTHLY_FULL_PRICE_ID);
            yearlyFullPrice = prices.get(YEARLY_FULL_PRICE_ID);
        }
        SubPriceInfo priceInfo = new SubPriceInfo(viewModel.userType, monthlyPrice, yearlyPrice,
                monthlyFullPrice, yearlyFullPrice, monthlyOff, yearlyOff);
        viewModel.priceInfo = priceInfo;
        // postValue lets this run off the main thread, and priceInfo keeps the same value for
        // direct reads.
        viewModel.priceLiveData.postValue(priceInfo);
    }

    @Override
    public void onPurchaseFinished(int resultCode, int type) {
        PurchaseRecord record = viewModel.billingManager.getPurchaseRecord();
        // The record comes from the billing manager. Without one, a success is handled like a
        // failure.
        if (resultCode == 1 && record != null) {
            saveAndApply(record);
            viewModel.trackPurchaseRevenue();
        } else if (resultCode != 3) {
            viewModel.toastLiveData.postValue(viewModel.getApplication().getString(R.string.sub_failed_to_purchase));
        }
    }

    /**
     * Nothing to restore asks the page for step 0, the restore-failed dialog.
     */
    @Override
    public void onRestoreFinished(int resultCode) {
        PurchaseRecord record = viewModel.billingManager.getPurchaseRecord();
        // A result other than 1, or no record kept, counts as nothing restored.
        if (resultCode != 1 || record == null) {
            viewModel.purchaseStepLiveData.postValue(0);
        } else {
            saveAndApply(record);
        }
    }

    @Override
    public void onRestoreAllFinished(int resultCode, List<String> productIds) {
    }

    private void saveAndApply(PurchaseRecord record) {
        BillingPrefs.setSubscribedProductId(record.getProductId());
        BillingPrefs.setPurchaseToken(record.getPurchaseToken());
        viewModel.applySubscribedState(true);
    }

    /**
     * A price ratio of 0.75 gives "25%".
     */
    private static String percentOff(float ratio) {
        // Rounds to a whole percent: a ratio of 0.667 gives 33.3, which is rounded to 33%.
        return Math.round((1 - ratio) * 100) + "%";
    }
}
