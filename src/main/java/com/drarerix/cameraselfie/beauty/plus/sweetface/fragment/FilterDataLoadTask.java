/*
 * Named background task that builds filter group items from the material manager's filters. It
 * bundles them with the view model's current selection state and the recommend group into a
 * FilterData snapshot, then posts that snapshot through the view model's filter data holder with
 * postValue.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.elrovio.camera.group.model.GroupItem;
import com.elrovio.camera.group.model.GroupNode;
import com.elrovio.camera.group.util.GroupHelper;
import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;
import com.meitu.template.bean.FilterRecommendGroup;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterData;

import java.util.List;

class FilterDataLoadTask extends NamedTask {
    final BeautyFilterViewModel viewModel;
    final boolean refresh;
    FilterDataLoadTask(BeautyFilterViewModel viewModel, String name, boolean refresh) {
        super(name);
        this.viewModel = viewModel;
        this.refresh = refresh;
    }
    @Override
    public void execute() {
        // The refresh flag chosen by the caller goes straight to the group builder.
        List<GroupItem<GroupNode<FilterGroup, Filter>>> groupItems = GroupHelper.buildGroupItems(MaterialManager.getInstance(viewModel.getApplication()).getFilters(), true, refresh);
        FilterData filterData = new FilterData();
        FilterRecommendGroup recommendGroup = MaterialManager.getInstance(viewModel.getApplication()).getRecommendGroup();
        // Selection fields are read from the view model when the task runs, not when it is built,
        // so the snapshot holds their values at execution time.
        filterData.setFilterId(viewModel.filterId);
        filterData.setGroupNumber(viewModel.groupNumber);
        filterData.setFilterGroups(viewModel.filterGroups);
        filterData.setGroupItems(groupItems);
        filterData.setDataReady(true);
        filterData.setAlphaValue(viewModel.alphaValue);
        filterData.setUserSelecting(viewModel.userSelecting);
        filterData.setRecommendGroup(recommendGroup);
        // A snapshot is posted only when it has group items; if the items are null, observers
        // receive nothing.
        if (filterData.getGroupItems() != null) {
            viewModel.getFilterData().postValue(filterData);
        }
    }
}
