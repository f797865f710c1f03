// Stand-in for the outside meitu device-info helper: screen, SDK, GL and CPU facts from Android's API and /proc.
package com.meitu.library.helper.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {
    private static final String UNKNOWN = "unknown";

    private DeviceInfo() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** {width, height} in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The OpenGL ES version the device reports, e.g. "3.2". */
    public static String getGlVersion(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = manager != null ? manager.getDeviceConfigurationInfo() : null;
        return info != null ? info.getGlEsVersion() : UNKNOWN;
    }

    /** The GPU renderer needs a live GL context, which this helper does not make. */
    public static String getGpuRenderer() {
        return UNKNOWN;
    }

    /** The GPU's top clock as the kernel's GPU driver reports it. */
    public static String getGpuFrequency() {
        String value = readFirstLine("/sys/class/kgsl/kgsl-3d0/max_gpuclk");
        return value != null ? value : UNKNOWN;
    }

    /** {CPU features, CPU vendor and model} from /proc/cpuinfo. */
    public static String[] getCpuInfo() {
        String features = UNKNOWN;
        String hardware = Build.HARDWARE;
        File file = new File("/proc/cpuinfo");
        if (file.canRead()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String key = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    if ("Features".equals(key) || "flags".equals(key)) {
                        features = value;
                    } else if ("Hardware".equals(key) || "model name".equals(key)) {
                        hardware = value;
                    }
                }
            } catch (IOException ignored) {
                // keep the defaults
            }
        }
        return new String[]{features, hardware};
    }

    private static String readFirstLine(String path) {
        File file = new File(path);
        if (!file.canRead()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }
}
