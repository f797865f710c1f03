package com.drarerix.came.album.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The storage permission the album needs: whether it is held, and what follows the user's answer
 * to the request.
 */
public class ImagePermissionViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> checkResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dialogEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> grantedEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> guideEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deniedEvent = new MutableLiveData<>();

    public ImagePermissionViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getCheckResult() {
        return checkResult;
    }

    /**
     * false asks again with an explanation; true explains and closes the album.
     */
    public MutableLiveData<Boolean> getDialogEvent() {
        return dialogEvent;
    }

    public MutableLiveData<Boolean> getGrantedEvent() {
        return grantedEvent;
    }

    /**
     * Granted after being refused once: the user is shown how the album is used.
     */
    public MutableLiveData<Boolean> getGuideEvent() {
        return guideEvent;
    }

    /**
     * Refused for good: only the system settings can grant it now.
     */
    public MutableLiveData<Boolean> getDeniedEvent() {
        return deniedEvent;
    }

    public void checkPermission() {
        checkResult.setValue(ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (Boolean.FALSE.equals(dialogEvent.getValue())) {
                guideEvent.setValue(true);
            }
            grantedEvent.setValue(true);
            return;
        }
        boolean canAskAgain = false;
        for (String permission : permissions) {
            canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (!canAskAgain) {
            deniedEvent.setValue(true);
        } else {
            // Refused once already: explain and close; refused the first time: ask again.
            dialogEvent.setValue(dialogEvent.getValue() != null);
        }
    }
}
