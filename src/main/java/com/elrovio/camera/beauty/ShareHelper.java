package com.elrovio.camera.beauty;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drarerix.came.util.MediaStoreUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.ImageShareNewFragment;

/**
 * Opens the share page over the movie screen or the confirm page for a saved photo.
 */
class ShareHelper {

    /** The share page's number for the movie screen (EXTRA_SHARE_PIC_FROM). */
    private static final int SHARE_FROM_MOVIE = 5;

    static void openShare(FragmentActivity activity, String path) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_NEED_SAVE_PIC", false);
        bundle.putInt("EXTRA_SHARE_PIC_FROM", SHARE_FROM_MOVIE);
        bundle.putString("EXTRA_SAVE_PIC_PATH", path);
        bundle.putParcelable("EXTRA_SAVE_PIC_PATH_URI", MediaStoreUtil.getUri(path, activity.getApplicationContext()));
        bundle.putBoolean("EXTRA_SAVE_PIC_SUCCESSFUL", path != null);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_save_share, ImageShareNewFragment.newInstance(bundle), "BaseShareFragment")
                .commitAllowingStateLoss();
    }
}
