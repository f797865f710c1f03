package com.drarerix.came.mypage;

import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.util.AlertDialogHelper;

import java.util.ArrayList;

/**
 * Off Wi-Fi the user is asked first; going on shares the selected photos over mobile data.
 */
class NoWifiListener implements AlertDialogHelper.ClickListener {

    final MyPageActivityAlbum activity;

    NoWifiListener(MyPageActivityAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        ArrayList<String> paths = new ArrayList<>();
        for (CAImageInfo image : activity.adapter.getSelectedImages(false)) {
            paths.add(image.getImagePath());
        }
        if (!paths.isEmpty()) {
            activity.showShareDialog(paths);
        }
    }

    @Override
    public void onNegative() {
    }
}
