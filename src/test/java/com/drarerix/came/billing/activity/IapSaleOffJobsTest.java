package com.drarerix.came.billing.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.server.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.prefs.BetaTipsPrefs;
import framework.common.prefs.EnvPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IapSaleOffJobsTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_goods_title)).getText().toString();
    }

    @Test
    public void listsTheSoldGroupsAndTheStoreRefusesTheBundle() throws Exception {
        server = AppHost.startServer();
        server.publish("/materials/config", "{\"filterGroups\":["
                + "{\"id\":1,\"number\":6002,\"title\":\"Element\",\"description\":\"Cool tones\",\"paidInfo\":\"element_pack\",\"isPaid\":1},"
                + "{\"id\":2,\"number\":6009,\"title\":\"Pulse\",\"description\":\"Warm\",\"paidInfo\":\"pulse_pack\",\"isPaid\":1},"
                + "{\"id\":3,\"number\":6010,\"title\":\"Free\"}]}");
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.await(() -> host.top() instanceof ActivityHome, Duration.ofSeconds(10)));
        // the camera button loads the materials the first time
        host.top().findViewById(R.id.iv_camera).performClick();
        assertTrue(host.await(() -> EnvPrefs.isMaterialLoaded(AppHost.app()), Duration.ofSeconds(5)));
        Activity home = host.settle();
        while (!(home instanceof ActivityHome)) {
            home.finish();
            home = host.settle(Duration.ofMillis(300));
        }

        Activity page = host.start(new Intent(home, IapSaleOffActivity.class));
        RecyclerView list = page.findViewById(R.id.rcv_iap_goods);
        assertTrue(host.await(() -> list.getAdapter().getItemCount() == 3, Duration.ofSeconds(5)));
        host.settle(Duration.ofMillis(300));
        assertEquals("Reshape", title(list, 0));
        assertEquals("Element", title(list, 1));
        assertEquals("Pulse", title(list, 2));

        assertEquals(String.format(page.getString(R.string.filter_iap_purchase_for), "US$4.99"),
                ((TextView) page.findViewById(R.id.ptv_purchase)).getText().toString());
        page.findViewById(R.id.ptv_purchase).performClick();
        host.settle(Duration.ofMillis(300));
        assertEquals(page.getString(R.string.purchasing_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(BetaTipsPrefs.isSalesBundlePurchased(page));
        host.settle(Duration.ofMillis(1000));

        page.findViewById(R.id.piv_back).performClick();
        assertTrue(host.settle(Duration.ofMillis(300)) instanceof ActivityHome);
    }
}
