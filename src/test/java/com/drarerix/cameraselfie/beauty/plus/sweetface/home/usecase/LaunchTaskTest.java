/*
 * A first launch must set the paid-stat flag, count one start, keep the screen size in the device
 * info map as width x height, and mark the first launch.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import android.util.DisplayMetrics;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.common.prefs.BetaTipsPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTaskTest {

    @Test
    public void firstStartCountsTheLaunchAndKeepsTheDeviceInfo() throws Exception {
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();

        // The other values are read only once the paid-stat flag is set, which can take up to 30
        // seconds.
        assertTrue(host.await(() -> BetaTipsPrefs.isPaidStatReported(AppHost.app()), Duration.ofSeconds(30)));
        assertEquals(1, BetaTipsPrefs.getInt(AppHost.app(), "key_start_app_count"));
        DisplayMetrics screen = AppHost.app().getResources().getDisplayMetrics();
        // A 720 by 1480 px display would be stored as "720 x 1480" under this key.
        assertEquals(screen.widthPixels + " x " + screen.heightPixels,
                BetaTipsPrefs.getMap(AppHost.app(), "key_device_info").get("屏幕分辨率"));
        assertTrue(BetaTipsPrefs.isFirstLaunchMarked(AppHost.app()));
        server.stop();
    }
}
