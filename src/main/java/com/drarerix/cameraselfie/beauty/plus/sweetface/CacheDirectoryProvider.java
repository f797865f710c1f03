/*
 * Chooses the directory for Glide's disk LRU cache. It uses an existing external cache directory
 * for the given name when there is one, and otherwise a subdirectory of the app's internal cache
 * dir.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

class CacheDirectoryProvider implements DiskLruCacheFactory.CacheDirectoryGetter {
    final String dirName;
    final Context context;

    CacheDirectoryProvider(String str, Context context) {
        this.dirName = str;
        this.context = context;
    }

    @Override
    public File getCacheDirectory() {
        File f = BeautyPlusGlideModule.ExternalDiskCacheFactory.getCacheDirectory(this.dirName);
        // An external directory that does not exist yet is passed over, not created.
        if (f != null && f.exists()) {
            return f;
        }
        f = this.context.getCacheDir();
        if (f == null) {
            return null;
        }
        // With a null name the internal cache root itself is used.
        return this.dirName != null ? new File(f, this.dirName) : f;
    }
}
