/*
 * Checks the follow-us screen. Tapping the twitter row opens a WebActivity that carries the
 * account's address from resources. Tapping the row with id st_account_line shows a dialog.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.followus;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FollowUsJobsTest {
    private final UserSteps user = new UserSteps();

    /** Without the apps installed, each row opens the account's web page. */
    @Test
    public void rowsOpenTheAccountsPages() throws Exception {
        user.launchHome();
        Activity screen = user.host.open(new Intent().setClassName(AppHost.app().getPackageName(), FollowUsActivity.class.getName()));
        // The activity this tap brings up must be a WebActivity, or the next assertion fails.
        Activity web = user.tap(screen, R.id.st_account_twitter);
        assertTrue(web instanceof WebActivity);
        // The address reaches the web page in its intent's "url" extra and must equal the
        // twitter_attention_url string exactly.
        assertEquals(screen.getString(R.string.twitter_attention_url), web.getIntent().getStringExtra("url"));
        // Leaves the web page before the next row of the follow-us screen is tapped.
        user.tap(web, R.id.ibtn_go_home);

        user.tap(screen, R.id.st_account_line);
        // ShadowDialog keeps the most recently created dialog, so these lines check that this last
        // tap created one and shows it.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
