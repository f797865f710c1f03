/*
 * Keeps two lazily created LiveData streams, the filter groups and their names, which the sale-off
 * activity observes, and hands the loading work to TaskExecutor. A FilterGroupLoadTask is queued
 * when an observed lifecycle reaches ON_CREATE, and an UpdateFilterGroupTask is queued on request.
 * Both tasks receive this view model.
 */
package com.drarerix.came.billing.activity;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.util.TaskExecutor;

import java.util.List;

public class IapFilterGoupsViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * Product id of the bundle sold on the sale-off screen: it is launched as the purchase and
     * matched against queried prices to label the buy button.
     */
    public static final String SALES_BUNDLE_PRODUCT_ID = "com.drarerix.cameraselfie.beauty.plus.sweetface.salesbundle1001";
    private MutableLiveData<List<FilterGroup>> filterGroupsLiveData;
    private MutableLiveData<List<String>> filterGroupNamesLiveData;
    MaterialManager materialManager;

    public IapFilterGoupsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first call, then the same instance is returned, so observers and later posts
     * share one stream.
     */
    public MutableLiveData<List<FilterGroup>> getFilterGroups() {
        if (filterGroupsLiveData == null) {
            filterGroupsLiveData = new MutableLiveData<>();
        }
        return filterGroupsLiveData;
    }

    public MutableLiveData<List<String>> getFilterGroupNames() {
        if (filterGroupNamesLiveData == null) {
            filterGroupNamesLiveData = new MutableLiveData<>();
        }
        return filterGroupNamesLiveData;
    }

    /**
     * 更新当前获取到的filtergroup
     */
    public void updateFilterGroups() {
        TaskExecutor.execute(new UpdateFilterGroupTask(this, "UpdateFilterGroupTask"));
    }

    /**
     * Reached through the generated lifecycle adapter once the activity registers this view model
     * as an observer, so loading starts with the screen's creation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initFilterGroups() {
        TaskExecutor.execute(new FilterGroupLoadTask(this, "LoadFilterGroupDataTask"));
    }
}
