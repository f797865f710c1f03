/*
 * Background task, started from loadCountries through TaskExecutor, that reads the country asset
 * and turns each JSON value into a LocationBean. It fills both country lists on the activity, then
 * sends an empty message whose handler refreshes the list.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import com.meitu.countrylocation.LocationBean;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.CountryItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class LoadCountryTask extends NamedTask {
    final ChooseCountryActivity activity;

    LoadCountryTask(ChooseCountryActivity chooseCountryActivity, String name) {
        super(name);
        this.activity = chooseCountryActivity;
    }

    @Override
    public void execute() {
        try {
            List<LocationBean> locationBeans = new ArrayList();
            InputStream is = activity.getAssets().open("location/location_iso.json");
            byte[] bytes = new byte[4096];
            // Collect all bytes first so multi-byte characters are not split between reads
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while (true) {
                // read returns -1 at the end of the stream, so the loop stops there; each chunk of
                // up to 4096 bytes is appended as it is read.
                int n = is.read(bytes);
                if (n <= 0) {
                    break;
                }
                outputStream.write(bytes, 0, n);
            }
            JSONObject jsonObject = new JSONObject(new String(outputStream.toByteArray(), Charset.defaultCharset()));
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Each top-level value is read as a string and parsed by Gson; the key itself is
                // not kept.
                locationBeans.add((LocationBean) com.meitu.webview.utils.GsonHelper.getGson().fromJson(jsonObject.getString(key), LocationBean.class));
            }
            activity.allCountries.addAll(CountryItem.fromLocations(locationBeans));
            activity.filteredCountries.addAll(CountryItem.fromLocations(locationBeans));
            // The message carries no data; it only signals ActivityHandler to call refreshList on
            // the main thread.
            activity.handler.obtainMessage().sendToTarget();
        } catch (Exception e) {
            // A read or parse failure is logged and no message is sent; a failure before the lists
            // are filled leaves them unchanged.
            Debug.c(e);
        }
    }
}
