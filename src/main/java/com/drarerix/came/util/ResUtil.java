package com.drarerix.came.util;

import com.meitu.library.application.BaseApplication;

/**
 * Reads app resources without a Context at hand.
 */
public class ResUtil {

    public static String getString(int resId) {
        return BaseApplication.getApplication().getString(resId);
    }
}
