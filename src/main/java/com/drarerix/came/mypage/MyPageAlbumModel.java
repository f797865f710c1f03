package com.drarerix.came.mypage;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;

import com.drarerix.came.album.provider.BucketInfo;
import com.drarerix.came.album.provider.MediaStoreHelper;
import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.statistics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The album page's data: the folders of the system album, the folder chosen and its photos, the
 * photos good enough for HD sharing, and the results of deleting or picking a photo. The album is
 * read on a background thread the first time the folders are asked for.
 */
public class MyPageAlbumModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * A photo whose short side reaches this many pixels can be shared in HD.
     */
    private static final int HD_MIN_SIDE = 1080;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<List<BucketInfo>> buckets = new MutableLiveData<>();
    private final MutableLiveData<BucketSelection> bucketSelection = new MutableLiveData<>();
    private final MutableLiveData<List<CAImageInfo>> images = new MutableLiveData<>();
    private final MutableLiveData<Integer> count = new MutableLiveData<>();
    private final MutableLiveData<Integer> removedCount = new MutableLiveData<>();
    private final MutableLiveData<CAImageInfo> selectedImage = new MutableLiveData<>();
    private final MutableLiveData<String> resultPath = new MutableLiveData<>();
    private boolean loaded;
    private int shareType;

    public MyPageAlbumModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<BucketInfo>> getBuckets() {
        if (!loaded) {
            loaded = true;
            refresh();
        }
        return buckets;
    }

    public MutableLiveData<BucketSelection> getBucketSelection() {
        return bucketSelection;
    }

    /**
     * The photos fit for HD sharing, once loadHdImages has run.
     */
    public MutableLiveData<List<CAImageInfo>> getImages() {
        return images;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public MutableLiveData<Integer> getRemovedCount() {
        return removedCount;
    }

    public MutableLiveData<CAImageInfo> getSelectedImage() {
        return selectedImage;
    }

    public MutableLiveData<String> getResultPath() {
        return resultPath;
    }

    /**
     * Reads the folders again and the photos of the chosen one, or of the newest folder when the
     * chosen one is gone.
     */
    public void refresh() {
        executor.execute(() -> {
            List<BucketInfo> found = MediaStoreHelper.queryBuckets(getApplication());
            buckets.postValue(found);
            BucketSelection current = bucketSelection.getValue();
            BucketInfo bucket = found.isEmpty() ? null : found.get(0);
            for (BucketInfo info : found) {
                if (current != null && current.bucket != null && info.getId().equals(current.bucket.getId())) {
                    bucket = info;
                }
            }
            if (bucket != null) {
                loadBucket(bucket);
            } else {
                BucketSelection empty = new BucketSelection(null, new ArrayList<>());
                bucketSelection.postValue(empty);
                BucketSelectionStore.getInstance().getSelection().postValue(empty);
                count.postValue(0);
            }
        });
    }

    public void selectBucket(BucketInfo bucket) {
        executor.execute(() -> loadBucket(bucket));
    }

    public void setBucketSelection(BucketSelection selection) {
        if (selection != null) {
            bucketSelection.setValue(selection);
            count.setValue(selection.images.size());
        }
    }

    public void loadHdImages() {
        Analytics.logEvent("hd_share_enter", "type", String.valueOf(shareType));
        final BucketSelection current = bucketSelection.getValue();
        executor.execute(() -> {
            List<CAImageInfo> hdImages = new ArrayList<>();
            if (current != null) {
                for (CAImageInfo image : current.images) {
                    if (Math.min(image.getWidth(), image.getHeight()) >= HD_MIN_SIDE) {
                        hdImages.add(image);
                    }
                }
            }
            images.postValue(hdImages);
        });
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void onReportClick(View view) {
        Analytics.logEvent("mypage_report_click");
    }

    /**
     * Deletes the photos from the device and the media store, then reports how many went and reads
     * the album again.
     */
    public void delete(List<CAImageInfo> toDelete) {
        executor.execute(() -> {
            int removed = 0;
            for (CAImageInfo image : toDelete) {
                new File(image.getImagePath()).delete();
                removed += getApplication().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + " = ?", new String[]{String.valueOf(image.getId())});
            }
            removedCount.postValue(removed);
            refresh();
        });
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }

    private void loadBucket(BucketInfo bucket) {
        List<CAImageInfo> bucketImages = MediaStoreHelper.queryImages(getApplication(), bucket);
        BucketSelection selection = new BucketSelection(bucket, bucketImages);
        bucketSelection.postValue(selection);
        BucketSelectionStore.getInstance().getSelection().postValue(selection);
        count.postValue(bucketImages.size());
    }
}
