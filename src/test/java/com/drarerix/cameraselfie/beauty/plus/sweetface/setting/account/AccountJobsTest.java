/*
 * Robolectric tests of sign-in, profile editing and sign-out, with a local AppServer started
 * before each test and stopped after it. signIn() opens the login screen from the settings account
 * row, taps one login button and waits for settings to show "Test user". The server keeps every
 * request it received. currentUserTokens() picks the access tokens of the current-user requests in
 * order, so each test can check which login produced them. Profile saves are checked through the
 * form fields of the first /users/create request, and avatar uploads through /files/upload.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;
import com.drarerix.server.AppServer;

import host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final UserSteps user = new UserSteps();
    private AppServer server;
    private Activity settings;

    @Before
    public void openSettings() throws Exception {
        server = AppHost.startServer();
        user.launchHome().findViewById(R.id.iv_home_setting).performClick();
        settings = user.await(ActivitySetting.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in with the login screen's button; waits until settings show the signed-in user. */
    private void signIn(int button) throws InterruptedException {
        // Signed out, the account row opens the login screen; signed in, it opens
        // AccountInfoActivity, as the tests below rely on.
        Activity login = user.tap(settings, R.id.rl_account_info);
        assertTrue(login instanceof AccountLoginActivity);
        user.tap(login, button);
        // Both conditions are needed: the login screen has to close, and the user's name arrives
        // asynchronously, so it is polled for up to 5 s.
        user.until(() -> user.host.top() == settings && userName().equals("Test user"));
        assertEquals("Test user", userName());
    }

    private String userName() {
        return ((TextView) settings.findViewById(R.id.tv_user_name)).getText().toString();
    }

    /** The access tokens that the current-user requests carried, in order. */
    private List<String> currentUserTokens() {
        List<String> tokens = new ArrayList<>();
        // Requests to any other path are skipped, and list order follows the order the server
        // received them.
        for (AppServer.Received r : server.received()) {
            if (r.path.equals("/users/show_current")) {
                tokens.add(r.form.get("access_token"));
            }
        }
        return tokens;
    }

    /** Google sign-in, the profile created on the server, read back on reopening, and sign-out. */
    @Test
    public void signedInProfileIsSavedReadBackAndSignedOut() throws Exception {
        signIn(R.id.mLlGoogleLogin);
        assertEquals(settings.getString(R.string.welcome_onboard), ShadowToast.getTextOfLatestToast());
        // The current-user request follows sign-in asynchronously, so the test polls until at
        // least one has arrived.
        user.until(() -> !currentUserTokens().isEmpty());
        assertEquals("test-user-google", currentUserTokens().get(0));

        AccountInfoActivity info = (AccountInfoActivity) user.tap(settings, R.id.rl_account_info);
        EditText name = info.findViewById(R.id.mTvNickName);
        assertEquals("Test user", name.getText().toString());
        name.setText("Mia");
        user.tap(info, R.id.mRlGender);
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking position 1, the second entry, is what the server receives as gender "2" and what
        // the reopened screen shows as female.
        genders.getListView().performItemClick(genders.getListView().getChildAt(1), 1, 1);
        user.tap(info, R.id.mIvFinish);
        // The finish icon sends the profile and then closes the screen, so waiting for finishing
        // means the create request has been sent.
        user.until(info::isFinishing);
        Map<String, String> created = server.first("/users/create").form;
        assertEquals("test-user-google", created.get("access_token"));
        assertEquals("Mia", created.get("screen_name"));
        assertEquals("2", created.get("gender"));

        AccountInfoActivity again = (AccountInfoActivity) user.tap(settings, R.id.rl_account_info);
        assertEquals("Mia", ((EditText) again.findViewById(R.id.mTvNickName)).getText().toString());
        assertEquals(again.getString(R.string.female), ((TextView) again.findViewById(R.id.mTvGender)).getText().toString());

        // the account manager row signs out: the account row opens the login again
        user.tap(again, R.id.mRlAccountManager);
        // Signing out closes the info screen and returns to settings, after which the account row
        // leads to login again.
        user.until(() -> user.host.top() == settings);
        assertTrue(again.isFinishing());
        assertTrue(user.tap(settings, R.id.rl_account_info) instanceof AccountLoginActivity);
    }

    /** Facebook and the account SDK's own login sign their test users in. */
    @Test
    public void facebookAndTheSdksOwnLoginSignIn() throws Exception {
        signIn(R.id.mLlFacebookLogin);
        Activity info = user.tap(settings, R.id.rl_account_info);
        user.tap(info, R.id.mRlAccountManager);
        user.until(() -> user.host.top() == settings);
        // A second sign-in after sign-out sends its own current-user request, so exactly two
        // tokens are expected, in login order.
        signIn(R.id.mTvLoginIn);
        user.until(() -> currentUserTokens().size() == 2);
        assertEquals("[test-user-facebook, test-user-account]", currentUserTokens().toString());
    }

    /** A photo from the account SDK's crop screen is uploaded, and the profile sent with its address. */
    @Test
    public void croppedAvatarIsUploadedWithTheProfile() throws Exception {
        signIn(R.id.mLlGoogleLogin);
        AccountInfoActivity info = (AccountInfoActivity) user.tap(settings, R.id.rl_account_info);
        File photo = new File(info.getCacheDir(), "avatar.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 90));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Calls onActivityResult directly with the crop request code and the file path, as the
        // crop screen would on success.
        shadowOf(info).callOnActivityResult(AccountInfoActivity.REQUEST_CROP_PHOTO, Activity.RESULT_OK,
                new Intent().putExtra(AccountInfoActivity.EXTRA_CROP_PHOTO_PATH, photo.getAbsolutePath()));

        user.tap(info, R.id.mIvFinish);
        user.until(info::isFinishing);
        assertTrue(server.first("/files/upload").body.contains("avatar.jpg"));
        // The avatar field must start with the server address followed by "/files/", so it is the
        // address the upload returned and not the local path.
        assertTrue(server.first("/users/create").form.get("avatar").startsWith(server.url() + "/files/"));
    }
}
