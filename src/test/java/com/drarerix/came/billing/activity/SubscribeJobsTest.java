/*
 * Drives the subscription page the way a user reaches it: home, then settings, then the
 * subscription row, against a local server started in each test and stopped after it. One test
 * publishes a plan config and checks the prices, per-day prices, struck-through full prices and
 * discount labels it yields. It then walks the purchase, upgrade, restore, privacy, terms and
 * close taps while the store refuses every purchase. A second test serves no config and expects
 * full-price plans, and a third calls the view model's two price formatters directly. Each test
 * must assign server before opening the page, since stop() calls it unconditionally.
 */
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
    /**
     * JUnit makes a new instance of the class for each test, so no two tests share this host.
     */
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
        // settle returns the top activity once the app is idle; the cast fails if the row opened
        // anything but the subscription page.
        return (SubscribeActivity) host.settle();
    }

    /** Taps a view of the page and lets a second pass (taps within 300 ms are one tap). */
    private Activity tap(android.view.View view) {
        view.performClick();
        return host.settle(Duration.ofMillis(600));
    }

    /**
     * The product ids in the published config are this prefix plus each plan's suffix.
     */
    private static final String PLAN = "com.drarerix.cameraselfie.beauty.plus.sweetface.subscribtion.";

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void serverConfigPricesItsPlansAndTheStoreRefusesBoth() throws Exception {
        server = AppHost.startServer();
        // The discounts are multipliers on the full price: 0.75 for monthly and 0.5 for yearly.
        // The page shows one minus each as a percentage, 25% and 50%.
        server.publish("/subscription/config", "{\"data\":{\"title\":\"Go premium\","
                + "\"monthly\":{\"productId\":\"" + PLAN + "1month.25discount\",\"discount\":0.75},"
                + "\"annually\":{\"productId\":\"" + PLAN + "1year.25discount\",\"discount\":0.5}}}");
        SubscribeActivity page = openFromSettings();
        // Settings tags the launch with its own source text in the SubSource extra.
        assertEquals("设置页", page.getIntent().getStringExtra("SubSource"));
        // Prices arrive asynchronously from the store and the config, so the test waits for the
        // monthly price before it reads the rest.
        assertTrue(host.await(() -> "US$4.49".equals(text(page.binding.priceText4)), Duration.ofSeconds(5)));
        assertEquals("Go premium", text(page.binding.periodText));
        assertEquals(page.getString(R.string.sub_7_day_free), page.binding.actionText2.getText().toString());
        // the store's discounted prices, per day, and before the configured discounts
        assertEquals("US$31.99", text(page.binding.actionText5));
        assertEquals("US$0.15/day", text(page.binding.priceText3));
        assertEquals("US$0.09/day", text(page.binding.actionText4));
        assertEquals("US$5.99", text(page.binding.priceText5));
        assertEquals("US$63.98", text(page.binding.actionText6));
        assertEquals("25%", text(page.binding.titleText2));
        assertEquals("50%", text(page.binding.titleText1));
        assertTrue((page.binding.actionText6.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        String refused = page.getString(R.string.sub_failed_to_purchase);
        // The page's own ViewModelProviders store returns the instance the page uses, so
        // isPurchasing reads the page's state.
        SubscribeViewModel viewModel = android.arch.lifecycle.ViewModelProviders.of(page).get(SubscribeViewModel.class);
        int toasts = ShadowToast.shownToastCount();
        // The tap returns the page itself, because a refused purchase keeps the user there and
        // adds exactly one toast.
        assertEquals(page, tap(page.binding.priceCard4));
        assertTrue(viewModel.isPurchasing());
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // the monthly plan first offers the yearly one
        assertEquals(page, tap(page.binding.monthlyCard));
        AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.sub_upgrade_to_yearly_description), shadowOf(upgrade).getMessage().toString());
        // Declining the yearly offer goes on to buy the monthly plan, which the store also
        // refuses, so a second toast appears and the monthly card is enabled again.
        upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle(Duration.ofMillis(300));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(BillingPrefs.isSubscribed());
        assertTrue(page.binding.monthlyCard.isEnabled());

        // This view is the restore link. With nothing bought, its dialog shows the failure
        // message, and the positive button opens the help web page.
        tap(page.binding.originalPriceText2);
        AlertDialog restore = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.purchase_restore_failed), shadowOf(restore).getMessage().toString());
        restore.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity help = host.settle(Duration.ofMillis(600));
        assertTrue(help instanceof WebActivity);
        // Each web page is finished and settled so the next tap starts from the subscription page
        // again.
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

        // Close goes back to settings with RESULT_CANCELED, since nothing was bought.
        assertTrue(tap(page.binding.closeButton) instanceof ActivitySetting);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertFalse(BillingPrefs.isSubscribed());
    }

    @Test
    public void withoutAConfigThePageSellsItsFullPricePlans() throws Exception {
        server = AppHost.startServer();
        SubscribeActivity page = openFromSettings();
        // The wait ends once the page has asked for the config. Nothing is published at that path,
        // so the page falls back to its full-price plans.
        assertTrue(host.await(() -> server.first("/subscription/config") != null, Duration.ofSeconds(5)));
        assertTrue(host.await(() -> "US$5.99".equals(text(page.binding.priceText4)), Duration.ofSeconds(5)));
        assertTrue(TextUtils.isEmpty(page.binding.periodText.getText()));
        assertEquals(page.getString(R.string.sub_7_day_free), page.binding.actionText2.getText().toString());
        assertEquals("US$42.99", text(page.binding.actionText5));
        // With no discount, the yearly price per day is 42.99/365 = 0.1178, which gives US$0.12.
        // The title stays empty and both struck-through prices are GONE.
        assertEquals("US$0.12/day", text(page.binding.actionText4));
        assertEquals(android.view.View.GONE, page.binding.priceText5.getVisibility());
        assertEquals(android.view.View.GONE, page.binding.actionText6.getVisibility());
    }

    /** A price per day keeps the store's currency text; a full price is worked back from the discount. */
    @Test
    public void pricesPerDayAndBeforeTheDiscount() throws Exception {
        server = AppHost.startServer();
        SubscribeViewModel viewModel = android.arch.lifecycle.ViewModelProviders.of(openFromSettings()).get(SubscribeViewModel.class);
        // true divides by 30 and false by 365. The store text's currency prefix is kept and its
        // thousands separator is dropped: 1,200/30 = 40.00, 1,299.00/365 = 3.559 gives 3.56, and
        // 2.99/30 = 0.0997 gives 0.10 with no prefix. Text with no number, or empty text, gives
        // ---/day.
        assertEquals("JP¥40.00/day", viewModel.formatDuration("JP¥1,200", true));
        assertEquals("US$3.56/day", viewModel.formatDuration("US$1,299.00", false));
        assertEquals("0.10/day", viewModel.formatDuration("2.99", true));
        assertEquals("---/day", viewModel.formatDuration("free", true));
        assertEquals("---/day", viewModel.formatDuration("", false));
        // The price is divided by the discount and kept to two decimals: 3.99/0.75 = 5.32, and
        // 1,200/0.5 = 2400.00 with no separator added back. Text with no number, or null, gives an
        // empty string.
        assertEquals("US$5.32", viewModel.formatPerUnitPrice("US$3.99", 0.75f));
        assertEquals("JP¥2400.00", viewModel.formatPerUnitPrice("JP¥1,200", 0.5f));
        assertEquals("", viewModel.formatPerUnitPrice("free", 0.5f));
        assertEquals("", viewModel.formatPerUnitPrice(null, 0.5f));
    }
}
