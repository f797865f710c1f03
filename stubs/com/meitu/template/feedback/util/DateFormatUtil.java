// Stand-in for the outside meitu feedback library's date formatter: the day of a date as yyyy-MM-dd.
package com.meitu.template.feedback.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    private DateFormatUtil() {
    }

    /** The day of the date in the device's time zone, e.g. "2024-05-31". */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
