package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

/**
 * Fills the account row of the settings screen: the signed-in user's name and avatar with the
 * "edit profile" link, or the sign-in prompt when nobody is signed in.
 */
public class AccountInfoPresenter2 implements AccountContract.AccountPresenter {
    private final AccountContract.AccountView view;

    public AccountInfoPresenter2(AccountContract.AccountView view) {
        this.view = view;
    }

    @Override
    public void loadAccountInfo() {
        AccountModel model = AccountModel.getInstance();
        if (!model.isLoggedIn()) {
            view.onLoggedOut();
            return;
        }
        model.loadAccount((source, accountInfo) -> {
            view.updateAccount(accountInfo);
            view.showEditProfile();
        }, false);
    }
}
