// Stand-in for the outside meitu template library's toast helper: shows a short Toast on the main thread.
package com.meitu.template.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meitu.library.application.BaseApplication;

public class ToastUtil {
    private ToastUtil() {
    }

    public static void show(final String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(BaseApplication.getApplication(), message, Toast.LENGTH_SHORT).show());
    }

    /** Shows the string resource. */
    public static void show(int resId) {
        show(BaseApplication.getApplication().getString(resId));
    }
}
