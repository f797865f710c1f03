package com.drarerix.came.mypage;

import com.drarerix.came.util.AlertDialogHelper;

/**
 * Confirming deletes the selected photos; the page hears how many went through the model.
 */
class DeleteConfirmListener implements AlertDialogHelper.ClickListener {

    final MyPageActivityAlbum activity;

    DeleteConfirmListener(MyPageActivityAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        AlertDialogHelper.showLoading(activity);
        activity.viewModel.delete(activity.adapter.getSelectedImages(true));
    }

    @Override
    public void onNegative() {
    }
}
