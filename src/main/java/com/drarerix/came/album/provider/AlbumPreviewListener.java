package com.drarerix.came.album.provider;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Facts about the system album for the statistics.
 */
public final class AlbumPreviewListener {

    private AlbumPreviewListener() {
    }

    /**
     * Photos the media store knows of; 0 when it cannot be read.
     */
    public static int getPhotoCount(Context context) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        } catch (SecurityException e) {
            return 0;
        }
    }
}
