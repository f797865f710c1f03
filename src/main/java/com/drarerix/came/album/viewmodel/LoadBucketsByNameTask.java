/*
 * Queries the device's image buckets once through MediaStoreHelper with the application context
 * and passes the result, together with the requested bucket name, to
 * ImageInfoViewModel.onBucketsLoaded. Any Exception posts initialize_failed to the model. An
 * OutOfMemoryError is not an Exception, so it needs its own catch, and it posts out_of_memory
 * instead.
 */
package com.drarerix.came.album.viewmodel;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.album.provider.BucketInfo;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.ArrayList;

class LoadBucketsByNameTask extends NamedTask {
    final ImageInfoViewModel model;
    final String bucketName;

    LoadBucketsByNameTask(ImageInfoViewModel model, String name, String bucketName) {
        super(name);
        this.model = model;
        this.bucketName = bucketName;
    }

    @Override
    public void execute() {
        try {
            ArrayList<BucketInfo> buckets = com.drarerix.came.album.provider.MediaStoreHelper.queryBuckets(BaseApplication.getApplication());
            // An exception thrown inside onBucketsLoaded is caught here as well and is reported
            // the same way as a failed query.
            model.onBucketsLoaded(buckets, bucketName);
        } catch (Exception e) {
            Debug.c(e);
            model.postMessage(R.string.initialize_failed);
        } catch (OutOfMemoryError e) {
            Debug.c(e);
            model.postMessage(R.string.out_of_memory);
        }
    }
}
