package com.drarerix.came.util;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;

/**
 * Goes back to the home screen, closing the screens above it.
 */
public class NavigationUtil {

    public static void backToHome(Activity activity) {
        Intent intent = new Intent(activity, ActivityHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
