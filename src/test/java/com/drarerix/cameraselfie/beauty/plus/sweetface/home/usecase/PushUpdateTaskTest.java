/*
 * Publishes a push check response with the update switch on, the sticker switch off, and a web
 * config of version 7 with a talk link. It then checks that launch stores each of these and asks
 * for the config with platform=android.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.common.prefs.AppPrefs;
import app.common.prefs.BetaTipsPrefs;
import app.common.prefs.StickerPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushUpdateTaskTest {

    @Test
    public void storesTheSwitchesAndTalkOfThePublishedPushConfig() throws Exception {
        AppServer server = AppHost.startServer();
        server.publish("/push/check.json", "{\"data\":{"
                + "\"config\":{\"switches\":{\"updateSwitch\":{\"enabled\":true},\"stickerSwitch\":{\"enabled\":false}}},"
                + "\"webConfig\":{\"version\":\"7\",\"talk\":{\"link\":\"https://talk.example/\",\"text\":\"Talk\"}}}}");
        AppHost host = new AppHost();
        host.launch();

        // The test waits only on the version; the switches and the link are read straight
        // afterwards without waiting.
        assertTrue(host.await(() -> "7".equals(AppPrefs.getWebConfigVersion(AppHost.app())), Duration.ofSeconds(30)));
        assertTrue(BetaTipsPrefs.isUpdateSwitchEnabled(AppHost.app()));
        assertFalse(StickerPrefs.isStickerEnabled(AppHost.app()));
        // The link is read straight from the app_prefs shared preferences under talk_link, and
        // null would mean it was never stored.
        assertEquals("https://talk.example/", AppHost.app().getSharedPreferences("app_prefs", 0).getString("talk_link", null));
        assertEquals("android", server.first("/push/check.json").query.get("platform"));
        server.stop();
    }
}
