/*
 * Checks dialogs the home screen raises by itself: a low-memory alert driven by the free space
 * ShadowStatFs reports for the data directory, and server-served push and update popups, which
 * must stay hidden during the first start and then show once each. It also checks that Back on
 * home finishes it. Dialogs are counted by message over ShadowDialog's list of shown dialogs.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.view.KeyEvent;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    @Test
    public void onlyAFullDataPartitionWarnsOfMemory() throws InterruptedException {
        AgreementTest.passFirstStart();
        // registerStats takes a block count, free blocks and available blocks; 100000 of each
        // reports a roomy partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        AppHost roomy = new AppHost();
        AgreementTest.startHome(roomy);
        roomy.settle();
        assertEquals(0, memoryWarnings());

        // Zero free and available blocks out of 100000 must make the next start warn.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 0, 0);
        AppHost full = new AppHost();
        AgreementTest.startHome(full);
        // The shown-dialog list spans the whole test, so exactly 1 means only the full start
        // warned.
        assertTrue(full.await(() -> memoryWarnings() == 1, Duration.ofSeconds(5)));
    }

    @Test
    public void theServersPopupsShowOnceAndNotDuringTheAgreement() throws Exception {
        AppServer server = AppHost.startServer();
        server.publish("/push/check.json", "{\"data\":{\"pushInfo\":{\"items\":[{\"id\":5,\"content\":\"Hello\"}]}}}");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        AgreementTest.passFirstStart();
        // The push item is already published during passFirstStart, yet no Hello alert may show
        // there.
        assertEquals(0, alerts("Hello"));

        AppHost second = new AppHost();
        AgreementTest.startHome(second);
        assertTrue(second.await(() -> alerts("Hello") == 1, Duration.ofSeconds(30)));

        server.publish("/update/check.json", "{\"updatedata\":{\"id\":3,\"updatetype\":1,\"url\":\"https://example.com/v2\"}}");
        AppHost third = new AppHost();
        AgreementTest.startHome(third);
        assertTrue(third.await(() -> alerts(AppHost.app().getString(R.string.update_title)) == 1, Duration.ofSeconds(30)));
        // The third start still counts one Hello alert, so push item 5 is not shown a second time.
        assertEquals(1, alerts("Hello"));
        server.stop();
    }

    @Test
    public void backKeyLeavesHome() throws InterruptedException {
        Activity home = AgreementTest.startHome(new AppHost());
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(home.isFinishing());
    }

    private static long memoryWarnings() {
        return alerts(AppHost.app().getString(R.string.not_enough_memory));
    }

    /**
     * String.valueOf turns a null message into "null" instead of throwing.
     */
    private static long alerts(String message) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count();
    }
}
