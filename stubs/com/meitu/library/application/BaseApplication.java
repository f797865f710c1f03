// Stand-in for the outside meitu application base: holds the process's Application for static access.
package com.meitu.library.application;

import android.app.Application;

public class BaseApplication extends Application {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
