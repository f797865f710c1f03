/*
 * Drives the home screen's buttons and the agreement dialog's links, checking the screen each
 * click opens and the extras it carries. A second test checks that coming back from settings with
 * RESULT_OK makes the app publish its stored banners again. Both tests reach home through
 * AgreementTest.startHome; the second also serves one banner from a local AppServer and watches
 * the top-banner value held by AppDataHolder.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drarerix.came.backend.bean.TopBannerCollection;
import com.drarerix.came.mypage.MyPageActivityAlbum;
import com.drarerix.came.widget.AgreementDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.UserProtocolActivity;
import com.drarerix.server.AppServer;
import com.elrovio.camera.ActivityCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.data.holder.AppDataHolder;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeButtonsTest {

    @Test
    public void buttonsOpenTheirScreens() throws InterruptedException {
        AppHost host = new AppHost();
        Activity home = AgreementTest.startHome(host);

        home.findViewById(R.id.iv_camera).performClick();
        assertTrue(host.settle() instanceof ActivityCamera);

        home.findViewById(R.id.rl_my_page).performClick();
        Activity myPage = host.settle();
        assertTrue(myPage instanceof MyPageActivityAlbum);
        // The album screen must learn it came from home: EXTRA_FROM_HOME is true and EXTRA_FROM is
        // 4.
        assertTrue(myPage.getIntent().getBooleanExtra("EXTRA_FROM_HOME", false));
        assertEquals(4, myPage.getIntent().getIntExtra("EXTRA_FROM", 0));

        // Both text links of the agreement dialog open UserProtocolActivity, told apart by one
        // boolean extra that is true for the terms of service.
        Dialog agreement = AgreementTest.shown(AgreementDialog.class);
        agreement.findViewById(R.id.tv_terms_of_service).performClick();
        Activity terms = host.settle();
        assertTrue(terms instanceof UserProtocolActivity);
        assertTrue(terms.getIntent().getBooleanExtra(UserProtocolActivity.EXTRA_IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL, false));
        // The protocol view holds a WebView as its first child; the terms page must load the URL
        // kept in the meitu_terms_of_service string.
        WebView page = (WebView) ((ViewGroup) terms.findViewById(R.id.bpwv_protocol)).getChildAt(0);
        assertEquals(terms.getString(R.string.meitu_terms_of_service), shadowOf(page).getLastLoadedUrl());
        terms.findViewById(R.id.tv_agree).performClick();
        assertTrue(terms.isFinishing());
        agreement.findViewById(R.id.tv_privacy_policy).performClick();
        Activity privacy = host.settle();
        assertTrue(privacy instanceof UserProtocolActivity);
        // The default passed here is true, so the assertion holds only if the privacy link sets
        // the extra to false explicitly.
        assertFalse(privacy.getIntent().getBooleanExtra(UserProtocolActivity.EXTRA_IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL, true));
    }

    @Test
    public void settingsResultPublishesTheStoredBanners() throws Exception {
        AppServer server = AppHost.startServer();
        server.publish("/app/data", "{\"banners\":[{\"id\":76,\"pictureB\":\"\"}]}");
        AppHost host = new AppHost();
        Activity home = AgreementTest.startHome(host);
        // Waits until the start-up fetch has published banner 76, so the observer below is added
        // after that publish.
        assertTrue(host.await(() -> publishedBannerId() == 76, Duration.ofSeconds(10)));
        List<TopBannerCollection> published = new ArrayList<>();
        AppDataHolder.getInstance().getTopBannerCollection().observeForever(published::add);
        // observeForever hands the current value to the observer at once, so the list is cleared
        // to count only publishes made after the settings round trip.
        published.clear();

        home.findViewById(R.id.iv_home_setting).performClick();
        Activity settings = host.settle();
        assertTrue(settings instanceof ActivitySetting);
        // cleaning the cache makes the settings answer RESULT_OK
        settings.findViewById(R.id.ll_clean_cache).performClick();
        // Back closes settings, which sends its result to home.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // the banners the start stored are published again
        assertTrue(host.await(() -> published.size() == 1 && published.get(0).banners.get(0).getId() == 76, Duration.ofSeconds(5)));
        server.stop();
    }

    /**
     * Returns 0 while nothing is published; a published collection is read through its first
     * banner, so it needs at least one.
     */
    private static int publishedBannerId() {
        TopBannerCollection published = AppDataHolder.getInstance().getTopBannerCollection().getValue();
        return published == null ? 0 : published.banners.get(0).getId();
    }
}
