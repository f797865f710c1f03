/*
 * execute hands request to TaskExecutor as a NamedTask under the subclass's task name; request can
 * also be called directly to stay on the current thread. request sends a GET to the subclass's URL
 * with HeaderUtil's headers. It parses the body with the shared Gson into the type that
 * responseType finds, then passes the result to onResponse, or any exception to onFailure.
 */
package com.elrovio.camera.ardata;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meitu.grace.http.HttpClient;
import com.meitu.grace.http.HttpRequest;
import com.meitu.grace.http.HttpResponse;
import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.utils.GsonHelper;
import com.drarerix.came.util.HeaderUtil;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.task.NamedTask;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A GET request to an AR data server, run in the background. The JSON answer is read into the
 * type that the subclass names as T; any failure, a status other than 200 or an empty answer
 * included, goes to onFailure.
 */
public abstract class ArRequestTask<T> {

    private static final String TAG = "ArRequestTask";

    private final Context context;

    protected ArRequestTask(Context context) {
        // The application context is kept, so a background run holds no activity.
        this.context = context.getApplicationContext();
    }

    public void execute() {
        TaskExecutor.execute(new NamedTask(getTaskName()) {
            @Override
            public void execute() {
                request();
            }
        });
    }

    /**
     * The request on the calling thread.
     */
    public void request() {
        HttpRequest request = new HttpRequest("GET", getRequestUrl(context), HeaderUtil.getHeaders(), null);
        try {
            HttpResponse response = HttpClient.getInstance().execute(request);
            // Any value but 200 from response.a() becomes an IOException, so onFailure gets it
            // like any other error.
            if (response.a() != 200) {
                throw new IOException("HTTP " + response.a());
            }
            T body = GsonHelper.getGson().fromJson(response.e(), responseType());
            if (body == null) {
                throw new IOException("empty answer");
            }
            // onResponse runs inside the try, so an exception it throws also reaches onFailure.
            onResponse(context, body);
        } catch (Exception e) {
            onFailure(request, e);
        }
    }

    private Type responseType() {
        // For class X extends ArRequestTask<Foo>, the first superclass is already parameterized
        // and Foo is returned; deeper subclasses are walked past until such a superclass appears.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    protected abstract String getRequestUrl(Context context);

    @NonNull
    protected abstract String getTaskName();

    protected void onResponse(Context context, @NonNull T response) {
        Debug.h(TAG, getTaskName() + " answered");
    }

    protected void onFailure(HttpRequest request, Exception e) {
        Debug.h(TAG, getTaskName() + " failed: " + e);
    }
}
