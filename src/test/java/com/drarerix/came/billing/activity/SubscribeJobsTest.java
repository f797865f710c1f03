package com.drarerix.came.billing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import com.drarerix.server.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import common.data.prefs.BillingPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscribeJobsTest {
    private final AppHost host = new AppHost();
    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Home, settings, then the subscription row. */
    private SubscribeActivity openFromSettings() throws InterruptedException {
        host.launch();
        assertTrue(host.await(() -> host.top() instanceof ActivityHome, Duration.ofSeconds(10)));
        host.top().findViewById(R.id.iv_home_setting).performClick();
        Activity setting = host.settle();
        assertTrue(setting instanceof ActivitySetting);
        setting.findViewById(R.id.ll_sub).performClick();
        return (SubscribeActivity) host.settle();
    }

    /** Taps a view of the page and lets a second pass (taps within 300 ms are one tap). */
    private Activity tap(android.view.View view) {
        view.performClick();
        return host.settle(Duration.ofMillis(600));
    }

    @Test
    public void serverConfigShowsAndTheStoreSellsNothing() throws Exception {
        server = AppHost.startServer();
        server.publish("/subscription/config", "{\"data\":{\"title\":\"Go premium\","
                + "\"monthly\":{\"productId\":\"m1\",\"discount\":0.75},\"annually\":{\"productId\":\"y1\",\"discount\":0.5}}}");
        SubscribeActivity page = openFromSettings();
        assertEquals("设置页", page.getIntent().getStringExtra("SubSource"));
        assertTrue(host.await(() -> server.first("/subscription/config") != null, Duration.ofSeconds(5)));
        assertTrue(host.await(() -> "Go premium".contentEquals(page.binding.periodText.getText()), Duration.ofSeconds(5)));
        assertEquals(page.getString(R.string.sub_7_day_free), page.binding.actionText2.getText().toString());

        String refused = page.getString(R.string.sub_failed_to_purchase);
        assertEquals(page, tap(page.binding.priceCard4));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertEquals(page, tap(page.binding.monthlyCard));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(BillingPrefs.isSubscribed());

        tap(page.binding.originalPriceText2);
        AlertDialog restore = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.purchase_restore_failed), shadowOf(restore).getMessage().toString());
        restore.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity help = host.settle(Duration.ofMillis(600));
        assertTrue(help instanceof WebActivity);
        help.finish();
        host.settle(Duration.ofMillis(300));

        Activity privacy = tap(page.binding.originalPriceText1);
        assertEquals(page.getString(R.string.meitu_privacy_policy), privacy.getIntent().getStringExtra("url"));
        privacy.finish();
        host.settle(Duration.ofMillis(300));
        Activity terms = tap(page.binding.termsText);
        assertEquals(page.getString(R.string.meitu_terms_of_service), terms.getIntent().getStringExtra("url"));
        terms.finish();
        host.settle(Duration.ofMillis(300));

        assertTrue(tap(page.binding.closeButton) instanceof ActivitySetting);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertFalse(BillingPrefs.isSubscribed());
    }

    @Test
    public void withoutAConfigThePageKeepsItsOwnPlans() throws Exception {
        server = AppHost.startServer();
        SubscribeActivity page = openFromSettings();
        assertTrue(host.await(() -> server.first("/subscription/config") != null, Duration.ofSeconds(5)));
        host.settle(Duration.ofMillis(500));
        assertTrue(TextUtils.isEmpty(page.binding.periodText.getText()));
        assertEquals(page.getString(R.string.sub_7_day_free), page.binding.actionText2.getText().toString());
        assertEquals(page, tap(page.binding.priceCard4));
        assertEquals(page.getString(R.string.sub_failed_to_purchase), ShadowToast.getTextOfLatestToast());
    }
}
