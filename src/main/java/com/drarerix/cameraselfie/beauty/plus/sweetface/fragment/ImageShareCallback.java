/*
 * Share callback that supplies the fragment's single image path as the list to share. From two
 * specific host activities, it also opens the album screen.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.content.Intent;

import com.elrovio.camera.beauty.SelfieConfirmActivity;
import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.came.mypage.MyPageActivityAlbum;

import app.core.share.ShareManager;

import java.util.ArrayList;
import java.util.List;

class ImageShareCallback implements ShareManager.ShareCallback {
    final ImageShareNewFragment fragment;
    ImageShareCallback(ImageShareNewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void openAlbum() {
        // From any other host activity, opening the album does nothing.
        if (fragment.getActivity() instanceof SelfieConfirmActivity || fragment.getActivity() instanceof MainActivityBeauty) {
            Intent intent = new Intent(fragment.getActivity(), MyPageActivityAlbum.class);
            // The value is 1 when hosted by SelfieConfirmActivity and 2 when hosted by
            // MainActivityBeauty.
            intent.putExtra("WHICH_FOR_SHARE_LINK", fragment.getActivity() instanceof SelfieConfirmActivity ? 1 : 2);
            intent.putExtra("EXTRA_FROM", fragment.extraFrom);
            intent.putExtra("IS_NEED_HD", true);
            fragment.startActivity(intent);
        }
    }
    @Override
    public List<String> getSharePaths() {
        ArrayList<String> paths = new ArrayList<>();
        // This is always a one-element list, and the path is added even when it is null.
        paths.add(fragment.imagePath);
        return paths;
    }
}
