package com.drarerix.came.mypage;

import android.graphics.Bitmap;

import com.meitu.core.types.FaceData;
import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.mypage.adapter.MyWorkImageLoader;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * A photo picked to replace one in a puzzle goes back to the puzzle once it could be read.
 */
class ReplaceImageCallback implements MyWorkImageLoader.FaceCallback {

    final MyPageActivityAlbum activity;
    final CAImageInfo image;

    ReplaceImageCallback(MyPageActivityAlbum activity, CAImageInfo image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onLoaded(int code, Bitmap bitmap, FaceData faceData, int width, int height) {
        if (code == MyWorkImageLoader.CODE_OK) {
            activity.returnReplacedImage(image);
        } else {
            ToastUtil.show(activity, R.string.open_failed);
        }
    }
}
