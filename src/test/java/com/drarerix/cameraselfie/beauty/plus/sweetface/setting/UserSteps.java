package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import android.app.Activity;
import android.os.SystemClock;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertTrue;

/**
 * What the tests of the settings screens do as a user: start the app, wait for a screen, tap.
 * The app's background threads are real, so waiting polls the host for up to 5 s.
 */
public final class UserSteps {
    public final AppHost host = new AppHost();

    /** Starts the app from its launcher and waits for home. */
    public Activity launchHome() throws Exception {
        host.launch();
        return await(ActivityHome.class);
    }

    /** Runs the app until an activity of the type is on top. */
    public <T extends Activity> T await(Class<T> type) throws InterruptedException {
        until(() -> type.isInstance(host.top()));
        assertTrue("on top: " + host.top(), type.isInstance(host.top()));
        return type.cast(host.top());
    }

    /**
     * Completes a back press on a screen that overrides finish(): Android's back dispatch ends in
     * that override, Robolectric's shadow of onBackPressed marks the screen finished without it.
     */
    public void completeBack(Activity activity) {
        activity.finish();
        host.settle(Duration.ofSeconds(1));
    }

    /** Runs the app until the condition holds, for up to 5 s. */
    public void until(BooleanSupplier condition) throws InterruptedException {
        assertTrue(host.await(condition, Duration.ofSeconds(5)));
    }

    /** Taps a view after the click guard's interval has passed; returns the activity on top. */
    public Activity tap(Activity activity, int id) {
        SystemClock.sleep(600);
        activity.findViewById(id).performClick();
        return host.settle(Duration.ofSeconds(1));
    }
}
