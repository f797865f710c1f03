/*
 * Launches the app against the local test server and checks the start path. A plain launch must
 * end on the home screen with its camera control visible. Two launches with an install time thirty
 * hours back must log the loyal-user event exactly once under the EventTracker tag.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.drarerix.server.AppServer;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherRoutesFromSplashToHome() throws Exception {
        AppServer server = AppHost.startServer();
        Activity top = new AppHost().launch();
        // The server is stopped before the assertions, so nothing is left to stop if one of them
        // fails.
        server.stop();

        assertTrue(top instanceof ActivityHome);
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_camera).getVisibility());
    }

    @Test
    public void aLaunchOnTheSecondDayLogsTheLoyalUserOnce() throws Exception {
        PackageInfo installed = shadowOf(AppHost.app().getPackageManager()).getInternalMutablePackageInfo(AppHost.app().getPackageName());
        // 30 * 60 * 60 * 1000 is 108,000,000 ms, thirty hours, set on the package info before the
        // first launch.
        installed.firstInstallTime = System.currentTimeMillis() - 30 * 60 * 60 * 1000L;
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();
        // The second launch is there so that the count shows the event is not logged again.
        host.launch();
        server.stop();

        assertEquals(1, ShadowLog.getLogsForTag("EventTracker").stream().filter(log -> log.msg.equals("loyal_user_one_day")).count());
    }
}
