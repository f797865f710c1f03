package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.picker;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Asks where a new avatar comes from: 0 take a photo, 1 pick one from the album.
 */
public final class AvatarSourcePicker {

    private AvatarSourcePicker() {
    }

    public static void show(Activity activity, OnSourceListener listener) {
        String[] options = {activity.getString(R.string.go_take_pic), activity.getString(R.string.account_avatar_from_album)};
        new AlertDialog.Builder(activity)
                .setItems(options, (dialog, which) -> listener.onSource(which))
                .show();
    }

    public interface OnSourceListener {
        void onSource(int option);
    }
}
