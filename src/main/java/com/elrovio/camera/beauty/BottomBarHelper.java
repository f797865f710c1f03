package com.elrovio.camera.beauty;

import android.support.v4.app.Fragment;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraMovieBinding;

/**
 * The movie screen's bottom part: the blur list opens above the bar with a mask over the photo,
 * and a tap on the mask or back closes it.
 */
class BottomBarHelper {

    final MovieActivity activity;
    final CameraMovieBinding binding;

    BottomBarHelper(MovieActivity activity, CameraMovieBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    void showBlurList() {
        binding.flMovieContainer.setVisibility(View.VISIBLE);
        binding.shareMask.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false when the list was not showing.
     */
    boolean hideBlurList(Fragment blurList) {
        if (blurList == null || !blurList.isAdded() || blurList.isHidden()) {
            return false;
        }
        activity.getSupportFragmentManager().beginTransaction().hide(blurList).commitAllowingStateLoss();
        binding.flMovieContainer.setVisibility(View.GONE);
        binding.shareMask.setVisibility(View.GONE);
        return true;
    }
}
