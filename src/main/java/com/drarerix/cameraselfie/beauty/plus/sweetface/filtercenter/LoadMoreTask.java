package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import com.drarerix.came.util.task.NamedTask;
import com.meitu.template.bean.FilterGroup;

import java.util.List;

/**
 * Loads the next page of groups, off the UI thread, and hands it to the screen's handler
 * (message 2).
 */
class LoadMoreTask extends NamedTask {
    final FilterCenterActivity activity;

    LoadMoreTask(FilterCenterActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    public void execute() {
        List<FilterGroup> groups = activity.materialManager.getFilterGroups(activity.pageIndex + 1, 1, activity.isFromThirdEntry());
        activity.mHandler.obtainMessage(FilterCenterHandler.MSG_MORE_LOADED, groups).sendToTarget();
    }
}
