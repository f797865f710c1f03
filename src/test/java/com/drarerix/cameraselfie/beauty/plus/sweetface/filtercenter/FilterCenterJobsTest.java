/*
 * Drives the filter center through the app's own links. Before each test the MaterialManager
 * singleton is cleared, the server starts, and it publishes a home banner linking to the filter
 * center; the server stops after each test. CONFIG holds two groups, one free with two filters and
 * one paid, plus two header ads linking to the setting and subscribe screens. A test publishes
 * CONFIG, or leaves it out to make the config fetch fail. openFromHomeBanner waits for the banner
 * list to bind and taps its first item.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.server.AppServer;
import com.elrovio.camera.ActivityCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import framework.common.prefs.EnvPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilterCenterJobsTest {
    /**
     * Ad 8 has weight 2 and ad 7 weight 1, so with the heaviest first, pager child 0 links to
     * settings and child 1 to subscribe; the retry test taps them in that order.
     */
    private static final String CONFIG = "{\"filterGroups\":["
            + "{\"id\":1,\"number\":5017,\"title\":\"Element\",\"description\":\"Cool tones\",\"filters\":["
            + "{\"filterId\":1701,\"groupNumber\":5017,\"name\":\"Honey\"},{\"filterId\":1702,\"groupNumber\":5017,\"name\":\"Crisp\"}]},"
            + "{\"id\":2,\"number\":5001,\"title\":\"Film\",\"description\":\"Grain\",\"paidInfo\":\"film_pack\",\"isPaid\":1}],"
            + "\"filterCenterAds\":[{\"id\":7,\"weight\":1,\"picture\":\"\",\"linkTarget\":1,\"link\":\"beautyplus://subscribe\"},"
            + "{\"id\":8,\"weight\":2,\"picture\":\"\",\"linkTarget\":1,\"link\":\"beautyplus://setting\"}]}";

    /**
     * JUnit makes a new instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();
    private AppServer server;

    /** The app's server has a home banner that links to the filter center. */
    @Before
    public void startServer() throws Exception {
        // The classes stay loaded between tests: MaterialManager would keep the config an earlier test read.
        ReflectionHelpers.setStaticField(MaterialManager.class, "instance", null);
        server = AppHost.startServer();
        server.publish("/app/data", "{\"banners\":[{\"id\":1,\"linkTarget\":1,\"link\":\"beautyplus://filterCenter\",\"pictureB\":\"\"}]}");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Starts the app and taps home's top banner, which opens the filter center. */
    private FilterCenterActivity openFromHomeBanner() throws InterruptedException {
        Activity home = host.launch();
        RecyclerView banners = home.findViewById(R.id.rv_home_banner);
        // The wait needs more than three items and a bound holder at position 0 before the click.
        assertTrue(host.await(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() > 3
                && banners.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(10)));
        banners.findViewHolderForAdapterPosition(0).itemView.performClick();
        // settle returns the activity on top, and the cast fails the test if the banner opened
        // something other than the center.
        return (FilterCenterActivity) host.settle();
    }

    private long configRequests() {
        // Counts every config request the server has received, failed ones included, so the effect
        // of retry is measured as a difference.
        return server.received().stream().filter(r -> r.path.equals("/materials/config")).count();
    }

    /** A failed config fetch shows retry; retry fetches once again, and groups and header banners show, the heaviest first. */
    @Test
    public void retryAfterAFailedFetchShowsTheGroupsAndTheBanners() throws Exception {
        FilterCenterActivity center = openFromHomeBanner();
        // No config is published yet, so the first fetch fails and both the retry button and the
        // default banner image show.
        assertTrue(host.await(() -> center.retryButton.getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
        assertEquals(View.VISIBLE, center.findViewById(R.id.iv_banner_filter_center_default).getVisibility());

        server.publish("/materials/config", CONFIG);
        SystemClock.sleep(600);
        // The count is read after publishing and before the click, so retry must add exactly one
        // request.
        long asked = configRequests();
        center.retryButton.performClick();
        assertTrue(host.await(() -> center.filterCenterAdapter.getItemCount() == 4, Duration.ofSeconds(5)));
        assertEquals(asked + 1, configRequests());
        assertEquals(View.GONE, center.retryButton.getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.iv_banner_filter_center_default).getVisibility());
        // The banner pager's first child holds the banner pages, one child per page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) center.findViewById(R.id.vp_filter_center_banner)).getChildAt(0);
        assertTrue(host.await(() -> pager.getChildCount() > 0, Duration.ofSeconds(3)));
        SystemClock.sleep(600);
        pager.getChildAt(0).performClick();
        // The weight-2 ad opens settings; finishing it brings the center back so the second page
        // can be tapped.
        assertTrue(host.settle() instanceof ActivitySetting);
        host.top().finish();
        host.settle(Duration.ofMillis(300));
        SystemClock.sleep(600);
        pager.getChildAt(1).performClick();
        assertTrue(host.settle() instanceof SubscribeActivity);
    }

    /** A home banner that links to a filter group opens that group's page once: back returns home. */
    @Test
    public void aLinkToAGroupOpensItsPageOnce() throws Exception {
        server.publish("/materials/config", CONFIG);
        // This banner's link names group 5017 and filter 1701 in its query.
        server.publish("/app/data", "{\"banners\":[{\"id\":1,\"linkTarget\":1,\"link\":\"beautyplus://filterCenter?theme=5017&item=1701\",\"pictureB\":\"\"}]}");
        Activity home = host.launch();
        RecyclerView banners = home.findViewById(R.id.rv_home_banner);
        // The click waits until EnvPrefs reports the materials loaded, and also until the banner
        // is bound.
        assertTrue(host.await(() -> EnvPrefs.isMaterialLoaded(home) && banners.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(10)));
        banners.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(host.settle() instanceof FilterThemeDetailActivity);
        host.top().finish();
        // Finishing the group page must bring back the same home instance, so no filter center was
        // opened beneath the group page.
        assertEquals(home, host.settle());
    }

    /** A group's page downloads the group from the material server; then its use button opens the camera. */
    @Test
    public void themePageDownloadsTheGroupAndUsesIt() throws Exception {
        server.publish("/materials/config", CONFIG);
        // The download for group number 5017 is published as a four-byte body.
        server.publish("/materials/filter?number=5017", new byte[]{'P', 'K', 3, 4});
        FilterCenterActivity center = openFromHomeBanner();
        RecyclerView list = center.recyclerView;
        assertTrue(host.await(() -> center.filterCenterAdapter.getItemCount() == 4
                && list.findViewHolderForAdapterPosition(1) != null, Duration.ofSeconds(5)));
        // Adapter position 1 is the first group, and its first child shows the title Element.
        assertEquals("Element", ((TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0)).getText().toString());

        SystemClock.sleep(600);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = host.settle(Duration.ofMillis(600));
        assertTrue(detail instanceof FilterThemeDetailActivity);
        // The use button is found by position: the third child of the layout root under the
        // content view.
        Button use = (Button) ((ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        // The use button has to become enabled, and the group request must have reached the
        // server, before the button is clicked.
        assertTrue(host.await(use::isEnabled, Duration.ofSeconds(5)));
        assertTrue(server.first("/materials/filter") != null);
        use.performClick();
        // The camera opens with the group chosen in its filter panel and its first filter applied.
        assertTrue(host.await(() -> host.top() instanceof ActivityCamera
                && ((ActivityCamera) host.top()).getCameraController().getFilterId() == 1701, Duration.ofSeconds(5)));
        ActivityCamera camera = (ActivityCamera) host.top();
        assertEquals(5017, camera.getCameraController().getFilterGroupNumber());
        // The filter panel lies four levels down in the bottom container. Its child 2 is the group
        // list, whose first child must be selected, and its child 3 must show the group's two
        // filters.
        ViewGroup panel = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) camera.findViewById(R.id.bottom_fragment_container))
                .getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertTrue(((RecyclerView) panel.getChildAt(2)).getChildAt(0).isSelected());
        assertTrue(host.await(() -> ((RecyclerView) panel.getChildAt(3)).getChildCount() == 2, Duration.ofSeconds(5)));
        // Screens above the center are finished one at a time until the center is on top again.
        while (host.top() != center) {
            host.top().finish();
            host.settle(Duration.ofMillis(300));
        }

        SystemClock.sleep(600);
        center.findViewById(R.id.btn_restore).performClick();
        host.settle(Duration.ofMillis(600));
        // With nothing to restore, the restore button shows the null tip as a toast.
        assertEquals(center.getString(R.string.restore_purchases_null_tip), ShadowToast.getTextOfLatestToast());
    }
}
