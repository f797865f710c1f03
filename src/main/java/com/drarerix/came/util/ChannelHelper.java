/*
 * Reads the channel name from the manifest meta-data again on every call. Each channel check
 * compares that name with a fixed word, ignoring case. When the package info or the key cannot be
 * found, the default is used instead.
 */
package com.drarerix.came.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel this build was made for, from the manifest's meta-data "CHANNEL"
 * ("google" when it has none).
 */
public class ChannelHelper {

    private static final String DEFAULT_CHANNEL = "google";

    public static String getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Android may store a meta-data value as a number or boolean, so it is read as an
            // Object and turned into text; a value 100 becomes "100".
            Object channel = metaData != null ? metaData.get("CHANNEL") : null;
            return channel != null ? String.valueOf(channel) : DEFAULT_CHANNEL;
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }

    /**
     * Case is ignored, so a channel "Twitter" also matches.
     */
    public static boolean isTwitterChannel(Context context) {
        return "twitter".equalsIgnoreCase(getChannelId(context));
    }

    public static boolean isLocalChannel(Context context) {
        return "local".equalsIgnoreCase(getChannelId(context));
    }

    public static boolean isSpecialChannel(Context context) {
        return "special".equalsIgnoreCase(getChannelId(context));
    }
}
