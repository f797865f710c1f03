package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import com.drarerix.came.util.task.NamedTask;
import com.meitu.template.bean.FilterGroup;

import java.util.List;

/**
 * Loads the groups of the pages shown so far, off the UI thread, and hands them to the screen's
 * handler (message 1).
 */
class LoadFilterGroupTask extends NamedTask {
    final FilterCenterActivity activity;

    LoadFilterGroupTask(FilterCenterActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    public void execute() {
        List<FilterGroup> groups = activity.materialManager.getFilterGroups(1, activity.pageIndex, activity.isFromThirdEntry());
        activity.mHandler.obtainMessage(FilterCenterHandler.MSG_GROUPS_LOADED, groups).sendToTarget();
    }
}
