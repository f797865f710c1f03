/*
 * Tracks integers as a Gson JSON array and discards them once the timeout interval has passed.
 * load first runs checkTimeout, which may clear storage, and only then reads the list, so expired
 * values never reach memory.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import android.content.Context;

import com.google.gson.Gson;
import com.drarerix.came.util.common.SharedPrefUtil;

import java.util.List;

public class TimeoutEventTracker extends AdEventTracker<Integer> {

    /**
     * 1,440,000 milliseconds, which is 24 minutes.
     */
    public static final long TIME_OUT_INTERVAL = 1440000L;

    public static final String TIME_OUT_KEY = "KEY_TIME_OUT_TIME";

    public TimeoutEventTracker(String prefName, String prefKey) {
        super(prefName, prefKey);
    }

    @Override
    String serialize(List<Integer> items) {
        Gson gson = new Gson();
        SerializeListType type = new SerializeListType(this);
        String content = gson.toJson(items, type.getType());
        return content;
    }

    @Override
    public void load(Context context) {
        checkTimeout(context);
        super.load(context);
    }

    // Clears the recorded items once the interval since the last clear has passed.
    public void checkTimeout(Context context){
        // With no stored time the default of 0 makes the difference exceed the interval, so the
        // first load clears and stamps the current time. A stamp 30 minutes old gives 1,800,000,
        // which is above 1,440,000, so the items are cleared.
        long lastTimeout = SharedPrefUtil.getLong(context, prefName, TIME_OUT_KEY, 0L);
        if(System.currentTimeMillis() - lastTimeout > TIME_OUT_INTERVAL){
            clear(context);
            SharedPrefUtil.putLong(context,prefName,TIME_OUT_KEY,System.currentTimeMillis());
        }
    }
    @Override
    List<Integer> deserialize(String content) {
        DeserializeListType type = new DeserializeListType(this);
        // Gson returns null for JSON null, and AdEventTracker skips null or empty results.
        List<Integer> items = (List<Integer>) com.meitu.webview.utils.GsonHelper.getGson().fromJson(content, type.getType());
        return items;
    }

}
