/*
 * Result handler for AccountInfoPresenter.save(). On success it replaces both the working copy and
 * the baseline with the server's returned profile, so hasChanges() then compares against what was
 * saved, and calls the view's onSignOut. On error it hides the dialog and passes the message to
 * the view's onAvatarUpdated.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;

 class AccountUpdateCallback implements AccountContract.Model.SaveCallback {

    final AccountInfoPresenter presenter;

     AccountUpdateCallback(AccountInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        presenter.accountInfo = accountInfo.clone();
        presenter.savedAccountInfo = accountInfo.clone();
        presenter.view.hideLoadingDialog();
        presenter.view.onSignOut();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        presenter.view.hideLoadingDialog();
        presenter.view.onAvatarUpdated(errorMessage);
    }
}
