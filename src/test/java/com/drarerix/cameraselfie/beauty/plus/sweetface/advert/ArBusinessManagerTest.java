/*
 * Starts the app with storage read permission and a published AR confirm response. It then waits
 * up to 30 seconds for AdvertPrefs to hold the popup data, and checks the stored sync key and a
 * show count of 0 for material 12.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.Manifest;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import common.config.prefs.AdvertPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArBusinessManagerTest {

    @Test
    public void homeFetchesThePopupConfigAndResetsTheShowCountOfItsMaterials() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppServer server = AppHost.startServer();
        server.publish("/ar/confirm.json", "{\"code\":0,\"data\":{\"sync_key\":\"k1\","
                + "\"pop_windows\":[{\"id\":5,\"popup_title\":\"New\",\"materialList\":[{\"material_number\":12}]}]}}");
        AppHost host = new AppHost();
        host.launch();

        assertTrue(host.await(() -> AdvertPrefs.getArBusinessData(AppHost.app()) != null, Duration.ofSeconds(30)));
        assertTrue(AdvertPrefs.getArBusinessData(AppHost.app()).contains("\"popup_title\":\"New\""));
        assertEquals("k1", AdvertPrefs.getArSyncKey());
        // The -1 default tells a missing key apart from a stored 0, so the key must exist and hold
        // 0.
        assertEquals(0, AppHost.app().getSharedPreferences("advert_prefs", 0).getInt("material_show_count_12", -1));
        server.stop();
    }
}
