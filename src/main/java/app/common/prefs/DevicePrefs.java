package app.common.prefs;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.load.DecodeFormat;
import com.meitu.library.application.BaseApplication;

/**
 * Picture quality chosen for saving (0 lower, 1 normal, 2 higher, 3 ultra) and the limits the
 * device's memory sets on it.
 */
public class DevicePrefs {

    private static final String NAME = "device_prefs";
    private static final String KEY_IMAGE_QUALITY = "image_quality";

    private static final long GB = 1024L * 1024L * 1024L;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getImageQuality(Context context) {
        return prefs(context).getInt(KEY_IMAGE_QUALITY, 1);
    }

    public static void setImageQuality(Context context, int quality) {
        prefs(context).edit().putInt(KEY_IMAGE_QUALITY, quality).apply();
    }

    /**
     * 3 with at least 3 GB of memory, 2 with at least 2 GB, else 1.
     */
    public static int getMaxImageQuality() {
        Context context = BaseApplication.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem >= 3 * GB) {
            return 3;
        } else if (info.totalMem >= 2 * GB) {
            return 2;
        }
        return 1;
    }

    /**
     * Full colour where memory allows higher qualities, RGB_565 on small devices.
     */
    public static DecodeFormat getDecodeFormat() {
        return getMaxImageQuality() >= 2 ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565;
    }
}
