// Stand-in for the outside meitu webview library's shared Gson.
package com.meitu.webview.utils;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
