/*
 * Each getter resolves a resource id through the application context, so it needs no Activity.
 * ContextCompat handles the color and drawable lookups across Android versions.
 */
package com.drarerix.came.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.meitu.library.application.BaseApplication;

/**
 * Reads app resources without a Context at hand.
 */
public class ResUtil {

    public static String getString(int resId) {
        return BaseApplication.getApplication().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getApplication(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getApplication(), resId);
    }
}
