/*
 * Background task that builds the in-app purchase goods list for IapFilterGoupsViewModel. It
 * queries two filter groups from MaterialManager and puts a locally built group in front, then
 * posts the list. It records once in BetaTipsPrefs whether any group is paid, and last it posts
 * the product ids that can be bought. Results reach observers only through postValue, so execute
 * can run off the main thread.
 */
package com.drarerix.came.billing.activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.util.task.NamedTask;

import app.common.prefs.BetaTipsPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class FilterGroupLoadTask extends NamedTask {
    final IapFilterGoupsViewModel viewModel;

    /**
     * @param name 任务名
     */
    FilterGroupLoadTask(IapFilterGoupsViewModel viewModel, String name) {
        super(name);
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        // The manager is kept on the view model, and both queries below go through that field, so
        // it has to be assigned first.
        viewModel.materialManager = MaterialManager.getInstance(viewModel.getApplication());
        Set<Integer> groupNumbers = new HashSet<>();
        groupNumbers.add(6002);
        groupNumbers.add(6009);
        List<FilterGroup> filterGroups = viewModel.materialManager.queryFilterGroups(groupNumbers);
        FilterGroup remold = new FilterGroup();
        remold.setNumber(10000);
        remold.setTitle(viewModel.getApplication().getString(R.string.remold_title));
        remold.setDescription(viewModel.getApplication().getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string
                .remold_description));
        // Index 0 puts the local group, number 10000, ahead of the queried groups. The list
        // returned by queryFilterGroups has to accept add.
        filterGroups.add(0, remold);
        viewModel.getFilterGroups().postValue(filterGroups);
        List<String> validProductIds = new ArrayList<>();
        validProductIds.addAll(viewModel.materialManager.getProductIds(filterGroups));
        validProductIds.add("com.drarerix.cameraselfie.beauty.plus.sweetface.salesbundle1001");
        /* 没有 isPaid 为 1 的滤镜组时记为 true */
        if (!BetaTipsPrefs.isPaidGroupChecked(viewModel.getApplication())) {
            boolean hasNoPaidGroup = true;
            for (FilterGroup group : filterGroups) {
                if (group.getIsPaid() == 1) {
                    hasNoPaidGroup = false;
                    break;
                }
            }
            BetaTipsPrefs.setNoPaidGroup(viewModel.getApplication(), hasNoPaidGroup);
        }
        viewModel.getFilterGroupNames().postValue(validProductIds);
    }
}
