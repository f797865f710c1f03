// Stand-in for the outside meitu resources utility: reads the application's resources.
package com.meitu.library.utils.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.meitu.library.application.BaseApplication;

public class ResourcesUtils {
    private ResourcesUtils() {
    }

    public static Resources getResources() {
        return BaseApplication.getApplication().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId, BaseApplication.getApplication().getTheme());
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId, BaseApplication.getApplication().getTheme());
    }
}
