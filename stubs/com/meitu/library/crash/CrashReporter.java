// Stand-in for the outside meitu crash report SDK; this stand-in reports no crashes.
package com.meitu.library.crash;

import android.app.Application;

public class CrashReporter {
    private CrashReporter() {
    }

    public static void init(Application application) {
    }
}
