package com.drarerix.came.mypage.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.meitu.core.facedetect.FaceDetector;
import com.meitu.core.types.FaceData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads album photos off the main thread and answers on it: whether a photo can be decoded, or
 * the photo scaled to the screen with the faces found in it. Code 0 means it worked.
 */
public final class MyWorkImageLoader {

    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = 1;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onLoaded(int code, String path);
    }

    public interface FaceCallback {
        /**
         * width and height are those of the scaled photo the faces were found in.
         */
        void onLoaded(int code, Bitmap image, FaceData faceData, int width, int height);
    }

    private MyWorkImageLoader() {
    }

    public static void load(Context context, final String path, final Callback callback) {
        EXECUTOR.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int code = options.outWidth > 0 && options.outHeight > 0 ? CODE_OK : CODE_FAILED;
            MAIN.post(() -> callback.onLoaded(code, path));
        });
    }

    public static void loadWithFaceData(Context context, final String path, final FaceCallback callback) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(path, Math.max(metrics.widthPixels, metrics.heightPixels));
            if (bitmap == null) {
                MAIN.post(() -> callback.onLoaded(CODE_FAILED, null, null, 0, 0));
                return;
            }
            FaceData faceData = FaceDetector.instance().faceDetect_Bitmap(bitmap);
            MAIN.post(() -> callback.onLoaded(CODE_OK, bitmap, faceData, bitmap.getWidth(), bitmap.getHeight()));
        });
    }

    /**
     * Decodes with the largest power-of-two reduction that keeps the long side at least maxSide,
     * or null when the file is no picture.
     */
    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (maxSide > 0 && longSide / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Runs the page's loading once the photos may be read, asking for the permission first when it
     * is missing.
     */
    public static class Loader {
        private static final int REQUEST_READ_PHOTOS = 301;

        private final Activity activity;
        private final Runnable onReady;

        public Loader(Activity activity, Runnable onReady) {
            this.activity = activity;
            this.onReady = onReady;
        }

        public void load() {
            String permission = readPermission();
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                onReady.run();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_READ_PHOTOS);
            }
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_READ_PHOTOS && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onReady.run();
            }
        }

        private static String readPermission() {
            return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    }
}
