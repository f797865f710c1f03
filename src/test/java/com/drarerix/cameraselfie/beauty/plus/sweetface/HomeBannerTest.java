/*
 * Checks the home banner list (rv_home_banner) against app data a local AppServer serves on
 * /app/data: how many cards it shows, where a tap on each card leads, the sponsored card's
 * long-press feedback dialog, and a refetch when home comes back. Each test starts the server,
 * launches an AppHost and polls with await until bannerCount reaches the expected total, and
 * stopServer shuts the server down after every test. The tap helper brings the same home instance
 * to the front before each click, so each tap is independent of what the previous one opened.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.mypage.MyPageActivityAlbum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import com.drarerix.server.AppServer;
import com.elrovio.camera.ActivityCamera;
import com.elrovio.camera.CameraJobsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    /**
     * Every test must set it, since stopServer calls stop on it after each one.
     */
    private AppServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app's server serves the top banners as its app data. */
    private void serveBanners(String json) throws IOException {
        server = AppHost.startServer();
        server.publish("/app/data", json);
    }

    @Test
    public void bannersFromTheServerShowAndTapsRouteByItemClass() throws Exception {
        // The taps below expect linkTarget 1 with the beautyplus scheme to open the camera,
        // linkTarget 1 with an https link to open WebActivity, and linkTarget 2 or 3 to leave the
        // app through an ACTION_VIEW intent.
        serveBanners("{\"banners\":["
                + "{\"id\":1,\"linkTarget\":1,\"link\":\"beautyplus://zipai\",\"pictureB\":\"\"},"
                + "{\"id\":2,\"linkTarget\":1,\"link\":\"https://example.com/page\",\"pictureB\":\"\"},"
                + "{\"id\":3,\"linkTarget\":2,\"link\":\"https://example.com/out\",\"pictureB\":\"\"},"
                + "{\"id\":4,\"linkTarget\":3,\"link\":\"market://details?id=x.y\",\"pictureB\":\"\"}]}");
        AppHost host = new AppHost();
        host.launch();
        // the four top banners, the sponsored slot and the two default cards
        assertTrue(host.await(() -> bannerCount(host.top()) == 7, Duration.ofSeconds(10)));
        Activity home = host.top();

        assertTrue(tap(host, home, 0) instanceof ActivityCamera);
        Activity web = tap(host, home, 1);
        assertTrue(web instanceof WebActivity);
        assertEquals("https://example.com/page", web.getIntent().getStringExtra("url"));
        // The banner's id rides along as the id extra, so banner 2 gives 2.
        assertEquals(2, web.getIntent().getIntExtra("id", 0));
        tap(host, home, 2);
        // Outside links open no screen of the app; the host collects such intents instead, so the
        // last entry of outsideIntents is the one this tap sent.
        Intent view = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/out", view.getDataString());
        tap(host, home, 3);
        assertEquals("market://details?id=x.y", host.outsideIntents.get(host.outsideIntents.size() - 1).getDataString());
        assertTrue(tap(host, home, 6) instanceof MyPageActivityAlbum);
    }

    @Test
    public void feedbackRowsOfTheSponsoredSlot() throws Exception {
        serveBanners("{\"banners\":[]}");
        AppHost host = new AppHost();
        host.launch();
        // no top banners: the sponsored slot and the two default cards
        assertTrue(host.await(() -> bannerCount(host.top()) == 3, Duration.ofSeconds(10)));
        RecyclerView list = host.top().findViewById(R.id.rv_home_banner);
        // A holder exists only after the list has laid the item out, so the test waits for it
        // before reading itemView.
        assertTrue(host.await(() -> list.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(5)));
        View slot = list.findViewHolderForAdapterPosition(0).itemView;

        slot.performLongClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.tv_not_interest).performClick();
        host.settle();
        assertFalse(feedback.isShowing());

        // A second long press shows the same dialog object again, this time with its subscribe row
        // visible.
        slot.performLongClick();
        assertTrue(feedback.isShowing());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_subscribe).getVisibility());
        feedback.findViewById(R.id.ll_subscribe).performClick();
        assertTrue(host.settle() instanceof SubscribeActivity);
    }

    /** A start whose banner fetch found nothing fetches them again when the user comes back home. */
    @Test
    public void bannersTheServerServesLaterShowWhenHomeComesBack() throws Exception {
        server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();
        // nothing served yet: the sponsored slot and the two default cards
        assertTrue(host.await(() -> server.first("/app/data") != null && bannerCount(host.top()) == 3, Duration.ofSeconds(10)));
        Activity home = host.top();
        CameraJobsTest.tap(host, home.findViewById(R.id.iv_camera), ActivityCamera.class);
        // Publishing only after home is left means the banner can show only through a fetch made
        // when home comes back; 1 served banner plus the 3 fixed items gives the 4 awaited below.
        server.publish("/app/data", "{\"banners\":[{\"id\":1,\"linkTarget\":1,\"link\":\"beautyplus://zipai\",\"pictureB\":\"\"}]}");
        host.top().finish();
        assertTrue(host.await(() -> bannerCount(home) == 4, Duration.ofSeconds(10)));
    }

    /**
     * Returns 0 while there is no activity, list or adapter yet, so await can call it during
     * start-up without failing.
     */
    private static int bannerCount(Activity activity) {
        RecyclerView list = activity == null ? null : activity.findViewById(R.id.rv_home_banner);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Brings home back to the front, scrolls the banner to the position and taps it. */
    private static Activity tap(AppHost host, Activity home, int position) throws InterruptedException {
        // Finishes whatever sits above home, one screen at a time with a 300 ms settle in between,
        // until home is on top again.
        while (host.top() != home) {
            host.top().finish();
            host.settle(Duration.ofMillis(300));
        }
        RecyclerView list = home.findViewById(R.id.rv_home_banner);
        // Scrolling first lets the list bind a holder for positions off the first screen, such as
        // 6.
        list.scrollToPosition(position);
        assertTrue(host.await(() -> list.findViewHolderForAdapterPosition(position) != null, Duration.ofSeconds(5)));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return host.settle();
    }
}
