/*
 * Fetches the current user from the server on a task and makes it the model's account state. The
 * model's memory and prefs copies are wiped first, then a POST with the access token goes to the
 * current-user URL. A zero code parses data into model.accountData, rebuilds cachedInfo, reports
 * to the callback and persists the JSON. Any other outcome reaches callback.onError.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.content.Context;

import app.account.prefs.AccountPrefs;

import com.meitu.grace.http.HttpClient;
import com.meitu.grace.http.HttpRequest;
import com.meitu.grace.http.HttpResponse;
import com.meitu.library.account.open.MTAccount;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.utils.GsonHelper;
import com.drarerix.came.util.HeaderUtil;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountContract.Model;

import java.util.HashMap;

import org.json.JSONObject;

class LoadServerAccountDataTask extends NamedTask {
    final AccountModel model;
    final Context context;
    final Model.ServerDataCallback callback;

    LoadServerAccountDataTask(AccountModel pModel, String name, Context ctx,
            Model.ServerDataCallback pCallback) {
        super(name);
        model = pModel;
        context = ctx;
        callback = pCallback;
    }

    @Override
    public void execute() {
        // Clearing first means that if the request fails, the model stays empty, including the
        // prefs cache.
        model.clearAccount();
        HashMap<String, Object> headParams = new HashMap<>(8);
        headParams.put("access_token", MTAccount.getAccessToken(MTAccount.getClientId()));
        // Only the parameter names are logged, not the token value.
        Debug.h("AccountModel", "params:" + headParams.keySet());

        String loadAccountResult;
        String upload_url = model.getCurrentUserUrl(context);
        HttpRequest
                requestAgent = new HttpRequest("POST", model.appendQueryParams(upload_url), HeaderUtil.getHeaders(),
                HeaderUtil.buildParams(upload_url, headParams));
        try {
            HttpResponse ajaxResponse = HttpClient.getInstance().execute(requestAgent);
            if (ajaxResponse != null) {
                loadAccountResult = ajaxResponse.e();
                Debug.d("AccountModel", "load_server_data:" + loadAccountResult);
                JSONObject result = new JSONObject(loadAccountResult);
                int code = result.getInt("code");
                if (code == 0) {
                    String data = result.getString("data");
                    model.accountData = GsonHelper.getGson().fromJson(data, AccountData.class);
                    // The forced reload rebuilds cachedInfo from the new accountData as
                    // SOURCE_DATA. It does nothing when the SDK reports the user as logged out.
                    model.loadAccount(null, true);
                    callback.onAccountLoaded(model.accountData);
                    // Prefs are written after the callback, so the callback runs before the local
                    // cache exists.
                    AccountPrefs.save(BaseApplication.getApplication(), data);
                } else {
                    String msg = result.getString("msg");
                    callback.onError(code, msg);
                }
            } else {
                // A null response, or any exception including a missing code or data field in the
                // JSON, reports -1 with an empty message. The callback is used without a null
                // check, so it must not be null.
                callback.onError(-1, "");
            }
        } catch (Exception e) {
            Debug.c(e);
            callback.onError(-1, "");
        }
    }
}
