/*
 * Does the same bucket query as LoadBucketsByNameTask but names no bucket, passing null to
 * onBucketsLoaded. Exceptions post initialize_failed, and an OutOfMemoryError, caught separately
 * because it is not an Exception, posts out_of_memory.
 */
package com.drarerix.came.album.viewmodel;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.album.provider.BucketInfo;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.ArrayList;

class LoadBucketsTask extends NamedTask {
    final ImageInfoViewModel model;

    LoadBucketsTask(ImageInfoViewModel model, String name) {
        super(name);
        this.model = model;
    }

    @Override
    public void execute() {
        try {
            ArrayList<BucketInfo> buckets = com.drarerix.came.album.provider.MediaStoreHelper.queryBuckets(BaseApplication.getApplication());
            // Exceptions from onBucketsLoaded also land in the catches below.
            model.onBucketsLoaded(buckets, null);
        } catch (Exception e) {
            Debug.c(e);
            model.postMessage(R.string.initialize_failed);
        } catch (OutOfMemoryError e) {
            Debug.c(e);
            model.postMessage(R.string.out_of_memory);
        }
    }
}
