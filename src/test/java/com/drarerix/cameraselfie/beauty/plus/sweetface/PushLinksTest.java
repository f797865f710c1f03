/*
 * Opens the app the way a tapped push notification does, with a NotificationBarPush parsed from
 * JSON on the start-up screen's intent, and checks where each uri scheme leads. Every case uses a
 * fresh AppHost through open, which waits up to ten seconds for the expected screen type and then
 * settles. Web and feedback links reach WebActivity with their url, zipai reaches the camera, an
 * unknown scheme leaves home showing an error alert, and a picture link shows a PopupDialog on
 * home.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.drarerix.came.push.NotificationBarPush;
import com.drarerix.came.widget.PopupDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.start.ActivityStartUpAdvert;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import com.elrovio.camera.ActivityCamera;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushLinksTest {

    /** The launcher's intent for a tapped push notification with the given payload. */
    static Intent pushIntent(String json) {
        // Gson parses the payload into NotificationBarPush, which travels under
        // ActivityHome.EXTRA_SCHEME.
        return new Intent(AppHost.app(), ActivityStartUpAdvert.class)
                .putExtra(ActivityHome.EXTRA_SCHEME, new Gson().fromJson(json, NotificationBarPush.class));
    }

    /** Opens the app from the push and waits for the screen it leads to. */
    private static AppHost open(String json, Class<? extends Activity> screen) throws InterruptedException {
        AppHost host = new AppHost();
        host.start(pushIntent(json));
        // isInstance also accepts subclasses of the expected screen.
        assertTrue(host.await(() -> screen.isInstance(host.top()), Duration.ofSeconds(10)));
        host.settle();
        return host;
    }

    @Test
    public void pushLinksRouteByTheirScheme() throws IOException, InterruptedException {
        AgreementTest.passFirstStart();
        // a device with room on its data partition
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        Activity web = open("{\"uri\":\"beautyplus://webview\",\"url\":\"https://example.com/news\"}", WebActivity.class).top();
        assertEquals("https://example.com/news", web.getIntent().getStringExtra("url"));
        // Web links opened from a push are marked with from "out_push".
        assertEquals("out_push", web.getIntent().getStringExtra("from"));

        Activity feedback = open("{\"uri\":\"beautyplus://feedback\"}", WebActivity.class).top();
        // The feedback scheme carries no url of its own; the page comes from the
        // help_feedback_web_url string.
        assertEquals(AppHost.app().getString(R.string.help_feedback_web_url), feedback.getIntent().getStringExtra("url"));

        open("{\"uri\":\"beautyplus://zipai\"}", ActivityCamera.class);

        open("{\"uri\":\"beautyplus://newfeature\"}", ActivityHome.class);
        assertEquals(AppHost.app().getString(R.string.link_not_correct),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The picture link points at a real 40 by 40 PNG written to the app's files directory, so
        // the popup has an image file to read.
        File picture = new File(AppHost.app().getFilesDir(), "push.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost host = open("{\"uri\":\"beautyplus://picturelink\",\"url\":\"" + picture.getPath() + "\"}", ActivityHome.class);
        assertTrue(host.await(() -> ShadowDialog.getLatestDialog() instanceof PopupDialog
                && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(10)));
    }
}
