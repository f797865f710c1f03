/*
 * With storage write permission granted, a launch must store an album count time no earlier than a
 * moment read before the server starts, within 30 seconds.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import android.Manifest;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.common.prefs.BetaTipsPrefs;
import host.AppHost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumStatTaskTest {

    @Test
    public void withStoragePermissionStoresWhenTheAlbumWasCounted() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // before is read ahead of launch, so a time stored during this run passes and any earlier
        // time fails.
        long before = System.currentTimeMillis();
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();

        assertTrue(host.await(() -> BetaTipsPrefs.getAlbumStatTime(AppHost.app()) >= before, Duration.ofSeconds(30)));
        server.stop();
    }
}
