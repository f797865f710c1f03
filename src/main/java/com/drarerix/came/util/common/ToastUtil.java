/*
 * Every public overload resolves a string resource if given one, picks a short or long duration
 * and whether to centre, and hands off to the private show. That method posts the toast to the
 * main thread.
 */
package com.drarerix.came.util.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.drarerix.came.util.MainHandler;

/**
 * Shows short messages as Toasts. Callable from any thread; the Toast is shown on the main thread
 * with the application context, so it outlives the calling screen.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void show(Context context, int textRes) {
        show(context, context.getString(textRes), Toast.LENGTH_SHORT, false);
    }

    public static void show(Context context, int textRes, int duration) {
        show(context, context.getString(textRes), duration, false);
    }

    public static void showLong(Context context, int textRes) {
        show(context, context.getString(textRes), Toast.LENGTH_LONG, false);
    }

    public static void showCenter(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, true);
    }

    public static void showCenter(Context context, int textRes) {
        show(context, context.getString(textRes), Toast.LENGTH_SHORT, true);
    }

    private static void show(Context context, String text, int duration, boolean center) {
        // The application context is taken before posting, so the deferred lambda holds no
        // reference to the caller's context.
        Context app = context.getApplicationContext();
        MainHandler.runOnMainThread(() -> {
            Toast toast = Toast.makeText(app, text, duration);
            if (center) {
                // Zero offsets place the toast exactly at the screen centre instead of the default
                // position.
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        });
    }
}
