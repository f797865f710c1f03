/*
 * Stands in for the system media store: a ContentProvider that keeps photo rows in an in-memory
 * SQLite table, registered under the MediaStore authority. takePhoto writes a real solid-red JPEG
 * under DCIM and inserts its row through the ContentResolver. insert adds the bucket id and folder
 * name derived from the file's parent directory. install has to run before any photo is taken or
 * queried.
 */
package com.drarerix.came.album.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media store for the tests: photos inserted through the ContentResolver are kept in
 * a table; like the system, it files each photo in the folder (bucket) its path lies in.
 */
public class DeviceMediaStore extends ContentProvider {

    /**
     * The database is created in onCreate, so each registered provider starts with an empty table.
     */
    private SQLiteDatabase db;

    /** Registers the media store under its authority, as the device has it. */
    public static void install() {
        // Robolectric creates the provider and routes every ContentResolver call for
        // MediaStore.AUTHORITY to it.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Takes a JPEG photo into DCIM/folder, as a camera app would, and adds it to the media store
     * through the ContentResolver; returns its path.
     */
    public static String takePhoto(String folder, String name, int width, int height, long dateTaken) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // The bitmap is encoded for real, so the file decodes at the given width and height;
        // quality 90 is enough for a solid color.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // Width, height and date taken are stored as given, so a test controls ordering and aspect
        // ratio independently of the file.
        values.put(MediaStore.Images.Media.WIDTH, width);
        values.put(MediaStore.Images.Media.HEIGHT, height);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting through the resolver, not the table directly, lets insert derive the bucket as
        // the system would.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        // A null factory gives an in-memory database, which is lost with the provider.
        db = SQLiteDatabase.create(null);
        // The column names equal the MediaStore column constants, such as "_data" and "datetaken",
        // so ContentValues keys and query projections map straight onto the table.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, bucket_id TEXT,"
                + " bucket_display_name TEXT, width INTEGER, height INTEGER, datetaken INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File folder = new File(values.getAsString(MediaStore.Images.Media.DATA)).getParentFile();
        // The bucket id is the hash of the folder's lowercased absolute path, as a string; photos
        // in the same folder, such as DCIM/Camera, share one id.
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(folder.getAbsolutePath().toLowerCase().hashCode()));
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.getName());
        // The new row id is appended to the given URI, as the system does for an inserted item.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A URI ending in digits names a single row, so its id replaces the selection:
        // ".../media/5" becomes "_id = 5".
        if (uri.getLastPathSegment().matches("\\d+")) {
            selection = "_id = " + ContentUris.parseId(uri);
        }
        // The URI is otherwise ignored, so any images URI reads the same table; a null projection
        // returns all columns.
        return db.query("images", projection, selection, args, null, null, order);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deletes go only by selection, so a null selection empties the table.
        return db.delete("images", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("images", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
