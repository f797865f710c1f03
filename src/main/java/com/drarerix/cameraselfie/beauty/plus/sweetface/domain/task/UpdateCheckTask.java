/*
 * Use case that asks a server for an app update and hands the result to the subclass through
 * onUpdateResult. It does nothing when update checks are disabled. Otherwise it fetches JSON
 * synchronously with OkHttp, reads the "updatedata" field into an UpdateBean and passes it through
 * UpdateHelper.checkUpdateBean. Any network or parse failure is logged and yields null, so
 * onUpdateResult gets a bean or null.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.came.push.bean.UpdateUiInfo;
import com.drarerix.came.push.update.UpdateHelper;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class UpdateCheckTask extends UseCase<UpdateCheckTask.RequestValues,UpdateCheckTask.ResponseValues>{

    /**
     * Picks the test or production path resource by environment; both are appended to the same
     * server host.
     */
    private String getUpdateUrl(){
        Application application = BaseApplication.getApplication();
        if(DialogUtil.isTestEnvironment()){
            return DialogUtil.getServerHost(application) + application.getString(R.string.push_test_url);
        }
        return DialogUtil.getServerHost(application) + application.getString(R.string.push_url);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        Application application = BaseApplication.getApplication();
        boolean canCheck = UpdateHelper.isUpdateCheckEnabled(application);
        if(!canCheck){
            // With checks disabled, the method returns without calling onUpdateResult or the
            // callback.
            return;
        }
        Request request = new Request.Builder()
                .url(getUpdateUrl())
                .build();
        // A new client is created on each run. execute blocks, and Android forbids network calls
        // on the main thread, so this runs elsewhere.
        OkHttpClient axClient = new OkHttpClient();
        UpdateBean bean = null;
        // try-with-resources closes the response. body().string() can be read only once, so its
        // result is stored before parsing.
        try (Response response = axClient.newCall(request).execute()) {
            if(response != null
                    && response.isSuccessful()
                    && response.body() != null){
                String string = response.body().string();
                if(!TextUtils.isEmpty(string)){
                    JSONObject jsonObject = new JSONObject(string);
                    // A missing "updatedata" key leaves bean null, the same as a failed request.
                    if (jsonObject.has("updatedata")) {
                        bean = UpdateHelper.checkUpdateBean(new GsonBuilder().create().fromJson(jsonObject.getString("updatedata"), UpdateBean.class));
                    }
                }
            }
        } catch (Exception e) {
            Debug.c(e);
        }
        // Called after the try block so that a failure still produces a null result.
        onUpdateResult(bean);
    }

    protected abstract void onUpdateResult(UpdateBean updateBean);

    public static class RequestValues implements UseCase.RequestValues{}

    /**
     * Pairs an update bean with its UI info; executeUseCase never builds one.
     */
    public static class ResponseValues implements UseCase.ResponseValues{
        private UpdateUiInfo info;
        private UpdateBean updateBean;

        public ResponseValues(UpdateBean bean, UpdateUiInfo updateUiInfo){
            this.info = updateUiInfo;
            this.updateBean = bean;
        }

        public UpdateUiInfo getInfo() {
            return info;
        }

        public UpdateBean getUpdateBean() {
            return updateBean;
        }
    }
}
