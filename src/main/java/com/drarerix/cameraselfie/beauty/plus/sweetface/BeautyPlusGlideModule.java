package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.meitu.library.application.BaseApplication;

import java.io.File;

/**
 * Glide's disk cache places of the app.
 */
final class BeautyPlusGlideModule {

    private BeautyPlusGlideModule() {
    }

    /**
     * The disk cache on external storage.
     */
    static final class ExternalDiskCacheFactory {

        private ExternalDiskCacheFactory() {
        }

        /**
         * The folder dirName in the app's external cache dir, or null when there is no external
         * storage.
         */
        static File getCacheDirectory(String dirName) {
            File dir = BaseApplication.getApplication().getExternalCacheDir();
            if (dir == null) {
                return null;
            }
            return dirName != null ? new File(dir, dirName) : dir;
        }
    }
}
