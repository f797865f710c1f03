/*
 * Process-wide uncaught exception handler that chains to the one it replaces. install must run on
 * the main thread: it saves the current default handler and the main thread id, then makes itself
 * the default. Each crash gets a fingerprint, then is checked against three known
 * background-thread failures by thread name and message. Matches are swallowed, and a finalizer
 * watchdog timeout also finishes all activities and kills the process. Other crashes go to the
 * saved handler if there was one.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import java.util.concurrent.TimeoutException;

import com.meitu.crash.fingerprint.FingerprintCollector;
import com.meitu.library.application.BaseApplication;

/**
 * Swallows known crashes from Google SDK threads and kills the process on finalizer timeouts.
 */
public class GoogleSdkCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String GOOGLE_API_THREAD = "GoogleApiHandler";
    private static final String GOOGLE_CONVERSION_THREAD = "Google Conversion SDK";
    private static final String FINALIZER_WATCHDOG_THREAD = "FinalizerWatchdogDaemon";
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile GoogleSdkCrashHandler sInstance;
    /**
     * The default handler from before install, and null until install runs or if none was set.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Id of the thread that called install; no crash on that thread is ever swallowed, because
     * each check compares against it.
     */
    private long mainThreadId;

    public static GoogleSdkCrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (GoogleSdkCrashHandler.class) {
                if (sInstance == null) {
                    sInstance = new GoogleSdkCrashHandler();
                }
            }
        }
        return sInstance;
    }

    private static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }


    private void exitProcess() {
        Application application = BaseApplication.getApplication();
        if (application instanceof SweetCamApplication) {
            ((SweetCamApplication) application).finishAllActivities();
            // Reached only when the application is a SweetCamApplication; otherwise the timeout
            // still counts as handled, and nothing is killed.
            Process.killProcess(Process.myPid());
        }
    }

    private boolean isIgnorableCrash(Thread t, Throwable e) {
        boolean processed = false;
        // Uses the non-short-circuit |= so all three checks run, which matters because the
        // finalizer check exits the process as a side effect.
        processed |= isGoogleApiResultsError(t, e);
        processed |= isGoogleConversionError(t, e);
        return processed | isFinalizerTimeout(t, e);
    }

    private boolean isGoogleApiResultsError(Thread t, Throwable e) {
        // Needs a non-main thread named exactly GoogleApiHandler and a message containing the
        // given text; a null or empty message never matches.
        if (e != null && t.getId() != this.mainThreadId && GOOGLE_API_THREAD.equals(t.getName())) {
            String message = e.getMessage();
            if (!TextUtils.isEmpty(message) && message.contains("Results have already been set")) {
                return true;
            }
        }
        return false;
    }

    private boolean isGoogleConversionError(Thread t, Throwable e) {
        if (e != null && t.getId() != this.mainThreadId && GOOGLE_CONVERSION_THREAD.equals(t.getName())) {
            String message = e.getMessage();
            if (!TextUtils.isEmpty(message) && message.contains("Attempt to invoke interface method 'java.util.Iterator java.util.List.iterator()' on a null object reference")) {
                return true;
            }
        }
        return false;
    }

    private boolean isFinalizerTimeout(Thread t, Throwable e) {
        boolean isFinalizerTimeout = false;
        if (e != null && t.getId() != this.mainThreadId && FINALIZER_WATCHDOG_THREAD.equals(t.getName())) {
            String message = e.getMessage();
            // Matches on the exception type, or on the message text.
            if (e instanceof TimeoutException
                    || (!TextUtils.isEmpty(message) && message.contains("java.util.concurrent.TimeoutException"))) {
                isFinalizerTimeout = true;
            }
        }
        // The exit happens inside the check, before uncaughtException decides whether to forward
        // the crash.
        if (isFinalizerTimeout) {
            exitProcess();
        }
        return isFinalizerTimeout;
    }

    public void install() {
        ensureMainThread();
        // Saved before the replacement so that crashes which match no check still reach the
        // earlier handler.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.mainThreadId = Thread.currentThread().getId();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Runs for every crash, including ones that are later swallowed.
        FingerprintCollector.collect(this, e);
        // When there was no earlier handler, crashes that match no check are dropped here too.
        if (!isIgnorableCrash(t, e) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }
    }
}
