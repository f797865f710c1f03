package com.drarerix.came.mypage;

import com.elrovio.camera.dialog.MultipleFaceDialog;

/**
 * The face chosen in a photo with several faces is returned with the photo.
 */
class FaceDialogListener implements MultipleFaceDialog.FaceSelectListener {

    final MyPageActivityAlbum activity;
    final String path;

    FaceDialogListener(MyPageActivityAlbum activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onConfirmed(int selectedFaceIndex) {
        activity.returnImagePath(path, selectedFaceIndex);
    }
}
