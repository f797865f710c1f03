package com.drarerix.came.widget;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for a screen and reports the answer per request code. The screen
 * passes its onRequestPermissionsResult on to this.
 */
public class PermissionRequester {

    public interface Callback {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    private final Activity activity;
    private final SparseArray<Callback> pending = new SparseArray<>();

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * When every permission is already granted, the callback runs at once.
     */
    public void request(int requestCode, String[] permissions, Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            int[] granted = new int[permissions.length]; // all PERMISSION_GRANTED (0)
            callback.onResult(requestCode, permissions, granted);
            return;
        }
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = pending.get(requestCode);
        if (callback != null) {
            pending.remove(requestCode);
            callback.onResult(requestCode, permissions, grantResults);
        }
    }
}
