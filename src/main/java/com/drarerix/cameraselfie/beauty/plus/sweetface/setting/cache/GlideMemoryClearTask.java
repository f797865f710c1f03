/*
 * Task, named through its NamedRunnable base, whose execute clears Glide's disk cache for the
 * stored context. CacheUtils creates it when asked on the main thread.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.cache;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.meitu.library.camera.util.thread.NamedRunnable;

final class GlideMemoryClearTask extends NamedRunnable {
    final Context context;

    GlideMemoryClearTask(String name, Context context) {
        super(name);
        this.context = context;
    }

    @Override
    public void execute() {
        Glide.get(this.context).clearDiskCache();
    }
}
