/*
 * Shows a searchable list of countries and lets the user pick one as the saved location. onCreate
 * reads the saved location, wires up the list, side bar, search box and back button, and creates
 * the handler. It then starts a background task that fills allCountries and filteredCountries from
 * an asset and messages the handler, which refreshes the adapter on the main thread. The listener
 * classes beside it use the package-private fields directly: the search watcher rebuilds
 * filteredCountries, the side bar scrolls countryList, and a row click replaces currentLocation
 * and rebinds the rows.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meitu.countrylocation.LocationBean;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.CountryItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.SearchEditText;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.SectionDecoration;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.WaveSideBarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChooseCountryActivity extends BaseActivity {
    private WaveSideBarView sideBar;
    private SearchEditText searchEditText;
    RecyclerView countryList;

    /**
     * Full list from the asset. It is only appended to once the load finishes.
     */
    List<CountryItem> allCountries = new ArrayList<>();
    /**
     * Rows the adapter shows, which the side bar searches. The search watcher rebuilds it from
     * allCountries on every edit.
     */
    List<CountryItem> filteredCountries = new ArrayList<>();
    /**
     * The selected country, which each row is compared against while binding to decide whether it
     * shows the check mark; null until a saved location is read or a row is clicked.
     */
    LocationBean currentLocation = null;
    /**
     * Created in onCreate before the load starts, because the load task posts its completion
     * message through this field.
     */
    ActivityHandler handler;
    CountryAdapter adapter;

    /**
     * The adapter must exist before it is set on the list; the row filter is registered with the
     * section decoration under key 1.
     */
    private void initViews() {
        adapter = new CountryAdapter();
        countryList = (RecyclerView) findViewById(R.id.main_recycler);
        countryList.setLayoutManager(new LinearLayoutManager(this));
        SectionDecoration sectionDecoration = new SectionDecoration();
        sectionDecoration.setFilter(1, new CountryItemFilter(this));
        countryList.addItemDecoration(sectionDecoration);
        countryList.setAdapter(adapter);

        sideBar = (WaveSideBarView) findViewById(R.id.main_side_bar);
        sideBar.setOnSelectIndexItemListener(new SideBarListener(this));

        searchEditText = (SearchEditText) findViewById(R.id.main_search);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        findViewById(R.id.ibtn_back).setOnClickListener(new BackClickListener(this));
    }

    private void loadCountries() {
        TaskExecutor.execute(new LoadCountryTask(this, "LoadCountryList"));
    }

    /**
     * The order matters: the location is read before the first bind, and the handler exists before
     * loadCountries starts the task that uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_country);
        currentLocation = DeviceInfo.getLocation(this);
        initViews();
        handler = new ActivityHandler(this);
        loadCountries();
    }

    /**
     * Called only from ActivityHandler after loading; when the filtered list is null or empty it
     * skips the rebind.
     */
    private void refreshList() {
        if (!(filteredCountries == null || filteredCountries.isEmpty())) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Binds rows straight from filteredCountries, so any change to that list must be followed by a
     * notify call.
     */
    class CountryAdapter extends RecyclerView.Adapter {
        private CountryAdapter() {
        }

        public int getItemCount() {
            return filteredCountries.size();
        }

        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CountryItem countryItem = (CountryItem) filteredCountries.get(position);
            CountryViewHolder holder = (CountryViewHolder) viewHolder;
            // A row shows its index header only when it starts a new group: with indexes A, A, B,
            // rows 0 and 2 show the header and row 1 hides it.
            if (position == 0 || !((CountryItem) filteredCountries.get(position - 1)).getIndex().equals(countryItem.getIndex())) {
                holder.indexView.setVisibility(View.VISIBLE);
                holder.indexView.setText(countryItem.getIndex());
            } else {
                holder.indexView.setVisibility(View.GONE);
            }
            // The check mark appears only on rows whose country equals the selected location's
            // country.
            if (currentLocation == null || !currentLocation.getCountry().equals(countryItem.getLocation().getCountry())) {
                holder.selectedView.setVisibility(View.GONE);
            } else {
                holder.selectedView.setVisibility(View.VISIBLE);
            }
            holder.nameView.setText(countryItem.getName());
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_list, null));
        }

        class CountryViewHolder extends RecyclerView.ViewHolder {
            TextView indexView;
            TextView nameView;
            ImageView selectedView;

            public CountryViewHolder(View itemView) {
                super(itemView);
                indexView = (TextView) itemView.findViewById(R.id.tv_index);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                selectedView = (ImageView) itemView.findViewById(R.id.iv_select);
                itemView.setOnClickListener(new CountryItemClickListener(this, CountryAdapter.this, ChooseCountryActivity.this));
            }
        }
    }


    /**
     * Static with a weak reference so that a pending message does not hold the activity; it is
     * built on the main thread in onCreate, so its messages are handled there.
     */
    static final class ActivityHandler extends Handler {
        private WeakReference<ChooseCountryActivity> activityRef;

        ActivityHandler(ChooseCountryActivity chooseCountryActivity) {
            activityRef = new WeakReference(chooseCountryActivity);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChooseCountryActivity activity = (ChooseCountryActivity) activityRef.get();
            // A finishing or collected activity is skipped, since its views may no longer be
            // shown.
            if (activity != null && !activity.isFinishing()) {
                activity.refreshList();
            }
        }
    }

}
