/*
 * Holds the album's LiveData for the folders, the current folder and its photos. Loads run on
 * TaskExecutor and report back with postValue, while calls from the UI use setValue. The usual
 * order is loadBucketInfos, whose result reaches onBucketsLoaded to choose currentBucket, then
 * loadImageInfos for that folder. saveBucket keeps the folder's display name in private
 * preferences, and loadBucketInfos hands a saved name to its task.
 */
package com.drarerix.came.album.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.drarerix.came.album.provider.BucketInfo;
import com.drarerix.came.album.provider.ImageInfo;
import com.drarerix.came.album.provider.MediaStoreHelper;
import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's folders and the photos of the current folder, read from the media store off the
 * main thread. The folder last chosen is kept by name and chosen again the next time.
 */
public class ImageInfoViewModel extends AndroidViewModel {

    private static final String PREFS_NAME = "album_bucket";
    private static final String KEY_BUCKET_NAME = "bucket_name";

    private final MutableLiveData<Integer> messageEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyEvent = new MutableLiveData<>();
    private final MutableLiveData<BucketInfo> currentBucket = new MutableLiveData<>();
    private final MutableLiveData<List<BucketInfo>> bucketInfos = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadResult = new MutableLiveData<>();
    private final MutableLiveData<List<ImageInfo>> imageInfos = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingEvent = new MutableLiveData<>();

    public ImageInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getMessageEvent() {
        return messageEvent;
    }

    public MutableLiveData<Boolean> getEmptyEvent() {
        return emptyEvent;
    }

    public MutableLiveData<BucketInfo> getCurrentBucket() {
        return currentBucket;
    }

    public MutableLiveData<List<BucketInfo>> getBucketInfos() {
        return bucketInfos;
    }

    public MutableLiveData<Boolean> getLoadResult() {
        return loadResult;
    }

    public MutableLiveData<List<ImageInfo>> getImageInfos() {
        return imageInfos;
    }

    public MutableLiveData<Boolean> getLoadingEvent() {
        return loadingEvent;
    }

    /**
     * Reads the folders; the folder saved by name becomes current when it is still there.
     */
    public void loadBucketInfos() {
        // A null name means none was ever saved or it was cleared, and picks the plain load.
        String savedName = prefs().getString(KEY_BUCKET_NAME, null);
        if (savedName == null) {
            TaskExecutor.execute(new LoadBucketsTask(this, "LoadBucketsTask"));
        } else {
            TaskExecutor.execute(new LoadBucketsByNameTask(this, "LoadBucketsByNameTask", savedName));
        }
    }

    /**
     * Reads the photos of the current folder; nothing happens before a folder is current.
     */
    public void loadImageInfos() {
        // The folder is read on the calling thread and captured, so a folder switch during the
        // load does not change which folder this task reads.
        final BucketInfo bucket = currentBucket.getValue();
        if (bucket == null) {
            return;
        }
        loadingEvent.setValue(true);
        TaskExecutor.execute(new NamedTask("LoadImageInfosTask") {
            @Override
            public void execute() {
                try {
                    List<ImageInfo> images = new ArrayList<>();
                    for (CAImageInfo image : MediaStoreHelper.queryImages(getApplication(), bucket)) {
                        images.add(new ImageInfo(String.valueOf(image.getId()),
                                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getId()),
                                image.getImagePath()));
                    }
                    // Uses postValue because this runs on the executor's thread; an empty folder
                    // posts an empty list and still counts as success.
                    imageInfos.postValue(images);
                    loadResult.postValue(true);
                } catch (RuntimeException e) {
                    // A runtime failure in the query posts false and a message, and the previous
                    // photo list stays in place.
                    loadResult.postValue(false);
                    postMessage(R.string.initialize_failed);
                }
            }
        });
    }

    public void setCurrentBucket(BucketInfo bucket) {
        currentBucket.setValue(bucket);
    }

    public void saveBucket(BucketInfo bucket) {
        // Stores the display name rather than the id, so a folder is found again by name; a null
        // bucket writes null, which SharedPreferences treats as removing the key.
        prefs().edit().putString(KEY_BUCKET_NAME, bucket == null ? null : bucket.getDirName()).apply();
    }

    /**
     * The photo list already follows the current folder, so closing the folder list reloads
     * nothing.
     */
    public void onBucketListClosed() {
    }

    /**
     * An empty album is reported as such. Otherwise the folder named bucketName, else the folder
     * already current, else the first one becomes current.
     */
    void onBucketsLoaded(ArrayList<BucketInfo> buckets, String bucketName) {
        // A null or empty result only posts emptyEvent; bucketInfos and currentBucket keep their
        // old values.
        if (buckets == null || buckets.isEmpty()) {
            emptyEvent.postValue(true);
            return;
        }
        bucketInfos.postValue(buckets);
        // Read off the main thread, this gives the last value already delivered, not a post that
        // is still pending.
        BucketInfo current = currentBucket.getValue();
        BucketInfo chosen = null;
        // A name match wins at once and ends the loop, while the first id match with the current
        // folder is only remembered in case no name matches. For example, with buckets A, B, C,
        // current B and bucketName C, B is remembered and then C is chosen.
        for (BucketInfo bucket : buckets) {
            if (bucketName != null && bucketName.equals(bucket.getDirName())) {
                chosen = bucket;
                break;
            }
            if (current != null && chosen == null && current.getId().equals(bucket.getId())) {
                chosen = bucket;
            }
        }
        // With neither kind of match, the first bucket in the given order becomes current.
        currentBucket.postValue(chosen != null ? chosen : buckets.get(0));
    }

    void postMessage(int stringId) {
        messageEvent.postValue(stringId);
    }

    private SharedPreferences prefs() {
        return getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
