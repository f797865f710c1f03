/*
 * Builds a multipart form with a "type" field and the file's bytes, then posts it to the server
 * host with the shared headers on the shared client. The result comes back through Callback, and
 * every failure reports a null url: a network error, a non-2xx status, a body that is not JSON, or
 * JSON without "url".
 */
package com.drarerix.came.util;

import com.meitu.library.application.BaseApplication;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the app's server ("files/upload") and hands back the address the server
 * gives it.
 */
public class FileUploader {

    public interface Callback {
        /**
         * url is null when the upload failed; message then says why.
         */
        void onResult(String url, String message);
    }

    /**
     * Runs in the background; the callback comes on a network thread.
     */
    public static void upload(String type, String filePath, Callback callback) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder()
                .url(DialogUtil.getServerHost(BaseApplication.getApplication()) + "/files/upload")
                .headers(HeaderUtil.getHeaders())
                .post(body)
                .build();
        ApiClient.CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read before the status check. With no body the text is empty,
                    // which the JSON parse below rejects, so a 2xx reply without a body still ends
                    // as a failure.
                    String text = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        callback.onResult(null, "HTTP " + response.code());
                        return;
                    }
                    JSONObject json = new JSONObject(text);
                    // optString with a null fallback yields null when the server omits "url", so
                    // the caller sees a failure alongside the server's "msg".
                    callback.onResult(json.optString("url", null), json.optString("msg", ""));
                } catch (org.json.JSONException | IOException e) {
                    callback.onResult(null, e.getMessage());
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for a bad status.
                    response.close();
                }
            }
        });
    }
}
