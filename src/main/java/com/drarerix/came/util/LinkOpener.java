package com.drarerix.came.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

/**
 * Opens links: inside the app's web screen, or this app's page in the store.
 */
public class LinkOpener {

    public static void openInternal(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        start(context, intent);
    }

    /**
     * The store app's page of this app, or the store's web page when no store app is there. The
     * source names the screen that sent the user, as the link's referrer.
     */
    public static void openStorePage(Context context, String source) {
        String query = "?id=" + context.getPackageName() + "&referrer=" + Uri.encode("utm_source=" + source);
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + query)));
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details" + query)));
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
