package com.drarerix.cameraselfie.beauty.plus.sweetface.album;

import android.content.Context;

import com.meitu.library.application.BaseApplication;

import java.io.File;

/**
 * The album's preview thumbnails, kept in their own folder of the app's cache.
 */
public final class AlbumPreviewListener {
    private static final String DIR = "album_preview";

    private AlbumPreviewListener() {
    }

    /**
     * Makes sure the thumbnail folder exists before the album is first opened.
     */
    public static void init() {
        Context context = BaseApplication.getApplication();
        if (context != null) {
            File dir = new File(context.getCacheDir(), DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }
}
