/*
 * Drives the in-app web page through Robolectric and checks how its WebViewClient handles links:
 * the loaded address, the mtcommand share and close commands, links for other apps, and sharing a
 * picture file. The page is reached the way a user would get there, from About's terms button.
 * Helpers find the WebView as child 0 of the advert_web container and read the last intent the
 * host recorded as sent outside the app. One test turns on StrictMode's death on file uri
 * exposure, and the @After method turns it off again so the setting does not carry into other
 * tests.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.about.ActivityAbout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import host.AppHost;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    private final UserSteps user = new UserSteps();

    private static ShadowWebView page(Activity activity, int id) {
        // Relies on the WebView being child 0 of the container with the given id. Any other first
        // child makes the cast throw ClassCastException.
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(id)).getChildAt(0));
    }

    private Intent lastOutsideIntent() {
        // With no outside intent recorded yet, the index is size - 1 = -1 and get throws
        // IndexOutOfBoundsException.
        return user.host.outsideIntents.get(user.host.outsideIntents.size() - 1);
    }

    @After
    public void allowFileAddressesAgain() {
        // Calls StrictMode's hidden method by reflection. It runs after every test, including
        // those that never enabled the check.
        ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
    }

    private Activity openTermsPage() throws Exception {
        // Goes from home's settings icon to About in settings and then to the terms of service
        // button. Each screen's type is asserted, so a wrong screen fails here rather than later.
        user.launchHome().findViewById(R.id.iv_home_setting).performClick();
        Activity about = user.tap(user.await(ActivitySetting.class), R.id.tv_setting_about);
        assertTrue(about instanceof ActivityAbout);
        Activity web = user.tap(about, R.id.btn_terms_of_service);
        assertTrue(web instanceof WebActivity);
        return web;
    }

    /** The terms page of About loads its address; the page's share command shares the link it names. */
    @Test
    public void pageLoadsAndSharesItsLink() throws Exception {
        Activity web = openTermsPage();
        String terms = web.getString(R.string.meitu_terms_of_service);
        ShadowWebView page = page(web, R.id.advert_web);
        // The page must load exactly the meitu_terms_of_service string, with nothing added.
        assertEquals(terms, page.getLastLoadedUrl());
        // Runs the client's callbacks for a successful load before any link is handled, as a real
        // page would.
        page.performSuccessfulPageLoadClientCallbacks();

        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.advert_web)).getChildAt(0);
        // A return of true means the client handled the mtcommand link itself instead of letting
        // the WebView load it. The link value is encoded so that its own ? and = stay inside one
        // parameter.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "mtcommand://share?title=Terms&description=Read"
                + "&link=" + Uri.encode("https://example.com/invite?v={{clientVersion}}")));
        PopupWindow menu = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The last app of the menu is the system's share sheet.
        ((ViewGroup) menu.getContentView()).getChildAt(3).performClick();
        // Lets the app run for 200 ms so that the share goes out before the intent list is read.
        user.host.settle(Duration.ofMillis(200));
        // The outside intent wraps the actual send intent in its EXTRA_INTENT extra.
        Intent share = lastOutsideIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/invite?v=1.0", share.getStringExtra(Intent.EXTRA_TEXT));

        // A link of another app opens that app; the close command closes the page.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "market://details?id=x"));
        user.host.settle(Duration.ofMillis(200));
        // A market: link is passed on unchanged as the data of an outside intent.
        assertEquals("market://details?id=x", lastOutsideIntent().getDataString());
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "mtcommand://closeWebview"));
        // No settle comes first, so the closeWebview command must finish the activity within the
        // shouldOverrideUrlLoading call.
        assertTrue(web.isFinishing());
    }

    /**
     * A page shares a picture on the device: it goes to the share sheet as a uri the app chosen may
     * read (a file address would stop the app on Android 7 and later), and a share that waited for
     * storage goes on to the app chosen once storage may be written.
     */
    @Test
    public void aPictureOnTheDeviceIsSharedToTheAppChosen() throws Exception {
        // as the system does for an app that targets Android 7 or later
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        // A three-byte file is written so that the shared stream's length can identify it below.
        File picture = new File(Environment.getExternalStorageDirectory(), "page.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        WebActivity web = (WebActivity) openTermsPage();
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.advert_web)).getChildAt(0);
        // The image parameter names the picture by its file path.
        page(web, R.id.advert_web).getWebViewClient().shouldOverrideUrlLoading(view, "mtcommand://share?title=Terms"
                + "&link=" + Uri.encode("https://example.com/invite") + "&image=" + Uri.encode(picture.getPath()));
        PopupWindow menu = shadowOf(AppHost.app()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(3).performClick();
        user.host.settle(Duration.ofMillis(200));
        Uri stream = lastOutsideIntent().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // A content uri means the path was turned into a uri that the receiving app reads through
        // a content resolver. A file uri would throw under the StrictMode policy enabled above.
        assertEquals("content", stream.getScheme());
        try (InputStream in = web.getContentResolver().openInputStream(stream)) {
            // Three available bytes match the three written, so the uri leads to that picture.
            assertEquals(3, in.available());
        }

        // The count is taken so that the assertion below can require exactly one more outside
        // intent.
        int shared = user.host.outsideIntents.size();
        // Simulates the system granting the storage permission that the share waited for.
        web.onRequestPermissionsResult(WebActivity.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        user.host.settle(Duration.ofMillis(200));
        // The menu is closed once the waiting share goes out.
        assertFalse(menu.isShowing());
        assertEquals(shared + 1, user.host.outsideIntents.size());
        assertEquals("https://example.com/invite", lastOutsideIntent().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT));
    }
}
