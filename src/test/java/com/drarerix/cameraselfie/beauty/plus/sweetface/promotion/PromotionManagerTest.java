/*
 * Robolectric tests that run the real app against a local AppServer and check when a promotion
 * item counts toward, or shows, its offer. Each test starts the server, launches through AppHost
 * and waits until PromotionManager reports the item active and ActivityHome is on top. Each test
 * then opens and closes the "my works" page a set number of times and checks a stored counter or
 * the PromotionDialog. The promotion singleton and the local A/B group outlive a single test in
 * the same process, so the @After method resets both.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.storage.PromotionPrefs;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;
import com.drarerix.came.widget.dialog.PromotionDialog;
import com.drarerix.server.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import host.AppHost;
import prefs.abtest.local.LocalAbTestPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionManagerTest {

    @Test
    public void everySecondOpeningOfMyWorksCountsForTheRatePrompt() throws Exception {
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();
        // Loading is asynchronous, so this polls for up to 30 s until all three hold: the
        // experiments request was served, item 1001 is active and home is on top.
        assertTrue(host.await(() -> server.first("/promotion/experiments") != null
                && PromotionManager.getInstance().isItemActive(1001) && host.top() instanceof ActivityHome, Duration.ofSeconds(30)));
        Activity home = host.top();

        // Each pass opens the page, finishes the screen that settle() returns as the top activity,
        // then settles again so home is back on top before the next click.
        for (int opened = 1; opened <= 2; opened++) {
            home.findViewById(R.id.rl_my_page).performClick();
            host.settle().finish();
            host.settle();
            // Integer division gives the expected counter: 1 / 2 = 0 after the first opening and 2
            // / 2 = 1 after the second, so only every second opening is counted.
            assertEquals(opened / 2, PromotionPrefs.getInt(home, "TAG_ENTER_HOME_TAG_1001"));
        }
        server.stop();
    }

    /** An offer that needs the network stays open when its button is tapped offline, and closes once online. */
    @Test
    public void anOfferThatNeedsTheNetworkStaysOpenWhileOffline() throws Exception {
        AppServer server = AppHost.startServer();
        // Replaces the server's experiments reply with one item, code 1003 and showState 1, which
        // the manager reads on launch.
        server.publish("/promotion/experiments", "{\"data\":[{\"codes\":[1003],\"showState\":1,"
                + "\"label\":\"Follow us\",\"subtitle\":\"News first\",\"buttonText\":\"Follow\"}]}");
        // the device is in the offer's group, as chosen on the A/B test screen
        LocalAbTestPrefs.setLocalEnabled(AppHost.app(), true);
        // Storing the codes does not put the device in the group until applyAbCodes runs. Both
        // steps must come before launch() so the manager sees group 1003 when it starts.
        LocalAbTestPrefs.setAbCodes(AppHost.app(), "1003");
        AbTestHelper.applyAbCodes(AppHost.app());
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.await(() -> PromotionManager.getInstance().isItemActive(1003) && host.top() instanceof ActivityHome,
                Duration.ofSeconds(30)));
        Activity home = host.top();
        // every second opening of my works gives the offer a chance; it shows from its second chance on
        for (int opened = 1; opened <= 3; opened++) {
            home.findViewById(R.id.rl_my_page).performClick();
            host.settle().finish();
            host.settle();
        }
        home.findViewById(R.id.rl_my_page).performClick();
        // Only a short settle, and no finish, so the page and its dialog stay in place.
        host.settle(Duration.ofMillis(300));
        PromotionDialog offer = (PromotionDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());

        ShadowConnectivityManager network = shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Keeps the current network info so it can be restored after the offline tap.
        NetworkInfo online = ((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network is what the app reads as being offline.
        network.setActiveNetworkInfo(null);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(Duration.ofMillis(200));
        assertTrue(offer.isShowing());
        // The offline tap only shows the network error toast and leaves the dialog open.
        assertEquals(home.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());

        network.setActiveNetworkInfo(online);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(Duration.ofMillis(200));
        // With the saved network info restored, the same button closes the dialog.
        assertFalse(offer.isShowing());
        server.stop();
    }

    /** The offer's group and items stay with the app's process; the next test starts outside them. */
    @After
    public void leaveTheGroups() {
        LocalAbTestPrefs.setLocalEnabled(AppHost.app(), false);
        AbTestHelper.applyAbCodes(AppHost.app());
        // Clears the static field named "instance", so the next test's getInstance() builds a new
        // manager. This depends on the field keeping that name.
        ReflectionHelpers.setStaticField(PromotionManager.class, "instance", null);
    }
}
