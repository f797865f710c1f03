package com.drarerix.came.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Opens the app's pages in the social network apps, when they are installed.
 */
public class AppInstallUtil {

    /**
     * @return false when no app could open the page
     */
    public static boolean openFacebookPage(Activity activity) {
        return openUri(activity, activity.getString(R.string.facebook_app_attention_url));
    }

    public static boolean openTwitterPage(Activity activity) {
        return openUri(activity, activity.getString(R.string.twitter_app_attention_url));
    }

    private static boolean openUri(Activity activity, String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
