package com.drarerix.came.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Makes saved files known to the system's media store, so the gallery shows them.
 */
public class MediaStoreUtil {

    /**
     * Adds a saved video with its length in milliseconds and its width and height.
     */
    public static void insertVideo(String path, int durationMs, int[] size, Context context) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.Video.Media.WIDTH, size[0]);
        values.put(MediaStore.Video.Media.HEIGHT, size[1]);
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        try {
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // The media store refused the row; the scan below still finds the file.
        }
    }

    public static void scanFile(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * The media store's uri of the file, or a file uri when the store does not know it.
     */
    public static Uri getUri(String path, Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri[] collections = {MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI};
        for (Uri collection : collections) {
            try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
                }
            } catch (RuntimeException e) {
                // Not readable here; try the next collection.
            }
        }
        return Uri.fromFile(new File(path));
    }
}
