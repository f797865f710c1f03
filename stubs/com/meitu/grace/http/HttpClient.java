// Stand-in for the outside meitu grace HTTP library's client: runs requests on one shared OkHttpClient.
package com.meitu.grace.http;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** Runs the request on the calling thread and reads the whole body. */
    public HttpResponse execute(HttpRequest request) throws IOException {
        try (Response response = okHttpClient.newCall(request.toOkHttpRequest()).execute()) {
            ResponseBody body = response.body();
            return new HttpResponse(response.code(), body != null ? body.string() : "");
        }
    }
}
