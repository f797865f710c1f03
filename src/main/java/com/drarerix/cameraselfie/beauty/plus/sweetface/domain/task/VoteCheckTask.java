/*
 * Use case that asks the server for a vote check on the logged-in account. With no network or no
 * login it returns without any callback. Otherwise it sends a POST with the common headers and
 * reports success when the JSON "result" field is 1. Any other value or any failure reports an
 * error.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import android.app.Application;

import com.meitu.library.application.BaseApplication;
import com.meitu.grace.http.HttpClient;
import com.meitu.grace.http.HttpRequest;
import com.meitu.library.account.open.MTAccount;
import com.meitu.library.util.Debug.Debug;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.HeaderUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

import org.json.JSONObject;

public class VoteCheckTask extends UseCase<VoteCheckTask.RequestValues,VoteCheckTask.ResponseValues>{
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        Application application = BaseApplication.getApplication();
        if(!NetworkUtil.isNetworkAvailable(application)
                || !MTAccount.isLogin()){
            return;
        }
        String url;
        if(DialogUtil.isTestEnvironment()){
            // Test and production endpoints share the host and differ only by the "/test" prefix.
            url = DialogUtil.getServerHost(application) + "/test/api/vote/msg?type=check";
        }else{
            url = DialogUtil.getServerHost(application) + "/api/vote/msg?type=check";
        }
        HttpRequest request = new HttpRequest("POST", url, HeaderUtil.getHeaders(), null);
        try {
            // A call that throws, or a body that is not JSON, falls through to the error callback
            // below.
            String string = HttpClient.getInstance().execute(request).e();
            JSONObject object = new JSONObject(string);
            // getInt throws when "result" is missing, which also leads to onError.
            if(object.getInt("result") == 1){
                getCallback().onSuccess(new ResponseValues());
                return;
            }
        }catch(Exception e){
            Debug.c(e);
        }
        // Reached for any result other than 1 and for any exception in the try block.
        getCallback().onError(errorCode);
    }

    public static class RequestValues implements UseCase.RequestValues{
        /**
         * Not read by executeUseCase.
         */
        private boolean value;

        public RequestValues(boolean value){
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValues{

    }
}
