package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion;

import android.app.Activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.storage.PromotionPrefs;
import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PromotionManagerTest {

    @Test
    public void everySecondOpeningOfMyWorksCountsForTheRatePrompt() throws Exception {
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.await(() -> server.first("/promotion/experiments") != null
                && PromotionManager.getInstance().isItemActive(1001) && host.top() instanceof ActivityHome, Duration.ofSeconds(30)));
        Activity home = host.top();

        for (int opened = 1; opened <= 2; opened++) {
            home.findViewById(R.id.rl_my_page).performClick();
            host.settle().finish();
            host.settle();
            assertEquals(opened / 2, PromotionPrefs.getInt(home, "TAG_ENTER_HOME_TAG_1001"));
        }
        server.stop();
    }
}
