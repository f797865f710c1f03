/*
 * Full-screen waiting screen that installs MultiDex on a background scheduler and then moves on
 * through LoadDexCallback. onCreate shows the wait layout, wraps the activity in a weak reference
 * and passes it to LoadDexTask. The task installs the extra dex files, stores the install time in
 * the application and reports success. If any step throws, the exception is only logged and no
 * callback fires.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.loaddex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.meitu.library.multidex.MultiDex;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.SweetCamApplication;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCaseScheduler;

import java.lang.ref.WeakReference;

public class LoadResActivity extends Activity {
    public static final int REQUEST_CODE_LOAD = 8887;
    public static final String EXTRA_START_MAIN_PROCESS = "start_main_process";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes first in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Passing zero for both animations suppresses the enter transition for this screen.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_wait_load_dex);
        // The weak reference lets the background task reach the activity without keeping it alive.
        LoadDexTask.ActivityHolder holder = new LoadDexTask.ActivityHolder(new WeakReference<Activity>(this));
        UseCaseScheduler.getInstance().execute(new LoadDexTask(), holder, new LoadDexCallback(this));
    }

    /**
     * Installs MultiDex off the main thread, then records the install time. The success
     * callback fires only if both steps complete.
     */
    static class LoadDexTask extends UseCase<LoadDexTask.ActivityHolder, LoadDexTask.LoadDexResult> {

        private LoadDexTask() {
        }

        @Override
        protected void executeUseCase(ActivityHolder requestValues) {
            // If the activity has already been collected this is null, and at the latest the
            // getApplicationContext call below throws; the catch block logs it.
            Context context = requestValues.getActivity().get();
            try {
                Debug.h("LoadDexAsyncTask install start");
                MultiDex.install(context);
                Debug.h("LoadDexAsyncTask install finish");
                ((SweetCamApplication) context.getApplicationContext()).saveInstallTime(context);
                // Success is reported only after both the install and the save have completed. The
                // result object carries no data.
                getCallback().onSuccess(new LoadDexResult());
            } catch (Exception e) {
                Debug.h(e.getLocalizedMessage());
            }
        }

        /**
         * Empty marker result passed to the success callback.
         */
        static class LoadDexResult implements UseCase.ResponseValues {

        }

        /**
         * Request value that carries only the weak activity reference.
         */
        public static class ActivityHolder implements UseCase.RequestValues {
            private WeakReference<Activity> activityRef;

            ActivityHolder(WeakReference<Activity> activityRef) {
                this.activityRef = activityRef;
            }

            public WeakReference<Activity> getActivity() {
                return activityRef;
            }
        }
    }
}
