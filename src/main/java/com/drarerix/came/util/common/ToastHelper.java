package com.drarerix.came.util.common;

import android.content.Context;

import com.meitu.library.application.BaseApplication;

/**
 * Toasts from string resources; the one-argument form needs no Context.
 */
public class ToastHelper {

    public static void show(Context context, int textRes, int duration) {
        ToastUtil.show(context, textRes, duration);
    }

    public static void show(int textRes) {
        ToastUtil.show(BaseApplication.getApplication(), textRes);
    }
}
