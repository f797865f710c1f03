package com.drarerix.came.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageManager;
import android.provider.Settings;

import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Sends the user to the system's screen for freeing storage.
 */
public class StorageCleanHelper {

    /**
     * The storage manager's clean-up screen, or the storage settings where that is missing.
     */
    public static void open(Context context) {
        Intent intent = new Intent(StorageManager.ACTION_MANAGE_STORAGE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, R.string.open_failed);
        }
    }
}
