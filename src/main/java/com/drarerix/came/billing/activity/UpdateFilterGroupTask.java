package com.drarerix.came.billing.activity;

import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.util.task.NamedTask;

import java.util.List;

/**
 * After the sales bundle was bought or restored, every group on the page is owned: each is marked
 * bought (2) and the list is published again.
 */
class UpdateFilterGroupTask extends NamedTask {
    final IapFilterGoupsViewModel viewModel;

    UpdateFilterGroupTask(IapFilterGoupsViewModel viewModel, String name) {
        super(name);
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        List<FilterGroup> filterGroups = viewModel.getFilterGroups().getValue();
        if (filterGroups == null) {
            return;
        }
        for (FilterGroup filterGroup : filterGroups) {
            filterGroup.setIsPaid(2);
        }
        viewModel.getFilterGroups().postValue(filterGroups);
    }
}
