/*
 * Named task that prepares the application: it sets up layout utilities with the given context,
 * registers the SweetCamApplication as the global BaseApplication, then starts the AiBeauty SDK
 * and sets its client name.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.content.Context;

import com.meitu.library.application.BaseApplication;
import com.meitu.mtlab.mtaibeautysdk.config.AiBeautyConfig;
import com.meitu.mtlab.mtaibeautysdk.init.AiBeautyInitializer;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.came.widget.LayoutUtil;

class AppInitTask extends NamedTask {
    final Context context;
    final SweetCamApplication application;

    AppInitTask(SweetCamApplication application, String taskName, Context context) {
        super(taskName);
        this.application = application;
        this.context = context;
    }

    @Override
    public void execute() {
        LayoutUtil.init(this.context);
        // Must come before the AiBeauty init below, which reads the application back through
        // BaseApplication.getApplication().
        BaseApplication.setApplication(this.application);
        if (!LayoutUtil.isInitialized(this.context)) {
            Context context = this.context;
        }
        AiBeautyInitializer.init(BaseApplication.getApplication());
        AiBeautyConfig.getInstance().setClientName("MT-Android-AiBeautySDK");
    }
}
