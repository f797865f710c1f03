package com.drarerix.came.album.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.drarerix.came.cloudalbum.bean.CAImageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the system album from the media store, newest photos first.
 */
public final class MediaStoreHelper {

    private static final String ORDER = MediaStore.Images.Media.DATE_TAKEN + " DESC";

    private MediaStoreHelper() {
    }

    /**
     * The folders that hold photos, each with its count, the one with the newest photo first.
     */
    public static ArrayList<BucketInfo> queryBuckets(Context context) {
        Map<String, BucketInfo> buckets = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                if (id != null && !buckets.containsKey(id)) {
                    buckets.put(id, new BucketInfo(id, cursor.getString(1)));
                }
                if (id != null) {
                    buckets.get(id).addPhoto();
                }
            }
        }
        return new ArrayList<>(buckets.values());
    }

    /**
     * The photos of one folder.
     */
    public static List<CAImageInfo> queryImages(Context context, BucketInfo bucket) {
        List<CAImageInfo> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{bucket.getId()}, ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(new CAImageInfo(cursor.getLong(0), cursor.getString(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getLong(4), cursor.getString(5)));
            }
        }
        return images;
    }

    /**
     * The file path of a photo given by its content uri (a file uri gives its own path), or null
     * when the media store does not know it.
     */
    public static String queryImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
