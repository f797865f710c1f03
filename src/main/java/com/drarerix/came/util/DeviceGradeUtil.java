package com.drarerix.came.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Grades the device by its memory: under 3 GB low, under 4 GB middle, under 6 GB high, else top.
 */
public class DeviceGradeUtil {

    private static final long GB = 1024L * 1024L * 1024L;
    private static long totalMemory = -1;

    public static boolean isMiddleEnd() {
        long memory = getTotalMemory();
        return memory >= 3 * GB && memory < 4 * GB;
    }

    public static boolean isHighEnd() {
        long memory = getTotalMemory();
        return memory >= 4 * GB && memory < 6 * GB;
    }

    public static boolean isTopEnd() {
        return getTotalMemory() >= 6 * GB;
    }

    /**
     * Read once from /proc/meminfo; 0 when it cannot be read, which grades the device low.
     */
    private static synchronized long getTotalMemory() {
        if (totalMemory < 0) {
            totalMemory = 0;
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("MemTotal:")) {
                        totalMemory = Long.parseLong(line.replaceAll("\\D", "")) * 1024L;
                        break;
                    }
                }
            } catch (IOException | NumberFormatException e) {
                totalMemory = 0;
            }
        }
        return totalMemory;
    }
}
