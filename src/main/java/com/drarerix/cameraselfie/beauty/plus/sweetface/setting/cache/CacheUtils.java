/*
 * Helpers that clear Glide's caches and that delete or measure its disk cache directory.
 * clearCache runs the two Glide clears and then deletes the directory returned by
 * getGlideDiskCacheDir. getCacheSize sums that same directory recursively and formats the byte
 * count. clearCache, the two clear methods and getCacheSize catch their failures instead of
 * throwing.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.cache;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.camera.util.thread.ThreadExecutor;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    /**
     * The Glide clears run first, then the directory itself is removed. A null directory throws
     * inside the try and is ignored.
     */
    public static void clearCache(Context context) {
        clearGlideMemory(context);
        clearGlideDiskCache(context);
        try {
            deleteFiles(getGlideDiskCacheDir(context).getAbsolutePath(), true);
        } catch (Exception unused) {
            // best-effort cleanup
        }
    }

    public static void clearGlideMemory(Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so there it is handed to
            // ThreadExecutor as a GlideMemoryClearTask. On any other thread it runs directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadExecutor.submit(new GlideMemoryClearTask("cache", context));
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearGlideDiskCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so on other threads this does
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getExternalDir tries to create the external folder. Only if it still does not exist does
     * this fall back to a folder of the same name under the internal cache dir, which is not
     * created here. It returns null when there is no internal cache dir.
     */
    public static File getGlideDiskCacheDir(Context context) {
        File externalDir = getExternalDir("glide_disk_cache");
        if (externalDir == null || !externalDir.exists()) {
            File cacheDir = context.getCacheDir();
            if (cacheDir == null) {
                return null;
            }
            externalDir = new File(cacheDir, "glide_disk_cache");
        }
        return externalDir;
    }

    public static String getCacheSize(Context context) {
        try {
            // With no directory, getDirSize catches the failure and returns 0, giving "0.00KB". An
            // empty string is returned only if something else throws.
            return formatSize((double) getDirSize(getGlideDiskCacheDir(context)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static File getExternalDir(String name) {
        ContextWrapper application = BaseApplication.getApplication();
        // Without an application or an external files dir, the path is built by hand under
        // external storage with the package name.
        File externalFilesDir = application != null ? application.getExternalFilesDir(name) : null;
        if (externalFilesDir == null) {
            externalFilesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/files" + File.separator + name);
        }
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        return externalFilesDir;
    }

    private static long getDirSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a missing directory or a plain file. The resulting
            // exception is caught, and the size summed so far is returned.
            for (File child : file.listFiles()) {
                size += child.isDirectory() ? getDirSize(child) : child.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private static void deleteFiles(String path, boolean deleteRoot) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                // This first delete succeeds only for a file or an empty directory. A non-empty
                // directory stays, its children are removed recursively, and the now-empty root is
                // removed below when deleteRoot is set.
                file.delete();
                if (file.isDirectory()) {
                    for (File child : file.listFiles()) {
                        deleteFiles(child.getAbsolutePath(), true);
                    }
                }
                if (deleteRoot) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String formatSize(double bytes) {
        double kb = bytes / 1024.0d;
        double mb = kb / 1024.0d;
        if (mb < 1.0d) {
            // Rounding mode 4 is ROUND_HALF_UP to two decimals. For example, 1536 bytes gives kb
            // 1.5 and "1.50KB", and 5242880 bytes gives "5.00MB".
            return new BigDecimal(Double.toString(kb)).setScale(2, 4).toPlainString() + "KB";
        }
        double gb = mb / 1024.0d;
        if (gb < 1.0d) {
            return new BigDecimal(Double.toString(mb)).setScale(2, 4).toPlainString() + "MB";
        }
        double tb = gb / 1024.0d;
        if (tb < 1.0d) {
            return new BigDecimal(Double.toString(gb)).setScale(2, 4).toPlainString() + "GB";
        }
        return new BigDecimal(tb).setScale(2, 4).toPlainString() + "TB";
    }
}
