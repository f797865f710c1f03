/*
 * Background task, queued by AppInitializer only outside the European site, that initialises
 * CrashReporter with the application.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;

import com.meitu.library.crash.CrashReporter;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.task.NamedTask;

final class CrashReportInitTask extends NamedTask {
    final Application application;

    CrashReportInitTask(String name, Application application) {
        super(name);
        this.application = application;
    }

    @Override
    public void execute() {
        try {
            DialogUtil.isTestEnvironment();
            // Exceptions from the init are caught and handed to Debug.c, so they do not propagate
            // out of execute; Errors are not caught here.
            CrashReporter.init(application);
        } catch (Exception e) {
            Debug.c(e);
        }
    }
}
