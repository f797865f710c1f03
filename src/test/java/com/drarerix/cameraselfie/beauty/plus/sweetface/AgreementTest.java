/*
 * Covers the first start. Home shows the agreement dialog, and both a push that arrives meanwhile
 * and the launch's permission prompt wait behind it. Once the agreement is accepted, the
 * permission dialog shows, and after it the push's feedback page opens. A second start must show
 * no new agreement. The static helpers serve other tests too: passFirstStart takes a fresh install
 * through both dialogs, and shown finds the last dialog of a type among those Robolectric
 * recorded.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.ViewGroup;

import com.drarerix.came.widget.AgreementDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.permission.PermissionDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

import app.common.prefs.BetaTipsPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Test
    public void firstStartAgreementThenPermissionsThenThePendingPush() throws InterruptedException {
        AppHost host = new AppHost();
        Activity home = startHome(host);
        Dialog agreement = shown(AgreementDialog.class);
        assertTrue(agreement.isShowing());

        // a push arrives while the agreement is up: it waits
        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        // Pause, new intent, then resume is the order in which the system hands a new intent to a
        // running activity. settle still returns home, so the push is held.
        system.callActivityOnPause(home);
        system.callActivityOnNewIntent(home, PushLinksTest.pushIntent("{\"uri\":\"beautyplus://feedback\"}"));
        system.callActivityOnResume(home);
        assertSame(home, host.settle());

        // Here the check icon accepts the agreement, while passFirstStart taps the tv_agree text;
        // both are expected to dismiss the dialog.
        agreement.findViewById(R.id.iv_agree_check).performClick();
        assertSame(home, host.settle());
        assertFalse(agreement.isShowing());
        assertFalse(BetaTipsPrefs.isAgreementRequired(home));
        // the launch's permission prompt came while the agreement was up: it follows it
        allowPermissions(host);
        assertFalse(BetaTipsPrefs.isPermissionPromptEnabled(home));
        Activity feedback = host.top();
        assertTrue(feedback instanceof WebActivity);
        assertEquals(AppHost.app().getString(R.string.help_feedback_web_url), feedback.getIntent().getStringExtra("url"));

        startHome(new AppHost());
        // Robolectric keeps every dialog shown during the test, so a count of one means the second
        // start showed no agreement.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AgreementDialog).count());
    }

    /** The user's first start: agrees, then closes the permission explanation. */
    static void passFirstStart() throws InterruptedException {
        AppHost host = new AppHost();
        startHome(host);
        shown(AgreementDialog.class).findViewById(R.id.tv_agree).performClick();
        host.settle();
        allowPermissions(host);
    }

    static Activity startHome(AppHost host) throws InterruptedException {
        host.launch();
        assertTrue(host.await(() -> host.top() instanceof ActivityHome, Duration.ofSeconds(10)));
        return host.top();
    }

    private static void allowPermissions(AppHost host) {
        PermissionDialog permission = shown(PermissionDialog.class);
        assertTrue(permission.isShowing());
        ViewGroup rows = (ViewGroup) ((ViewGroup) permission.findViewById(android.R.id.content)).getChildAt(0);
        // The last row of the dialog's content layout is the button that closes it.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        host.settle();
        assertFalse(permission.isShowing());
    }

    /** The last dialog of the type that was shown. */
    static <T extends Dialog> T shown(Class<T> type) {
        // Stays null if no dialog of the type was shown; each later match overwrites the last, so
        // the most recent one wins.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }
}
