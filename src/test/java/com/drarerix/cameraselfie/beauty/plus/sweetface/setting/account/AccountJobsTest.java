package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;
import com.meitu.library.account.city.activity.AccountSdkChooseCityActivity;
import com.meitu.library.account.city.util.AccountSdkPlace;

import com.drarerix.server.AppServer;

import host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.account.prefs.AccountPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final UserSteps user = new UserSteps();
    private AppServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The login screen's sign-ins are stand-ins that are not available: the user stays signed out. */
    @Test
    public void loginScreenReportsSignInNotAvailable() throws Exception {
        user.launchHome().findViewById(R.id.iv_home_setting).performClick();
        Activity settings = user.await(ActivitySetting.class);
        Activity login = user.tap(settings, R.id.rl_account_info);
        assertTrue(login instanceof AccountLoginActivity);

        user.tap(login, R.id.mLlFacebookLogin);
        user.until(() -> login.getString(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(login.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        user.tap(login, R.id.mLlGoogleLogin);
        assertFalse(AccountModel.getInstance().isLoggedIn());

        assertTrue(user.tap(login, R.id.mIvClose) instanceof ActivitySetting);
        assertTrue(login.isFinishing());
    }

    /** Nickname, gender, birthday and avatar are edited and uploaded to the app's server. */
    @Test
    public void editedProfileIsUploaded() throws Exception {
        server = AppHost.startServer();
        Activity home = user.launchHome();
        AccountInfoActivity info = (AccountInfoActivity) user.start(new Intent(home, AccountInfoActivity.class));

        ((EditText) info.findViewById(R.id.mTvNickName)).setText("Mia");
        user.tap(info, R.id.mRlGender);
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        genders.getListView().performItemClick(genders.getListView().getChildAt(1), 1, 1);
        assertEquals(info.getString(R.string.female), ((TextView) info.findViewById(R.id.mTvGender)).getText().toString());

        user.tap(info, R.id.mRlBirthDay);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        user.host.settle(java.time.Duration.ofMillis(200));
        assertEquals("1995/5/17", ((TextView) info.findViewById(R.id.mTvBirthDay)).getText().toString());

        // The region comes back from the account SDK's place picker.
        Intent picker = shadowOf(user.tap(info, R.id.mRlRegion)).peekNextStartedActivityForResult().intent;
        assertEquals(AccountSdkChooseCityActivity.class.getName(), picker.getComponent().getClassName());
        AccountSdkPlace.Country japan = new AccountSdkPlace.Country();
        japan.id = 81;
        japan.name = "Japan";
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AccountSdkChooseCityActivity.EXTRA_PLACE, new AccountSdkPlace(japan, null, null)));
        assertEquals("Japan", ((TextView) info.findViewById(R.id.mTvRegion)).getText().toString());

        // The avatar comes back from the account SDK's crop screen as a file path.
        File photo = new File(info.getCacheDir(), "avatar.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 90));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).callOnActivityResult(AccountInfoActivity.REQUEST_CROP_PHOTO, Activity.RESULT_OK,
                new Intent().putExtra(AccountInfoActivity.EXTRA_CROP_PHOTO_PATH, photo.getAbsolutePath()));

        user.tap(info, R.id.mIvFinish);
        user.until(info::isFinishing);
        assertTrue(info.isFinishing());
        Map<String, String> profileForm = server.first("/users/create").form;
        assertEquals("Mia", profileForm.get("screen_name"));
        assertEquals("2", profileForm.get("gender"));
        assertEquals("1995-05-17", profileForm.get("birth_date"));
        assertEquals("81", profileForm.get("country_id"));
        assertTrue(profileForm.get("avatar").startsWith(server.url() + "/files/"));
        assertTrue(AccountPrefs.load(info).contains("Mia"));
    }
}
