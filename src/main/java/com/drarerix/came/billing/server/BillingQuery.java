package com.drarerix.came.billing.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meitu.library.application.BaseApplication;
import com.drarerix.came.billing.bean.SubConfigInfo;
import com.drarerix.came.billing.bean.SubInfo;
import com.drarerix.came.util.DialogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the subscription server: the subscription page settings, and the state of a
 * subscription the store sold. Listeners are called on a network thread.
 */
public final class BillingQuery {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface ConfigListener {
        void onSuccess(SubConfigInfo configInfo);

        void onFailure();
    }

    public interface SubInfoListener {
        void onSuccess(SubInfo subInfo);

        void onFailure();
    }

    private BillingQuery() {
    }

    public static void requestConfig(final ConfigListener listener) {
        Request request;
        try {
            request = get(url("/subscription/config"));
        } catch (IllegalArgumentException e) {
            listener.onFailure();
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                SubConfigInfo info = parse(response, SubConfigInfo.class);
                if (info == null) {
                    listener.onFailure();
                } else {
                    listener.onSuccess(info);
                }
            }
        });
    }

    /**
     * With verify, the server checks the token with the store again instead of answering from
     * what it keeps.
     */
    public static void querySubscription(String productId, String token, final SubInfoListener listener,
                                         boolean verify) {
        Request request;
        try {
            request = subscriptionRequest(productId, token, verify);
        } catch (IllegalArgumentException e) {
            listener.onFailure();
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                SubInfo info = parse(response, SubInfo.class);
                if (info == null) {
                    listener.onFailure();
                } else {
                    listener.onSuccess(info);
                }
            }
        });
    }

    /**
     * Blocking form of querySubscription for background tasks. Null when the server gives no
     * usable answer.
     */
    public static SubInfo fetchSubscription(String productId, String token, boolean verify) throws IOException {
        return parse(CLIENT.newCall(subscriptionRequest(productId, token, verify)).execute(), SubInfo.class);
    }

    private static Request subscriptionRequest(String productId, String token, boolean verify) {
        return get(url("/subscription/query").newBuilder()
                .addQueryParameter("product_id", productId)
                .addQueryParameter("token", token)
                .addQueryParameter("verify", verify ? "1" : "0")
                .build());
    }

    /**
     * Throws IllegalArgumentException when the configured server host gives no valid url.
     */
    private static HttpUrl url(String path) {
        return HttpUrl.get(DialogUtil.getServerHost(BaseApplication.getApplication()) + path);
    }

    private static Request get(HttpUrl url) {
        return new Request.Builder().url(url).build();
    }

    /**
     * The body is the bean's JSON. A failed status or a body that does not parse gives null.
     */
    private static <T> T parse(Response response, Class<T> type) {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new Gson().fromJson(response.body().string(), type);
        } catch (IOException | JsonParseException e) {
            return null;
        } finally {
            response.close();
        }
    }
}
