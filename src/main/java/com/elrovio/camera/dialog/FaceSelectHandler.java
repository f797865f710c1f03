package com.elrovio.camera.dialog;

import com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView;

/**
 * Keeps the dialog's selected face in step with the face select view.
 */
class FaceSelectHandler implements MakeupMultipleFaceSelectView.AlbumPreviewListener {

    private final MultipleFaceDialog dialog;

    FaceSelectHandler(MultipleFaceDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The dialog selects single faces only, so a multiple selection does not change its choice.
     */
    @Override
    public void onFacesSelected(int[] faceIds) {
    }

    /**
     * A tap on the view's cancel button keeps the face chosen before.
     */
    @Override
    public void onFaceSelected(int index, boolean isCancelButton) {
        if (!isCancelButton) {
            dialog.selectedFaceIndex = index;
        }
    }
}
