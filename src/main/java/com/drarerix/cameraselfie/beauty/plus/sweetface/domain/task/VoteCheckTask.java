package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import android.app.Application;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.HeaderUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a vote check and reports success only when the response JSON has "result" equal to 1.
 */
public class VoteCheckTask extends UseCase<VoteCheckTask.RequestValues,VoteCheckTask.ResponseValues>{
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        Application application = BaseApplication.getApplication();
        // Both checks must pass before any request is sent; otherwise the task returns without
        // calling the callback at all.
        if(!com.meitu.library.h.e.c_2.a(application)
                || !com.meitu.library.account.open.i_2.aa()){
            return;
        }
        String url;
        if(DialogUtil.isTestEnvironment()){
            url = "http://test.vote.example/api/vote/msg?type=check";
        }else{
            url = "http://vote.example/api/vote/msg?type=check";
        }
        Map<String, String> headers = HeaderUtil.buildHeaders(application);
        com.meitu.grace.http.g_2 request = new com.meitu.grace.http.g_2("POST", url, headers);
        try {
            String string = com.meitu.grace.http.e_2.c().a(request).e();
            JSONObject object = new JSONObject(string);
            // Any other result value, a JSON parse failure or a request exception falls through to
            // the error callback.
            if(object.getInt("result") == 1){
                getCallback().onSuccess(new ResponseValues());
                return;
            }
        }catch(Exception e){
            Debug.c(e);
        }
        getCallback().onError(errorCode);
    }

    public static class RequestValues implements UseCase.RequestValues{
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
