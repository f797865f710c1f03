/*
 * Builds an explicit intent that names the editor activity by its class string and passes the
 * photo's file path as the EXTRA_IMAGE_PATH extra. Nothing comes back to the caller.
 */
package com.drarerix.came.mypage;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.came.cloudalbum.bean.CAImageInfo;

/**
 * Opens an album photo in the photo editor.
 */
class AlbumOpener {

    private static final String EDITOR_CLASS = "com.drarerix.came.beautymain.activity.MainActivityBeauty";

    void open(Activity activity, CAImageInfo image) {
        Intent intent = new Intent();
        intent.setClassName(activity, EDITOR_CLASS);
        intent.putExtra("EXTRA_IMAGE_PATH", image.getImagePath());
        activity.startActivity(intent);
    }
}
