package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.common.prefs.BetaTipsPrefs;
import host.AppHost;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {

    @Test
    public void withTheUpdateCheckOnHomeMarksThePublishedNewVersion() throws Exception {
        BetaTipsPrefs.setUpdateSwitchEnabled(AppHost.app(), true);
        AppServer server = AppHost.startServer();
        server.publish("/update/check.json", "{\"updatedata\":{\"id\":3,\"updatetype\":2,\"url\":\"https://store.example/app\"}}");
        AppHost host = new AppHost();
        host.launch();

        assertTrue(host.await(() -> AppHost.app().getSharedPreferences("beta_tips_prefs", 0)
                .getBoolean("has_new_version", false), Duration.ofSeconds(30)));
        server.stop();
    }
}
