package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What the tests of the settings screens do as a user: start the app, wait for a screen, tap.
 * The app's background threads are real, so waiting polls the host for up to 5 s.
 */
public final class UserSteps {
    public final AppHost host = new AppHost();

    /** Starts the app from its launcher and waits for home. */
    public Activity launchHome() throws Exception {
        // The click guard keeps the last click's time in a static field, while the test clock
        // starts anew in each test: start it as a new process would.
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        host.launch();
        return await(ActivityHome.class);
    }

    /** Runs the app until an activity of the type is on top. */
    public <T extends Activity> T await(Class<T> type) {
        until(() -> type.isInstance(host.top()));
        assertTrue("on top: " + host.top(), type.isInstance(host.top()));
        return type.cast(host.top());
    }

    /** Starts a screen with an explicit intent, as its caller in the app does. */
    public Activity start(Intent intent) {
        return host.start(intent);
    }

    /**
     * Starts a screen that no line of the app opens as the host starts one by its manifest name
     * (".setting.followus.FollowUsActivity", as with am start -n): the package manager resolves
     * the intent, which carries the given extras, to the manifest's entry.
     */
    public Activity startEntry(String name, Intent intent) {
        String pkg = AppHost.app().getPackageName();
        ResolveInfo entry = AppHost.app().getPackageManager().resolveActivity(intent.setClassName(pkg, pkg + name), 0);
        assertNotNull("no manifest entry " + name, entry);
        return host.start(intent.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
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
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle(Duration.ofMillis(200));
        }
    }

    /** Taps a view after the click guard's interval has passed; returns the activity on top. */
    public Activity tap(Activity activity, int id) {
        SystemClock.sleep(600);
        activity.findViewById(id).performClick();
        return host.settle(Duration.ofSeconds(1));
    }
}
