/*
 * Puts one photo fragment into the album binding's flContainer and shows or hides it there,
 * committing each transaction at once so the fragment's state is settled before the next call. The
 * two-argument show first hands the image to the fragment, then runs the same path as the
 * no-argument show. Both show paths check isAdded, so the one fragment instance is added only once
 * and is merely shown after that.
 */
package com.drarerix.came.mypage.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.mypage.MyWorkBigPhotoFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivityMyPageAlbumBinding;

/**
 * Shows and hides the large photo view over the album page's grid.
 */
public class MyWorkController {

    /**
     * Used as the fragment's tag when it is first added to the container.
     */
    private static final String TAG = "MyWorkBigPhotoFragment";

    private final FragmentActivity activity;
    private final ActivityMyPageAlbumBinding binding;
    private final MyWorkBigPhotoFragment bigPhotoFragment;

    public MyWorkController(FragmentActivity activity, ActivityMyPageAlbumBinding binding,
                            MyWorkBigPhotoFragment bigPhotoFragment) {
        this.activity = activity;
        this.binding = binding;
        this.bigPhotoFragment = bigPhotoFragment;
    }

    /**
     * Shows the photo that was tapped.
     */
    public void showBigPhoto(View from, CAImageInfo image) {
        // The image is set before the transaction so the fragment already holds it when it becomes
        // visible.
        bigPhotoFragment.setImage(image);
        showBigPhoto();
    }

    /**
     * Shows the photo at the fragment's position in the chosen folder.
     */
    public void showBigPhoto() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Adding a fragment that is already added makes FragmentManager throw, so a second call
        // only shows it.
        if (bigPhotoFragment.isAdded()) {
            // commitNowAllowingStateLoss runs the transaction synchronously and does not throw if
            // the activity's state was already saved.
            manager.beginTransaction().show(bigPhotoFragment).commitNowAllowingStateLoss();
        } else {
            manager.beginTransaction().add(binding.flContainer.getId(), bigPhotoFragment, TAG)
                    .commitNowAllowingStateLoss();
        }
        binding.flContainer.setVisibility(View.VISIBLE);
    }

    public void hideBigPhoto() {
        // Only the fragment is hidden; flContainer keeps the visibility that showBigPhoto gave it.
        if (bigPhotoFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().hide(bigPhotoFragment)
                    .commitNowAllowingStateLoss();
        }
    }
}
