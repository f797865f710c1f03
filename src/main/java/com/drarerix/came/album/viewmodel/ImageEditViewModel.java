/*
 * Checks an album image the user picked before passing it on, and exposes each outcome as
 * LiveData. loadAndSelect checks the storage read permission, uses the busy flag to refuse
 * re-entry, links four ChainTask steps (path check, bounds decode, thumbnail decode, result) and
 * submits the head to TaskExecutor inside an EditImageTask. Each step either ends the chain by
 * posting loadingState false, posting its own failure event and clearing busy, or calls next. The
 * steps share imagePath, boundsOptions and thumbnail through fields, and only ResultTask posts the
 * selected image.
 */
package com.drarerix.came.album.viewmodel;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.drarerix.came.album.provider.ImageInfo;
import com.drarerix.came.util.PermissionUtil;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.common.BitmapUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.TraceHelper;

import framework.common.chain.ChainTask;

public class ImageEditViewModel extends AndroidViewModel {
    /**
     * Set when a request starts and cleared by each step that ends the chain; while it is true,
     * loadAndSelect drops new requests.
     */
    private boolean busy = false;
    private MutableLiveData<ImageInfo> invalidImageLiveData;
    private MutableLiveData<Boolean> decodeFailedLiveData;
    private MutableLiveData<Boolean> invalidRatioLiveData;
    private MutableLiveData<Boolean> pathMissingLiveData;
    private MutableLiveData<ImageInfo> selectedImageLiveData;
    private MutableLiveData<Boolean> loadingLiveData;
    private MutableLiveData<Boolean> permissionDeniedLiveData;
    /**
     * Read by PathCheckTask and by both decode steps; it is package-visible, and a null value ends
     * the chain at the path check.
     */
    String imagePath;
    /**
     * Filled by DecodeBoundsTask and read later by ResultTask for the aspect-ratio test.
     */
    private BitmapFactory.Options boundsOptions;
    /**
     * Decoded only to prove the file yields a usable bitmap; it is recycled on failure or in
     * ResultTask.
     */
    private Bitmap thumbnail;

    public ImageEditViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Like the other accessors, this one creates its LiveData on first use, so observers and
     * posters share one instance; it is backed by invalidRatioLiveData and receives the failure
     * from DecodeBoundsTask.
     */
    public MutableLiveData<Boolean> decodeFailedEvent() {
        if (invalidRatioLiveData == null) {
            invalidRatioLiveData = new MutableLiveData<>();
        }
        return invalidRatioLiveData;
    }

    /**
     * Backed by decodeFailedLiveData; ThumbnailTask posts here when the thumbnail is unusable.
     */
    public MutableLiveData<Boolean> thumbnailFailedEvent() {
        if (decodeFailedLiveData == null) {
            decodeFailedLiveData = new MutableLiveData<>();
        }
        return decodeFailedLiveData;
    }

    public MutableLiveData<Boolean> loadingState() {
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> pathMissingEvent() {
        if (pathMissingLiveData == null) {
            pathMissingLiveData = new MutableLiveData<>();
        }
        return pathMissingLiveData;
    }

    public MutableLiveData<Boolean> permissionDeniedEvent() {
        if (permissionDeniedLiveData == null) {
            permissionDeniedLiveData = new MutableLiveData<>();
        }
        return permissionDeniedLiveData;
    }

    public MutableLiveData<ImageInfo> selectedImageEvent() {
        if (selectedImageLiveData == null) {
            selectedImageLiveData = new MutableLiveData<>();
        }
        return selectedImageLiveData;
    }

    /**
     * Backed by invalidImageLiveData; ResultTask posts the rejected image here.
     */
    public MutableLiveData<ImageInfo> invalidRatioEvent() {
        if (invalidImageLiveData == null) {
            invalidImageLiveData = new MutableLiveData<>();
        }
        return invalidImageLiveData;
    }

    public void loadAndSelect(ImageInfo image, int ratioMode) {
        Application application = getApplication();
        int permission = PermissionUtil.checkPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The permission is checked before the busy guard, so a denied request neither sets
            // busy nor shows loading.
            permissionDeniedEvent().postValue(false);
            return;
        }

        // A null image, or a request while another is still running, is dropped without posting
        // any event.
        if (busy || image == null) {
            return;
        }
        TraceHelper.trace("相册选择图片");
        busy = true;

        // postValue can be called from any thread, so every step in the chain reports through it.
        loadingState().postValue(true);

        // Chain: path check -> bounds decode -> thumbnail decode -> result
        PathCheckTask pathTask = new PathCheckTask();

        ChainTask decodeBoundsTask = new DecodeBoundsTask();
        ChainTask thumbnailTask = new ThumbnailTask();
        ChainTask resultTask = new ResultTask(image, ratioMode);

        pathTask.setNext(decodeBoundsTask);
        decodeBoundsTask.setNext(thumbnailTask);
        thumbnailTask.setNext(resultTask);

        // EditImageTask receives the chain head; the chain reports its outcome only through the
        // LiveData fields.
        TaskExecutor.execute(new EditImageTask(this, "AlbumEditImageTask", image, application, pathTask));
    }

    class ResultTask extends ChainTask {
        private ImageInfo imageInfo;
        private int position;

        public ResultTask(ImageInfo imageInfo, int position) {
            this.imageInfo = imageInfo;
            this.position = position;
        }

        @Override
        public void handle() {
            loadingState().postValue(false);
            // By this step the thumbnail has served its purpose, so it is recycled before either
            // outcome is posted.
            com.meitu.library.util.bitmap.BitmapUtils.recycle(thumbnail);

            // Mode 1 rejects images with an extreme aspect ratio
            if (position == 1) {
                // Example: 4000x1000 gives 4.0, which is above 3.5 and rejected; 1000x4000 gives
                // 0.25, below 2/7 ≈ 0.286 and rejected; 3000x1000 gives 3.0 and passes.
                double ratio = boundsOptions.outWidth / (double) boundsOptions.outHeight;
                if (ratio > 3.5 || ratio < (double) 2 / 7) {
                    invalidRatioEvent().postValue(imageInfo);
                    busy = false;
                    return;
                }
            }
            selectedImageEvent().postValue(imageInfo);
            busy = false;
        }
    }

    class ThumbnailTask extends ChainTask {
        @Override
        public void handle() {
            // Decodes with 100 and 100 as the size arguments, which is only enough to show that
            // the file yields a bitmap.
            thumbnail = BitmapUtils.decodeThumbnail(ImageEditViewModel.this.getApplication(), imagePath, 100, 100, false);
            if (!com.meitu.library.util.bitmap.BitmapUtils.isAvailableBitmap(thumbnail)) {
                loadingState().postValue(false);
                thumbnailFailedEvent().postValue(true);
                busy = false;
                com.meitu.library.util.bitmap.BitmapUtils.recycle(thumbnail);
                return;
            }

            if (next != null) {
                next.handle();
            }
        }
    }

    class DecodeBoundsTask extends ChainTask {
        @Override
        public void handle() {
            // New options are made on every run, so bounds from an earlier image cannot carry over
            // into this request.
            boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, boundsOptions);
            if (boundsOptions.mCancel || boundsOptions.outWidth == 0 || boundsOptions.outHeight == 0 || boundsOptions.outWidth == -1 || boundsOptions.outHeight == -1) {
                loadingState().postValue(false);
                decodeFailedEvent().postValue(true);
                busy = false;
                return;
            }

            if (next != null) {
                next.handle();
            }
        }
    }

    class PathCheckTask extends ChainTask {
        @Override
        public void handle() {
            if (imagePath == null) {
                loadingState().postValue(false);
                pathMissingEvent().postValue(true);
                busy = false;
                return;
            }

            if (next != null) {
                next.handle();
            }
        }
    }
}
