package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.drarerix.came.push.bean.PushBean;
import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.google.gson.Gson;
import com.meitu.library.application.BaseApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads the update offered by the update server, then lets the subclass request the rest of the
 * home data with it. The update is null when none is offered or the server cannot be reached.
 */
public abstract class UpdateTaskBase extends UseCase<UseCase.RequestValues, UpdateTaskBase.UpdateResult> {
    /**
     * Reported through onError when the home data could not be read.
     */
    protected static final int FLAG_ERROR = -1;

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        requestUpdate(fetchUpdate());
    }

    protected abstract void requestUpdate(UpdateBean updateBean);

    private UpdateBean fetchUpdate() {
        Context context = BaseApplication.getApplication();
        String url = DialogUtil.getServerHost(context) + context.getString(DialogUtil.isTestEnvironment() ? R.string.push_test_url : R.string.push_url);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String body = response.body().string();
                if (!TextUtils.isEmpty(body)) {
                    JSONObject json = new JSONObject(body);
                    if (json.has("updatedata")) {
                        return new Gson().fromJson(json.getString("updatedata"), UpdateBean.class);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Either an update to offer or a push banner to show; the other one is null.
     */
    public static class UpdateResult implements UseCase.ResponseValues {
        private final UpdateBean update;
        private final PushBean banner;

        public UpdateResult(UpdateBean update, PushBean banner) {
            this.update = update;
            this.banner = banner;
        }

        public UpdateBean getUpdate() {
            return update;
        }

        public PushBean getBanner() {
            return banner;
        }
    }
}
