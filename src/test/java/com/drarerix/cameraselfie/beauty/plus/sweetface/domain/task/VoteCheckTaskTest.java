/*
 * Checks that the vote check depends on sign-in. Before sign-in, a start reaches the push check
 * but sends no /api/vote/msg request. After the login control on the account screen is tapped, a
 * new launch sends that request as a POST with type=check.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import android.app.Activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;
import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VoteCheckTaskTest {

    /** A start asks the vote server only once a user has signed in. */
    @Test
    public void aSignedInStartAsksTheVoteServer() throws Exception {
        AppServer server = AppHost.startServer();
        UserSteps user = new UserSteps();
        user.launchHome().findViewById(R.id.iv_home_setting).performClick();
        // The push check request marks that start-up requests have gone out, so the missing vote
        // request is checked after that point and not too early.
        user.until(() -> server.first("/push/check.json") != null);
        assertNull(server.first("/api/vote/msg"));

        Activity settings = user.await(ActivitySetting.class);
        // tap returns the screen it opens: the inner call opens the account screen, and the outer
        // call taps the login control there.
        user.tap(user.tap(settings, R.id.rl_account_info), R.id.mLlGoogleLogin);
        // Sign-in counts as finished once the settings instance is back on top.
        user.until(() -> user.host.top() == settings);
        user.host.launch();
        user.await(ActivityHome.class);
        user.until(() -> server.first("/api/vote/msg") != null);
        AppServer.Received check = server.first("/api/vote/msg");
        assertEquals("POST", check.method);
        assertEquals("check", check.query.get("type"));
        server.stop();
    }
}
