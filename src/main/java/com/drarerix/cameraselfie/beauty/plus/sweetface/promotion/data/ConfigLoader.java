/*
 * Loads the promotion experiment list from the config server once per load() call. A new thread
 * runs the blocking request and the parsing in fetch(), then posts the result to the main looper
 * for the callback. fetch() throws nothing, because every failure path ends in an empty list, so
 * the callback always receives a non-null list.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarerix.came.util.DialogUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.model.ExperimentData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Fetches the promotion experiments from the config server on a background thread and hands the
 * list to the callback on the main thread. Any failure hands over an empty list.
 */
public class ConfigLoader {
    private static final String PATH = "/promotion/experiments";

    private final Context context;
    private final Callback callback;

    public ConfigLoader(Context context, Callback callback) {
        // Keeps the application context, so a loader started from an activity holds no reference
        // to that activity while the thread runs.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void load() {
        new Thread(() -> {
            List<ExperimentData> list = fetch();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onLoaded(list);
                }
            });
        }, "PromotionConfigLoader").start();
    }

    private List<ExperimentData> fetch() {
        try {
            Request request = new Request.Builder().url(DialogUtil.getServerHost(context) + PATH).build();
            Response response = new OkHttpClient().newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body().string());
                // The reply is a JSON object whose data field holds the list. getString turns that
                // field back into text for Gson to read into ExperimentData objects.
                if (json.has("data")) {
                    List<ExperimentData> list = new Gson().fromJson(json.getString("data"),
                            new TypeToken<List<ExperimentData>>() { }.getType());
                    if (list != null) {
                        return list;
                    }
                }
            } else if (response.body() != null) {
                response.body().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public interface Callback {
        void onLoaded(List<ExperimentData> list);
    }
}
