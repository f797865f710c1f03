/*
 * Holds the nearby-name search state for LocationSearchActivity. fetchNearby stores the
 * coordinates, raises the loading flag and runs NearbyTask. That task fills waypointNames and
 * filteredNames and posts to nearbyNamesLiveData and loadingLiveData directly. filterWaypoints
 * then narrows the stored names by substring and posts the result on a separate LiveData. All
 * updates use postValue, so they can come from worker threads.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.location;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.drarerix.came.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchViewModel extends AndroidViewModel implements LifecycleObserver {
    private static final String TAG = "LocationSearchViewModel";
    private static final String NEARBY_URL_BASE = "https://api.nearby-service.example/nearest/v1/driving/";
    private static final String NUMBER_QUERY = "?number=30";
    private static final String METHOD_GET = "GET";
    private static final int HTTP_OK = 200;
    /**
     * Full name list from the last successful fetch; null until NearbyTask sets it.
     */
    List<String> waypointNames;
    List<String> filteredNames;
    double longitude;
    double latitude;
    MutableLiveData<List<String>> nearbyNamesLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private MutableLiveData<List<String>> filteredLiveData = new MutableLiveData<>();

    public LocationSearchViewModel(@NonNull Application application) {
        super(application);
    }

    static String getTag() {
        return TAG;
    }

    MutableLiveData<List<String>> getNearbyNamesLiveData() {
        return nearbyNamesLiveData;
    }

    MutableLiveData<List<String>> getFilteredLiveData() {
        return filteredLiveData;
    }

    MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void fetchNearby(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        // The loading flag is raised before the task starts. NearbyTask clears it when it ends,
        // whether it succeeds or fails.
        loadingLiveData.postValue(true);
        TaskExecutor.execute(new NearbyTask(this, "GetNearbyTask"));
    }

    void filterWaypoints(String query) {
        // Until a fetch has produced names, filtering does nothing and posts nothing.
        if (waypointNames == null || waypointNames.isEmpty()) {
            return;
        }
        if (filteredNames == null) {
            filteredNames = new ArrayList<>();
        }
        // One list instance is cleared, refilled and posted each time.
        filteredNames.clear();
        if (TextUtils.isEmpty(query)) {
            filteredNames.addAll(waypointNames);
        } else {
            for (String name : waypointNames) {
                // The match is a case-sensitive substring test. For example, names ["A Road", "B
                // Park"] with query "Park" post only "B Park", while an empty query posts both.
                if (name.contains(query)) {
                    filteredNames.add(name);
                }
            }
        }
        filteredLiveData.postValue(filteredNames);
    }
}
