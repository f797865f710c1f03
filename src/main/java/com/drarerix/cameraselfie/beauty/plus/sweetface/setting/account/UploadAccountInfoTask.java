/*
 * Sends a profile to the server and, on success, makes the server's answer the model's account
 * state. The request is a POST to the update URL for registered users and to the create URL
 * otherwise. It carries the access token, the screen name and only those optional fields that are
 * set. A zero code replaces model.accountData, persists the raw data JSON and stores the sent info
 * as cachedInfo; errors go to the optional callback.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.account.prefs.AccountPrefs;

import com.meitu.grace.http.HttpClient;
import com.meitu.grace.http.HttpRequest;
import com.meitu.grace.http.HttpResponse;
import com.meitu.library.account.open.MTAccount;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.utils.res.ResourcesUtils;
import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.utils.GsonHelper;
import com.drarerix.came.util.HeaderUtil;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountContract.Model;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;

import java.util.HashMap;

import org.json.JSONObject;

class UploadAccountInfoTask extends NamedTask {
    final AccountModel model;
    final AccountInfo info;
    final Context context;
    final Model.SaveCallback callback;

    UploadAccountInfoTask(AccountModel pModel, String name, AccountInfo pInfo, Context ctx,
            Model.SaveCallback pCallback) {
        super(name);
        model = pModel;
        info = pInfo;
        context = ctx;
        callback = pCallback;
    }

    @Override
    public void execute() {
        // The access token and screen name are always sent. updateAccountInfo checks that the
        // screen name is not empty, but this task does not.
        HashMap<String, Object> headParams = new HashMap<>(16);
        headParams.put("access_token",
                MTAccount.getAccessToken(MTAccount.getClientId()));
        headParams.put("screen_name", info.getScreenName());

        // Only remote avatars are sent; a local path or an empty value leaves the avatar field
        // out.
        if (URLUtil.isHttpUrl(info.getAvatar())
                || URLUtil.isHttpsUrl(info.getAvatar())) {
            headParams.put("avatar", info.getAvatar());
        }
        // A zero gender is omitted, and so are an empty birth date and zero country, province or
        // city ids below.
        String gender = info.getGender() != 0 ? String.valueOf(info.getGender()) : null;
        if (!TextUtils.isEmpty(gender)) {
            headParams.put("gender", gender);
        }
        String date = info.getBirthDate();
        if (!TextUtils.isEmpty(date)) {
            headParams.put("birth_date", date);
        }
        if (info.getCountryId() != 0) {
            headParams.put("country_id", info.getCountryId() + "");
        }
        if (info.getProvinceId() != 0) {
            headParams.put("province_id", info.getProvinceId() + "");
        }
        if (info.getCityId() != 0) {
            headParams.put("city_id", info.getCityId() + "");
        }

        // Race and skin tone are always sent, even when they are 0.
        headParams.put("race", info.getRace() + "");
        headParams.put("skin_tone", info.getSkinTone() + "");


        String uploadResult;
        String upload_url;
        // A null accountData counts as unregistered, so a first save uses the create URL, and the
        // log below prints "null" in that case.
        if (model.accountData != null && model.accountData.isRegistered()) {
            upload_url = model.getUpdateUrl(context);
        } else {
            upload_url = model.getCreateUrl(context);
        }
        Debug.h("AccountModel",
                "upload_url:" + upload_url + "---" + (model.accountData != null ? model.accountData
                        .isRegistered() : "null"));
        // The query params go on the URL through appendQueryParams, while buildParams gets the
        // bare URL together with the field map.
        HttpRequest
                requestAgent = new HttpRequest("POST", model.appendQueryParams(upload_url),
                HeaderUtil.getHeaders(),
                HeaderUtil.buildParams(upload_url, headParams));
        try {
            HttpResponse ajaxResponse = HttpClient.getInstance().execute(requestAgent);
            if (ajaxResponse != null) {
                uploadResult = ajaxResponse.e();
                Debug.d("AccountModel", "upload_result:" + uploadResult);
                JSONObject result = new JSONObject(uploadResult);
                int code = result.getInt("code");
                if (code == 0) {
                    String data = result.getString("data");
                    // The server's data replaces the whole accountData, while cachedInfo becomes
                    // the info that was sent, not one rebuilt from the response.
                    model.accountData = GsonHelper.getGson().fromJson(data, AccountData.class);
                    AccountPrefs.save(BaseApplication.getApplication(), data);

                    model.cachedInfo = info;
                    if (callback != null) {
                        callback.onSuccess(info);
                    }
                } else {
                    String msg = result.getString("msg");
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }
            } else {
                // A null response and any exception, including a JSON without code, data or msg,
                // both report -1 with the error_network text. The callback may be null, as it is
                // when syncAccount calls this.
                if (callback != null) {
                    callback.onError(-1, ResourcesUtils.getString(R.string.error_network));
                }
            }
        } catch (Exception e) {
            Debug.c(e);
            if (callback != null) {
                callback.onError(-1, ResourcesUtils.getString(R.string.error_network));
            }
        }
    }
}
