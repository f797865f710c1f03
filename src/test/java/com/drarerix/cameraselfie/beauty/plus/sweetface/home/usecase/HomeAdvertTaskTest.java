package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeAdvertTaskTest {

    @Test
    public void homeShowsTheCachedAdvertAndCountsItsShow() throws Exception {
        AppHost.app().getSharedPreferences("banner_prefs", 0).edit()
                .putString("home_advert_json", "[{\"id\":9,\"imgPath\":\"https://img.example/a.png\"}]").commit();
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();

        assertTrue(host.await(() -> ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.startsWith("ad_show") && log.msg.contains("=9")), Duration.ofSeconds(30)));
        server.stop();
    }
}
