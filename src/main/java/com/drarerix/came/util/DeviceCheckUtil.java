package com.drarerix.came.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Whether the device has room to work with photos.
 */
public class DeviceCheckUtil {

    /**
     * True when the data partition has at least minFreeMb megabytes free.
     */
    public static boolean check(int minFreeMb) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes() >= minFreeMb * 1024L * 1024L;
    }
}
