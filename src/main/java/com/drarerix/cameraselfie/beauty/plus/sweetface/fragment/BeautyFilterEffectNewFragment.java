/*
 * Builds the filter panel entirely in code: an alpha slider, a category row, a row of groups for
 * the chosen category, a row of that group's filters and a hidden collect toggle. onCreate loads
 * the categories and picks the starting category, onCreateView builds the views and fills binding,
 * and onViewCreated fills the group row, re-chooses the group the view model holds and starts
 * observing it. The view model, taken from the activity, is the shared state: its filter data
 * fills the filter row, and observers are hooked to its selected filter and its selection changes.
 * Collected filter ids are kept in EnvPrefs as one colon-ended string, which both toggleCollected
 * and filtersOf read.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.elrovio.camera.filter.FilterGroups;
import com.elrovio.camera.group.model.GroupItem;
import com.elrovio.camera.group.model.GroupNode;
import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterCategory;

import app.common.ui.adapter.FilterListAdapter;
import framework.common.prefs.EnvPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel: a row of filter categories, under it the filter groups of the chosen category
 * and the filters of the chosen group, as the material config lists them. The chosen category is
 * kept for the next time; the chosen filter can be collected.
 */
public class BeautyFilterEffectNewFragment extends BaseFragment {

    /**
     * The chosen filter group and its place in the list.
     */
    static class FilterSelection {
        /**
         * Index of the chosen group in GroupAdapter's list; a group cell is drawn selected when
         * its position equals this.
         */
        int position;
        /**
         * Read by filtersOf to find which loaded group's filters to show; while it is null,
         * filtersOf returns null.
         */
        FilterGroup filterGroup;

        void setPosition(int position) {
            this.position = position;
        }

        void setFilterGroup(FilterGroup filterGroup) {
            this.filterGroup = filterGroup;
        }
    }

    interface SelectionHandler {
        void onSelectionChanged(FilterSelection selection);
    }

    /**
     * Applies filters to the picture.
     */
    interface FilterController {
        void selectFilter(Filter filter);

        void applyFilter(Filter filter);
    }

    /**
     * The list of filter groups, which can bring its chosen group into view.
     */
    static class FilterListView extends RecyclerView {
        /**
         * Adapter position to bring into view; scrollToSelected ignores it when it is below zero
         * or not less than the item count.
         */
        int selectedPosition;

        FilterListView(Context context) {
            super(context);
        }

        void scrollToSelected(boolean smooth) {
            // Without an adapter, or with a stale index, there is nothing to scroll to: with 4
            // items, only positions 0 to 3 get past this check.
            if (getAdapter() == null || selectedPosition < 0 || selectedPosition >= getAdapter().getItemCount()) {
                return;
            }
            if (smooth) {
                smoothScrollToPosition(selectedPosition);
            } else {
                scrollToPosition(selectedPosition);
            }
        }
    }

    static class Binding {
        final RecyclerView categoryRecyclerView;
        final FilterListView filterListView;
        final View collectionLayout;

        Binding(RecyclerView categoryRecyclerView, FilterListView filterListView, View collectionLayout) {
            this.categoryRecyclerView = categoryRecyclerView;
            this.filterListView = filterListView;
            this.collectionLayout = collectionLayout;
        }
    }

    class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final BeautyFilterEffectNewFragment beautyFragment = BeautyFilterEffectNewFragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 12 dp in pixels: at density 2.0 this gives 24 px left and right and 12 px top and
            // bottom.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setOnClickListener(new FilterCategoryClickListener(this, beautyFragment));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterCategory category = categoryList.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(category.getName());
            // The tag holds this category's adapter position and is set on every bind, since
            // holders are reused for other rows.
            view.setTag(position);
            // Only the category whose id equals selectedCategoryId gets the accent color; all
            // others are gray.
            view.setTextColor(category.getId() == selectedCategoryId ? Color.parseColor("#FF5986") : Color.GRAY);
        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }
    }

    class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<FilterGroup> groups = new ArrayList<>();

        /**
         * Shows the groups of the category.
         */
        void selectCategory(int categoryId) {
            // Clearing first means an id that matches no category leaves an empty row rather than
            // the previous category's groups.
            groups.clear();
            // Every category with this id adds its groups, so a duplicated category id would list
            // its groups twice.
            for (FilterCategory category : categoryList) {
                if (category.getId() == categoryId && category.getFilterGroups() != null) {
                    groups.addAll(category.getFilterGroups());
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Chooses the group of the number when the category lists it, and shows its filters.
         */
        void chooseGroup(int number) {
            // The loop does not stop at a match: each group carrying the number is applied in
            // turn, and a number no group has, such as 0 when the view model holds no group,
            // changes nothing.
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getNumber() == number) {
                    new ApplyFilterGroupRunnable(BeautyFilterEffectNewFragment.this, i, groups.get(i)).run();
                    // Resets the view model's node index after each applied group, as a tap on a
                    // group cell does.
                    viewModel.initNodeIndex(true);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A group's cell is a filter's cell.
            return filterListAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterGroup group = groups.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(group.getTitle());
            // The highlight follows filterSelection.position rather than the cell's own state, so
            // any rebind after a tap moves it.
            view.setSelected(position == filterSelection.position);
            view.setOnClickListener(v -> {
                new ApplyFilterGroupRunnable(BeautyFilterEffectNewFragment.this, position, group).run();
                viewModel.initNodeIndex(true);
                // Rebinding every cell moves the highlight to the tapped group.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    List<FilterCategory> categoryList = new ArrayList<>();
    int selectedCategoryId;
    final FilterSelection filterSelection = new FilterSelection();
    Binding binding;
    /**
     * Moves the group row to the new selection; any change that arrives before onCreateView has
     * set binding is dropped.
     */
    final SelectionHandler selectionHandler = selection -> {
        if (binding != null) {
            binding.filterListView.selectedPosition = selection.position;
            binding.filterListView.scrollToSelected(true);
        }
    };
    CategoryAdapter categoryAdapter;
    GroupAdapter filterAdapter;
    FilterListAdapter filterListAdapter;
    FilterController filterController;
    SeekBar.OnSeekBarChangeListener seekBarListener;
    BeautyFilterViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of that activity get this same view model and
        // its state.
        viewModel = ViewModelProviders.of(getActivity()).get(BeautyFilterViewModel.class);
        categoryList = FilterGroups.getCategories(mActivity);
        // A filter chosen before the panel opened (a filter center link) shows in its category.
        selectedCategoryId = viewModel.getGroupNumber() != 0 ? FilterGroups.getCategoryForGroup(viewModel.getGroupNumber())
                : EnvPrefs.getFilterCategory(mActivity);
        // Both adapters must exist before showCollectCategory runs, because it notifies
        // categoryAdapter.
        categoryAdapter = new CategoryAdapter();
        filterAdapter = new GroupAdapter();
        // The view model itself is the object that applies filters.
        filterController = viewModel;
        filterListAdapter = new FilterListAdapter(new FilterItemClickForwarder(this));
        // Adds or removes the collect category to match the stored ids before the category row is
        // first drawn.
        showCollectCategory();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView categories = new RecyclerView(context);
        categories.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        categories.addItemDecoration(new ItemSpacingDecoration(this));
        categories.setAdapter(categoryAdapter);
        FilterListView filterList = new FilterListView(context);
        filterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(filterAdapter);
        RecyclerView filters = new RecyclerView(context);
        filters.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filters.setAdapter(filterListAdapter);
        TextView collection = new TextView(context);
        collection.setText(R.string.collect);
        // Starts as GONE, taking no space; a tap on it calls toggleCollected.
        collection.setVisibility(View.GONE);
        collection.setOnClickListener(v -> toggleCollected());
        UpDownSeekBar alpha = new UpDownSeekBar(context, null);
        alpha.setOnSeekBarChangeListener(new FilterSeekBarForwarder(this));
        // The bar follows the view model's filter parameter, observed with the view's lifecycle so
        // the observer ends when the view is destroyed.
        viewModel.getFilterParamData().observe(getViewLifecycleOwner(), param -> alpha.setProgress(param.getValue()));
        // Views stack top to bottom in the order they are added: the alpha bar at a fixed 40 dp
        // (80 px at density 2.0), then categories, groups, filters and the collect toggle.
        root.addView(alpha, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * context.getResources().getDisplayMetrics().density)));
        root.addView(categories, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(filterList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(filters, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(collection, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // binding is set last; until this point selectionHandler and setCollected do nothing.
        binding = new Binding(categories, filterList, collection);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The groups must be listed first, because chooseGroup searches only the groups already
        // listed.
        filterAdapter.selectCategory(selectedCategoryId);
        filterAdapter.chooseGroup(viewModel.getGroupNumber());
        // Posted, so the scroll runs after the row has been laid out.
        binding.categoryRecyclerView.post(new ScrollToSelectedRunnable(this));
        viewModel.getSelectedFilterData().observe(getViewLifecycleOwner(), new FilterCollectionObserver(this));
        viewModel.getSelectionChangedData().observe(getViewLifecycleOwner(), new FilterDelayedScrollObserver(this));
        // A group's tap reads the material config's groups again; then its filters show.
        viewModel.getFilterData().observe(getViewLifecycleOwner(), data -> filterListAdapter.setFilters(filtersOf(data.getGroupItems())));
    }

    /**
     * The filters of the chosen group among the loaded groups; for the collect group, the collected
     * filters of all of them.
     */
    private List<Filter> filtersOf(List<GroupItem<GroupNode<FilterGroup, Filter>>> groupItems) {
        List<Filter> collected = new ArrayList<>();
        // A leading colon lets every stored id be matched as ":id:"; with "12:30:" stored,
        // ":12:30:" contains ":30:" but not ":3:" or ":130:".
        String ids = ":" + EnvPrefs.getCollectedFilterIds(mActivity);
        // Groups that come before the chosen one add their collected filters; reaching the chosen
        // group returns its children at once, so later groups are never scanned.
        for (GroupItem<GroupNode<FilterGroup, Filter>> item : groupItems) {
            if (filterSelection.filterGroup != null
                    && item.getNode().getGroup().getNumber() == filterSelection.filterGroup.getNumber()) {
                return item.getNode().getChildren();
            }
            // A group with no children adds nothing.
            if (item.getNode().getChildren() == null) {
                continue;
            }
            for (Filter filter : item.getNode().getChildren()) {
                if (ids.contains(":" + filter.getFilterId() + ":")) {
                    collected.add(filter);
                }
            }
        }
        // When no group matched, the collected filters are returned only if the chosen group's
        // category id is 5; otherwise the result is null.
        return filterSelection.filterGroup != null
                && FilterGroups.getCategoryForGroup(filterSelection.filterGroup.getNumber()) == 5 ? collected : null;
    }

    /**
     * Adds the chosen filter's id to the collected ids, or takes it out when it is there; the ids
     * are kept as "12:30:".
     */
    private void toggleCollected() {
        // The toggle acts on the view model's selected filter and does nothing while none is set.
        Filter filter = viewModel.getSelectedFilterData().getValue();
        if (filter == null) {
            return;
        }
        String ids = EnvPrefs.getCollectedFilterIds(mActivity);
        String id = filter.getFilterId() + ":";
        // The toggle's shown state picks the branch. When it is selected, the id is removed: for
        // id 30 in "12:30:", ":12:30:" has ":30:" replaced by ":", giving ":12:", and substring(1)
        // drops the added colon to leave "12:". When it is not selected, the id is appended: id 7
        // gives "12:30:7:".
        EnvPrefs.setCollectedFilterIds(mActivity, binding.collectionLayout.isSelected()
                ? (":" + ids).replace(":" + id, ":").substring(1) : ids + id);
        // Setting the same filter again makes its observers run again against the new stored ids.
        viewModel.getSelectedFilterData().setValue(filter);
        // The first collected id adds the collect category, and removing the last one takes it
        // away.
        showCollectCategory();
    }

    /**
     * The collect category shows while filters are collected.
     */
    private void showCollectCategory() {
        // An empty id string removes the collect category and anything else adds it; the row is
        // redrawn only when that call returns true.
        if (EnvPrefs.getCollectedFilterIds(mActivity).isEmpty()
                ? FilterGroups.removeCollect(mActivity) : FilterGroups.addCollect(mActivity)) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hears the filter's alpha bar.
     */
    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    /**
     * Shows whether the current filter is among the user's collected filters.
     */
    void setCollected(boolean collected) {
        // Before the view exists there is nothing to mark, so the call is dropped.
        if (binding != null) {
            binding.collectionLayout.setSelected(collected);
        }
    }
}
