/*
 * Background job that fetches nearby waypoints for the view model's stored coordinates and
 * publishes the names. It builds a GET URL from the server host, the longitude,latitude pair and a
 * limit of 30 results. It parses the JSON body into Nearby and copies the chosen name list into
 * model.filteredNames before posting it. A null response, a status other than 200 or an exception
 * posts null instead, and the loading flag is cleared in every case.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.location;

import com.meitu.grace.http.HttpClient;
import com.meitu.grace.http.HttpRequest;
import com.meitu.grace.http.HttpResponse;
import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.utils.GsonHelper;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.HeaderUtil;
import com.drarerix.came.util.task.NamedTask;

import java.util.ArrayList;
import java.util.HashMap;

class NearbyTask extends NamedTask {
    final LocationSearchViewModel model;

    NearbyTask(LocationSearchViewModel model, String name) {
        super(name);
        this.model = model;
    }

    @Override
    public void execute() {
        // For example, longitude 118.1 and latitude 24.5 give a path ending in
        // /nearest/v1/driving/118.1,24.5?number=30.
        String url = DialogUtil.getServerHost(model.getApplication()) + "/nearest/v1/driving/" + model.longitude + "," + model.latitude + "?number=30";
        HttpRequest request = new HttpRequest("GET", url, HeaderUtil.getHeaders(), HeaderUtil.buildParams(url, new HashMap<>(4)));
        try {
            HttpResponse response = HttpClient.getInstance().execute(request);
            if (response == null || response.a() != 200) {
                Debug.h(LocationSearchViewModel.getTag(), "execute: not ok");
                model.nearbyNamesLiveData.postValue(null);
            } else {
                String json = response.e();
                Debug.h(LocationSearchViewModel.getTag(), "handleResponse: " + json);
                Nearby nearby = GsonHelper.getGson().fromJson(json, Nearby.class);
                // In the test environment the fixed sample names are used instead of the parsed
                // ones.
                model.waypointNames = DialogUtil.isTestEnvironment() ? nearby.getTestWaypointNames() : nearby.getValidWaypointNames();
                // filteredNames gets its own copy, so later filtering, which clears that list,
                // leaves waypointNames intact.
                model.filteredNames = new ArrayList<>();
                model.filteredNames.addAll(model.waypointNames);
                model.nearbyNamesLiveData.postValue(model.filteredNames);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Debug.h(LocationSearchViewModel.getTag(), "execute: " + e);
            model.nearbyNamesLiveData.postValue(null);
        }
        model.loadingLiveData.postValue(false);
    }
}
