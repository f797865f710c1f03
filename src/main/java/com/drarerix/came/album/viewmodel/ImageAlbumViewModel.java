package com.drarerix.came.album.viewmodel;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.elrovio.camera.beauty.SelfieDataManager;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.drarerix.came.album.provider.ImageInfo;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.task.NamedTask;

/**
 * What the album screen does when it comes back to the front, and where a photo confirmed in the
 * preview goes: to the movie page in movie mode, else to the selfie confirm page.
 */
public class ImageAlbumViewModel extends AndroidViewModel {

    private static final int FROM_CAPTURE = 2;
    private static final int CAMERA_MODE_MOVIE = 1;

    private final MutableLiveData<Boolean> loadEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> permissionResult = new MutableLiveData<>();
    private final MutableLiveData<CameraParamsModel> selfieConfirmEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    private final MutableLiveData<SelfiePhotoData> movieEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> imageChangedEvent = new MutableLiveData<>();

    private boolean paused;
    private boolean grantedAtPause;
    private boolean confirmed;

    public ImageAlbumViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoadEvent() {
        return loadEvent;
    }

    public MutableLiveData<Boolean> getRefreshEvent() {
        return refreshEvent;
    }

    /**
     * true when the storage permission was granted while the album was away (e.g. in the system
     * settings); false on the first show.
     */
    public MutableLiveData<Boolean> getPermissionResult() {
        return permissionResult;
    }

    public MutableLiveData<CameraParamsModel> getSelfieConfirmEvent() {
        return selfieConfirmEvent;
    }

    public MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }

    public MutableLiveData<SelfiePhotoData> getMovieEvent() {
        return movieEvent;
    }

    public MutableLiveData<Boolean> getImageChangedEvent() {
        return imageChangedEvent;
    }

    public void onPause(int fromType) {
        paused = true;
        grantedAtPause = isStorageGranted();
    }

    /**
     * After a photo taken from the album was confirmed for the camera, coming back closes the
     * album. Otherwise the photos may have changed while the album was away, so the open folder
     * list or the photos are read again.
     */
    public void onResume(int albumState, int fromType, CameraParamsModel cameraParamsModel) {
        if (!paused) {
            permissionResult.setValue(false);
            return;
        }
        paused = false;
        if (confirmed && fromType == FROM_CAPTURE) {
            finishEvent.setValue(true);
            return;
        }
        if (!grantedAtPause && isStorageGranted()) {
            permissionResult.setValue(true);
        }
        refreshEvent.setValue(true);
        if (albumState == 0) {
            loadEvent.setValue(true);
        } else {
            imageChangedEvent.setValue(true);
        }
    }

    public void confirmImage(ImageInfo imageInfo, CameraParamsModel cameraParams, FilterParamsModel filterParams) {
        final SelfiePhotoData data = SelfiePhotoData.createSelfieData(imageInfo.getImagePath(), cameraParams,
                filterParams, true);
        confirmed = true;
        if (cameraParams != null && cameraParams.getCameraMode() == CAMERA_MODE_MOVIE) {
            // The movie screen reads the photo from SelfieDataManager and decodes it itself.
            SelfieDataManager.getInstance(true).setPhotoData(data, null);
            movieEvent.setValue(data);
            return;
        }
        TaskExecutor.execute(new NamedTask("AlbumConfirmImageTask") {
            @Override
            public void execute() {
                Bitmap bitmap = BitmapFactory.decodeFile(data.getImagePath());
                SelfieDataManager.getInstance(true).setPhotoData(data, bitmap);
                selfieConfirmEvent.postValue(cameraParams);
            }
        });
    }

    private boolean isStorageGranted() {
        return ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
