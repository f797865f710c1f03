package com.drarerix.came.util;

import android.util.Log;

import com.meitu.library.application.BaseApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts forms to the app's server (DialogUtil.getServerHost) in the background.
 */
public class ApiClient {

    private static final String TAG = "ApiClient";
    static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * path is relative to the server host, e.g. "users/action". Null headers send the common ones
     * (HeaderUtil). With a null callback the answer is only logged.
     */
    public static void request(String path, Map<String, String> params, Map<String, String> headers, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), StringHelper.normalize(entry.getValue()));
        }
        Request request = new Request.Builder()
                .url(DialogUtil.getServerHost(BaseApplication.getApplication()) + "/" + path)
                .headers(headers != null ? Headers.of(headers) : HeaderUtil.getHeaders())
                .post(body.build())
                .build();
        CLIENT.newCall(request).enqueue(callback != null ? callback : new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, path + " failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d(TAG, path + " answered " + response.code());
                response.close();
            }
        });
    }
}
