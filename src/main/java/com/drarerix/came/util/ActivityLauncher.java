package com.drarerix.came.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.drarerix.came.statistics.Analytics;

import java.io.File;

/**
 * Starts other apps: the system camera and gallery for a picture, or any installed app.
 */
public class ActivityLauncher {

    /**
     * The photo is written to outputPath; the result comes to onActivityResult with requestCode.
     */
    public static void openCamera(Activity activity, String outputPath, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
        start(activity, intent, requestCode);
    }

    public static void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(activity, intent, requestCode);
    }

    /**
     * Opens the app, or its store page when it is not installed.
     */
    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        start(activity, intent, -1);
    }

    /**
     * Opens an app's store page. The click-tracking link is logged as the visit from source; the
     * statistics only log.
     */
    public static void openMarket(Activity activity, int clickUrlRes, int marketUrlRes, String source) {
        Analytics.logEvent("market_click", source, activity.getString(clickUrlRes));
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(marketUrlRes))), -1);
    }

    /**
     * True when the package is installed with a version code of at least versionCode.
     */
    public static boolean isVersionAtLeast(Context context, String packageName, int versionCode) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode >= versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
