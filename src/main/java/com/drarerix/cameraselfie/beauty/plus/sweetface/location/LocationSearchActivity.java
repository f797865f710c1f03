/*
 * Screen that lists place names near a longitude and latitude passed in the intent, and returns
 * the name the user taps. onCreate binds the layout and wires the listeners. It then obtains
 * LocationSearchViewModel and observes its three LiveData streams before starting the fetch, so
 * results posted from the background task reach showWaypoints and the loading flag drives a
 * progress dialog. Text input goes through SearchTextWatcher. A tap on a row sets RESULT_OK with
 * the chosen name under EXTRA_SELECT_WAYPOINT_NAME and closes the screen.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.location;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.came.widget.recyclerview.BaseRecyclerAdapter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivityLocationSearchBinding;

import java.util.List;

public class LocationSearchActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_SELECT_WAYPOINT_NAME = "SELECT_WAYPOINT_NAME";
    /**
     * Input coordinate extras; a missing one reads as 0.
     */
    public static final String EXTRA_LATITUDE = "LATITUDE";
    public static final String EXTRA_LONGITUDE = "LONGITUDE";

    private ActivityLocationSearchBinding binding;
    LocationSearchViewModel viewModel;
    private Dialog loadingDialog;
    private InputMethodManager inputMethodManager;
    private BaseRecyclerAdapter adapter;

    private void loadIntentExtras() {
        Intent intent = getIntent();
        double longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0);
        double latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0);
        // fetchNearby takes longitude before latitude, which is the same order used in the request
        // URL.
        viewModel.fetchNearby(longitude, latitude);
    }

    private void observeViewModel() {
        Lifecycle lifecycle = getLifecycle();
        // ViewModelProviders hands back the same view model instance for this activity across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(LocationSearchViewModel.class);
        lifecycle.addObserver(viewModel);
        // Both the initial nearby list and the filtered list render through showWaypoints, so the
        // most recent post from either stream decides what is shown.
        viewModel.getNearbyNamesLiveData().observe(this, b -> showWaypoints(b));
        viewModel.getLoadingLiveData().observe(this, b -> onLoadingChanged(b));
        viewModel.getFilteredLiveData().observe(this, b -> showWaypoints(b));
    }

    private void bindListeners() {
        binding.cancelText.setOnClickListener(this);
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed: it hides the keyboard and returns true. Other
            // actions return false so default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && viewModel != null) {
                // The InputMethodManager is fetched lazily on the first search action and then
                // reused.
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
                return true;
            }
            return false;
        });
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void showWaypoints(List<String> nearbyNames) {
        // A null or empty list shows the empty tip and hides the list.
        if (nearbyNames != null && !nearbyNames.isEmpty()) {
            binding.emptyTipsText.setVisibility(View.GONE);
            binding.nearbyList.setVisibility(View.VISIBLE);
            // The adapter, layout manager and click listener are set up once, on the first
            // non-empty data. Later updates only replace the data.
            if (adapter == null) {
                adapter = new BaseRecyclerAdapter(this);
                binding.nearbyList.setAdapter(adapter);
                binding.nearbyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                adapter.setOnItemClickListener(((position, data) -> {
                    // data is the tapped row's String, which is handed back to the caller as the
                    // result.
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECT_WAYPOINT_NAME, data));
                    finish();
                    return false;
                }), String.class);
            }
            // NearbyViewHolder is the row class used for every name.
            adapter.setData(nearbyNames, NearbyViewHolder.class, false);
        } else {
            binding.emptyTipsText.setVisibility(View.VISIBLE);
            binding.nearbyList.setVisibility(View.GONE);
        }
    }

    private void onLoadingChanged(boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Does nothing when no dialog has been built yet or when it is already hidden.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // The dialog is built once, is not cancelable by back or outside touch, and is reused.
        if (loadingDialog == null) {
            loadingDialog = new CommonProgressDialog.ProgressDialogBuilder(this).setCancelable(false).setCanceledOnTouchOutside(false).build();
        }
        // Shows the dialog only if it is not already visible and isResumed2() returns true.
        if (!loadingDialog.isShowing() && isResumed2()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_search);
        bindListeners();
        // observeViewModel must run before loadIntentExtras, because loadIntentExtras calls
        // fetchNearby on the view model created there. In the reverse order, viewModel would still
        // be null.
        observeViewModel();
        loadIntentExtras();
    }
}
