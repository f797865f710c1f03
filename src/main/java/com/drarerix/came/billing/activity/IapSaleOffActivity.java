/*
 * Shows purchasable filter groups and a button that buys the sales bundle. onCreate registers the
 * view model's observers before finding the views. The first non-empty list of group names creates
 * the BillingManager with a PurchaseListener and queries in-app prices. Price results are written
 * into the groups and reposted, and they set the button's label. A bought or restored bundle is
 * stored in BetaTipsPrefs and the groups are reloaded. The purchased flag in prefs decides the
 * button state on creation and on every new group list.
 */
package com.drarerix.came.billing.activity;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import app.common.prefs.BetaTipsPrefs;

import java.util.List;
import java.util.Map;

public class IapSaleOffActivity extends BaseActivity implements View.OnClickListener {
    private GoodsAdapter goodsAdapter;
    private RecyclerView goodsRecyclerView;
    private PressTextView purchaseButton;
    private ProgressBar loadingProgressBar;

    private IapFilterGoupsViewModel viewModel;

    private void observeViewModel() {
        Lifecycle lifecycle = getLifecycle();
        viewModel = ViewModelProviders.of(this).get(IapFilterGoupsViewModel.class);
        // Adding the view model as an observer is what triggers its ON_CREATE load of the filter
        // groups.
        lifecycle.addObserver(viewModel);

        // Runs for each posted list, including the repost after prices arrive. The purchased flag
        // is checked first, so a bundle bought meanwhile switches the button before the adapter
        // gets the list.
        viewModel.getFilterGroups().observe(this, list -> {
            if (BetaTipsPrefs.isSalesBundlePurchased(this)) {
                showPurchasedState();
            }
            goodsAdapter.setFilterGroups(list);
        });
        viewModel.getFilterGroupNames().observe(this, list -> {
            // Null or empty name lists query nothing and do not set up billing.
            if (list != null && list.size() > 0) {
                // The manager is created and initialised only once; later name lists reuse it.
                if (billingManager == null) {
                    billingManager = BillingManager.getInstance();
                    billingManager.init(new PurchaseListener());
                }
                // Results come back through PurchaseListener.onPricesQueried.
                billingManager.querySkuDetails(list, "inapp");
            }
        });

    }

    private void showPurchasedState() {
        purchaseButton.setText(getString(R.string.purchased));
        purchaseButton.setClickable(false);
        purchaseButton.setBackgroundResource(R.drawable.iap_purchased_ic);
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * Stays null until the first non-empty list of filter-group names arrives.
     */
    private BillingManager billingManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (billingManager != null) {
            // Once billing exists, every activity result is also passed to it.
            billingManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard reports as too fast are dropped.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.piv_back) {
            finish();
        } else if (id == R.id.ptv_purchase) {
            billingManager.launchPurchase(this, IapFilterGoupsViewModel.SALES_BUNDLE_PRODUCT_ID, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iap_saleoff);
        // Observers are registered before the views below are found. LiveData delivers values only
        // once the activity is started, so goodsAdapter and purchaseButton exist by then.
        observeViewModel();

        goodsRecyclerView = (RecyclerView) findViewById(R.id.rcv_iap_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRecyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        purchaseButton = (PressTextView) findViewById(R.id.ptv_purchase);
        purchaseButton.setOnClickListener(this);
        loadingProgressBar = (ProgressBar) findViewById(R.id.pb_price_loading);
        // A stored purchase shows the purchased button at once; otherwise the spinner stays
        // visible until a price result hides it.
        if (BetaTipsPrefs.isSalesBundlePurchased(this)) {
            showPurchasedState();
        } else {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.piv_back).setOnClickListener(this);
    }

    private class PurchaseListener implements BillingManager.BillingListener {
        @Override
        public void onSetupFailed() {
            // Each callback returns early while the activity is finishing, so no toast or view
            // update hits a closing screen.
            if (isFinishing()) {
                return;
            }
            ToastUtil.show(IapSaleOffActivity.this, R.string.google_play_setup_failure);
        }

        @Override
        public void onPricesQueried(int type, Map<String, String> map) {
            if (isFinishing()) {
                return;
            }
            // Type 1 applies the returned prices, type 0 shows a fixed label, and any other type
            // is ignored.
            switch (type) {
                case 1:
                    List<FilterGroup> filterGroups = viewModel.getFilterGroups().getValue();
                    if (filterGroups != null) {
                        // The map goes from product id to price text. Each group whose paid info
                        // equals a key takes that price; with {"x": "$1.99"}, every group with
                        // paid info "x" gets money "$1.99", and duplicates all receive it.
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            for (FilterGroup filterGroup : filterGroups) {
                                if (filterGroup.getPaidInfo() != null && filterGroup.getPaidInfo().equals(entry.getKey())) {
                                    filterGroup.setMoney(entry.getValue());
                                }
                            }
                        }
                        // Reposting the same list makes the groups observer rebind the adapter
                        // with the new prices.
                        viewModel.getFilterGroups().postValue(filterGroups);
                    }

                    // Only the entry keyed by the bundle id sets the label, for example "$4.99"
                    // formatted into filter_iap_purchase_for. It is skipped once purchased, so the
                    // purchased text stays.
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey()) && IapFilterGoupsViewModel.SALES_BUNDLE_PRODUCT_ID.equals(entry.getKey())) {
                            if (!BetaTipsPrefs.isSalesBundlePurchased(IapSaleOffActivity.this)) {
                                purchaseButton.setText(String.format(getString(R.string.filter_iap_purchase_for), entry.getValue()));
                            }
                        }
                    }
                    // The spinner hides after a type 1 result even if the bundle id was missing
                    // from the map.
                    loadingProgressBar.setVisibility(View.GONE);
                    break;
                case 0:
                    purchaseButton.setText(getString(R.string.remove_wrinkle_purchase));
                    loadingProgressBar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPurchaseFinished(int resultCode, int type) {
            if (isFinishing()) {
                return;
            }
            // Codes 1 and 2 both store the purchase and reload the groups, differing only in the
            // toast. Code 3 is silent, 0 and 6 only toast, and any other code is ignored.
            switch (resultCode) {
                case 1:
                    ToastUtil.show(IapSaleOffActivity.this, R.string.purchasing_success);
                    BetaTipsPrefs.setSalesBundlePurchased(IapSaleOffActivity.this, true);
                    // The stored flag comes first: when the groups are next posted, their observer
                    // reads it and switches the button to purchased.
                    viewModel.updateFilterGroups();
                    break;
                case 3:
                    break;
                case 0:
                    ToastUtil.show(IapSaleOffActivity.this, R.string.purchasing_failure);
                    break;
                case 2:
                    ToastUtil.show(IapSaleOffActivity.this, R.string.purchases_restored);
                    BetaTipsPrefs.setSalesBundlePurchased(IapSaleOffActivity.this, true);
                    viewModel.updateFilterGroups();
                    break;
                case 6:
                    com.meitu.template.widget.ToastUtil.show(R.string.web_net_error);
                    break;
            }
        }

        @Override
        public void onRestoreFinished(int resultCode) {
            if (isFinishing()) {
                return;
            }
            // Code 1 is silent, codes 0 and 4 show long toasts, code 6 shows the network error,
            // and any other code is ignored.
            switch (resultCode) {
                case 1:
                    break;
                case 0:
                    ToastUtil.showLong(IapSaleOffActivity.this, R.string.purchase_restore_failed);
                    break;
                case 6:
                    com.meitu.template.widget.ToastUtil.show(R.string.web_net_error);
                    break;
                case 4:
                    ToastUtil.showLong(IapSaleOffActivity.this, R.string.restore_purchases_null_tip);
                    break;
            }
        }

        /**
         * Results of restoring everything need no action on this screen.
         */
        @Override
        public void onRestoreAllFinished(int resultCode, List<String> productIds) {

        }
    }
}
