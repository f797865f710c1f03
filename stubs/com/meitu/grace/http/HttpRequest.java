// Stand-in for the outside meitu grace HTTP library's request: method, url, headers and form parameters,
// built into an OkHttp request.
package com.meitu.grace.http;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class HttpRequest {
    private final String method;
    private final String url;
    private final Headers headers;
    private final Map<String, ?> params;

    public HttpRequest(String method, String url, Headers headers, Map<String, ?> params) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    /** POST sends the parameters as a form body; other methods add them to the query. */
    Request toOkHttpRequest() {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            builder.headers(headers);
        }
        if ("POST".equalsIgnoreCase(method)) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        form.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            return builder.url(url).post(form.build()).build();
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.url(urlBuilder.build()).method(method.toUpperCase(java.util.Locale.US), null).build();
    }
}
