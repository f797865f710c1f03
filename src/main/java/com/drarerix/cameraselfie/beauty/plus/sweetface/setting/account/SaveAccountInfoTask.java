/*
 * Completes a local-mode profile save as a named task. It copies a chosen avatar to the app's
 * avatar path, attaches the prepared User to the AccountData, persists it as JSON in AccountPrefs,
 * and installs both the data and the info in the model. The callback then gets the same info it
 * was given.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.content.Context;
import android.text.TextUtils;

import app.account.prefs.AccountPrefs;

import com.meitu.library.util.io.FileUtils;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountContract.Model;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import java.io.IOException;

class SaveAccountInfoTask extends NamedTask {
    final AccountModel model;
    final AccountInfo info;
    final Context context;
    final User user;
    final AccountData data;
    final Model.SaveCallback callback;

    SaveAccountInfoTask(AccountModel pModel, String name, AccountInfo pInfo, Context ctx,
            User pUser,
            AccountData pData, Model.SaveCallback pCallback) {
        super(name);
        model = pModel;
        info = pInfo;
        context = ctx;
        user = pUser;
        data = pData;
        callback = pCallback;
    }

    @Override
    public void execute() {
        if (!TextUtils.isEmpty(info.getAvatar())) {
            String avatarPath = StoragePaths.getAvatarPath(context);
            // An avatar already at the avatar path is not copied. The user's avatar is set only
            // after a successful copy, and a failed copy is logged while the save continues.
            if (!info.getAvatar().equals(avatarPath)) {
                try {
                    FileUtils.copyFile(info.getAvatar(), avatarPath);
                    user.setAvatar(avatarPath);
                } catch (IOException e) {
                    Debug.c(e);
                }
            }
        }
        data.setUser(user);
        AccountPrefs.save(context, com.meitu.webview.utils.GsonHelper.getGson().toJson(data));
        model.accountData = data;
        model.cachedInfo = info;

        // Called without a null check, so a callback is required here.
        callback.onSuccess(info);
    }
}
