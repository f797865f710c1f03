package com.elrovio.camera.mvp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.elrovio.camera.ActivityCamera;

/**
 * Starts the camera's montage: the face photo picked in the album is the template, and the result
 * is written to the output uri.
 */
public class MontageLauncher {

    private static final String EXTRA_MONTAGE_IMAGE_PATH = "EXTRA_MONTAGE_IMAGE_PATH";
    /**
     * The album finishes with the camera's result when it comes back under this code.
     */
    private static final int REQUEST_CODE_MONTAGE = 300;

    public static void launch(Activity activity, Uri output, Bundle extras, String imagePath) {
        Intent intent = new Intent(activity, ActivityCamera.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra(EXTRA_MONTAGE_IMAGE_PATH, imagePath);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, REQUEST_CODE_MONTAGE);
    }
}
