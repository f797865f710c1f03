// Stand-in for the outside meitu resources utility: reads the application's resources.
package com.meitu.library.utils.res;

import android.content.res.Resources;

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
}
