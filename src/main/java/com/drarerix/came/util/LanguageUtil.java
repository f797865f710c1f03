package com.drarerix.came.util;

import android.content.Context;

/**
 * The language the app's resources are shown in, e.g. "en".
 */
public class LanguageUtil {

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
