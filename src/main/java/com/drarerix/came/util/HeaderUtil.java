package com.drarerix.came.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.meitu.library.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * Headers and form parameters of the app's requests to its own server.
 */
public class HeaderUtil {

    private static final String TAG = "HeaderUtil";

    /**
     * The headers for an OkHttp request.
     */
    public static Headers getHeaders() {
        return Headers.of(getHeaders(BaseApplication.getApplication()));
    }

    /**
     * Language, country, app version and Android version of this device, e.g. for a WebView.
     */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>(8);
        headers.put("Accept-Language", LanguageUtil.getLanguage(context));
        headers.put("X-Country", DeviceInfo.getCountryCode(context));
        headers.put("X-Client-Version", getVersionName(context));
        headers.put("X-Os-Version", String.valueOf(Build.VERSION.RELEASE));
        return headers;
    }

    /**
     * The request's parameters as form values; a null value is sent empty.
     */
    public static Map<String, String> buildParams(String url, Map<String, Object> params) {
        Map<String, String> form = new HashMap<>(params.size());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        Log.d(TAG, url + " params " + form.keySet());
        return form;
    }

    private static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
