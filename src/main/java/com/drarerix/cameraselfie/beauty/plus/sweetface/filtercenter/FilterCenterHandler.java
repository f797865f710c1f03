package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.meitu.template.bean.FilterGroup;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Applies the filter center's loads on the UI thread: 1 the groups loaded, 2 a further page, 3
 * the online data was asked for (the header shows its banners, and retry shows while there are no
 * groups). Messages for a finished screen are dropped.
 */
class FilterCenterHandler extends Handler {
    static final int MSG_GROUPS_LOADED = 1;
    static final int MSG_MORE_LOADED = 2;
    static final int MSG_ONLINE_DATA = 3;

    private final WeakReference<FilterCenterActivity> activityRef;

    FilterCenterHandler(FilterCenterActivity activity, Looper looper) {
        super(looper);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        FilterCenterActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.filterCenterAdapter == null) {
            return;
        }
        switch (msg.what) {
            case MSG_GROUPS_LOADED:
                activity.filterGroups = (List<FilterGroup>) msg.obj;
                activity.filterCenterAdapter.setFilterGroups(activity.filterGroups);
                break;
            case MSG_MORE_LOADED:
                List<FilterGroup> more = (List<FilterGroup>) msg.obj;
                if (more != null && !more.isEmpty()) {
                    activity.pageIndex++;
                    if (activity.filterGroups != null) {
                        activity.filterGroups.addAll(more);
                    }
                    activity.filterCenterAdapter.addFilterGroups(more);
                }
                activity.recyclerView.finishLoadMore();
                break;
            case MSG_ONLINE_DATA:
                activity.hideLoadingAnimation();
                // a fetch that failed leaves no groups: the retry button asks the server again
                activity.retryButton.setVisibility(activity.materialManager.getFilters().isEmpty() ? View.VISIBLE : View.GONE);
                activity.showHeaderBanners();
                break;
            default:
                break;
        }
    }
}
