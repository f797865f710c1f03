/*
 * Formats a time in the device's time zone as digits that sort in time order, for file names.
 */
package com.drarerix.came.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for file names, e.g. 20240131_235959123.
 */
public class TimeFormatUtil {

    public static String format(long timeMillis) {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date(timeMillis));
    }
}
