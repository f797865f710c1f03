/*
 * Groups the interfaces of the account feature. Model holds the signed-in state and loads, saves
 * or fetches the profile, answering through its nested callbacks instead of return values.
 * AccountView and AccountPresenter drive the account row of the settings screen. AccountInfoView
 * and AccountInfoPresenter drive the profile editing screen, where the presenter's setters change
 * one field each.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;
import com.meitu.library.account.city.util.AccountSdkPlace;

/**
 * The account model, the account row of the settings screen and the profile editing screen.
 */
public interface AccountContract {

    /**
     * The signed-in user's account and profile.
     */
    interface Model {
        /**
         * AccountInfoPresenter2 checks this first and skips loadAccount when it is false.
         */
        boolean isLoggedIn();

        /**
         * Answers through LoadCallback; the settings row calls it with forceReload false.
         */
        void loadAccount(LoadCallback callback, boolean forceReload);

        void updateAccountInfo(Context context, AccountInfo info, SaveCallback callback);

        void loadServerAccountData(Context context, ServerDataCallback callback);

        User getUser();

        interface LoadCallback {
            /**
             * source tells where the profile came from (AccountModel.SOURCE_*).
             */
            void onLoaded(int source, AccountInfo accountInfo);
        }

        /**
         * Exactly one of the two methods reports a save: the saved profile, or an error code with
         * its message.
         */
        interface SaveCallback {
            void onSuccess(AccountInfo accountInfo);

            void onError(int errorCode, String message);
        }

        interface ServerDataCallback {
            void onAccountLoaded(AccountData accountData);

            void onError(int errorCode, String error);
        }
    }

    /**
     * The account row of the settings screen.
     */
    interface AccountView {
        void updateAccount(AccountInfo accountInfo);

        void onLoggedOut();

        void showEditProfile();
    }

    interface AccountPresenter {
        void loadAccountInfo();
    }

    /**
     * The profile editing screen.
     */
    interface AccountInfoView {
        void showAccountInfo(AccountInfo accountInfo);

        void showLoadingDialog();

        void hideLoadingDialog();

        void showSaveButton();

        void hideSaveButton();

        void onSignOut();

        void onAvatarUpdated(String message);

        void showMinorityDialog();
    }

    interface AccountInfoPresenter {
        void save();

        boolean checkMinority();

        AccountInfo getAccountInfo();

        void setAvatarUrl(String avatarUrl);

        void setGender(int gender);

        void setRace(int race);

        void refreshAccount();

        void setNickname(String nickname);

        /**
         * AccountInfo keeps year, month and day as separate numbers and formats them as
         * yyyy-MM-dd, with year 0 meaning no birthday.
         */
        void setBirthday(int year, int month, int day);

        void setPlace(AccountSdkPlace place);

        void setSkinTone(int skinTone);

        /**
         * Together with clearInfo, this works on the profile returned by getAccountInfo, which the
         * setters above change.
         */
        boolean hasChanges();

        void clearInfo();
    }
}
