package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.server.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import common.data.holder.AppDataHolder;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilterCenterJobsTest {
    private final AppHost host = new AppHost();
    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Home shows a top banner that links to the filter center; a tap on it opens the center. */
    private FilterCenterActivity openFromHomeBanner() throws InterruptedException {
        Activity home = host.top();
        while (!(home instanceof ActivityHome)) {
            home.finish();
            home = host.settle(Duration.ofMillis(300));
        }
        RecyclerView banners = home.findViewById(R.id.rv_home_banner);
        assertTrue(host.await(() -> banners.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(10)));
        banners.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (FilterCenterActivity) host.settle();
    }

    private static String cardTitle(RecyclerView list, int position) {
        ViewGroup card = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) card.getChildAt(0)).getText().toString();
    }

    @Test
    public void groupsFromTheServerOpenTheirPagesAndRestoreFindsNothing() throws Exception {
        server = AppHost.startServer();
        server.publish("/materials/config", "{\"filterGroups\":["
                + "{\"id\":1,\"number\":6002,\"title\":\"Element\",\"description\":\"Cool tones\"},"
                + "{\"id\":2,\"number\":5001,\"title\":\"Film\",\"description\":\"Grain\",\"paidInfo\":\"film_pack\",\"isPaid\":1}],"
                + "\"filterCenterAds\":[{\"id\":7,\"weight\":1,\"picture\":\"\",\"linkTarget\":1,\"link\":\"beautyplus://subscribe\"}]}");
        AppHost.app().getSharedPreferences("banner_prefs", Context.MODE_PRIVATE).edit().putString("top_banner_collection",
                "{\"banners\":[{\"id\":1,\"linkTarget\":1,\"link\":\"beautyplus://filterCenter\",\"pictureB\":\"\"}]}").commit();
        AppDataHolder.getInstance().init(AppHost.app());
        host.launch();

        FilterCenterActivity center = openFromHomeBanner();
        RecyclerView list = center.recyclerView;
        assertTrue(host.await(() -> center.filterCenterAdapter.getItemCount() == 4, Duration.ofSeconds(5)));
        host.settle(Duration.ofMillis(300));
        assertEquals("Element", cardTitle(list, 1));
        assertEquals("Film", cardTitle(list, 2));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = host.settle(Duration.ofMillis(600));
        assertTrue(detail instanceof FilterThemeDetailActivity);
        assertEquals(6002, detail.getIntent().getIntExtra("EXTRA_GROUP_NUMBER", 0));
        ViewGroup page = (ViewGroup) detail.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) page.getChildAt(0);
        assertEquals("Element", ((TextView) root.getChildAt(0)).getText().toString());
        assertFalse("not downloaded, nothing to use yet", ((Button) root.getChildAt(2)).isEnabled());
        detail.finish();
        host.settle(Duration.ofMillis(600));

        center.findViewById(R.id.btn_restore).performClick();
        host.settle(Duration.ofMillis(600));
        assertEquals(center.getString(R.string.restore_purchases_null_tip), ShadowToast.getTextOfLatestToast());

        // the header had no banners yet: its picture links to group 5001
        center.findViewById(R.id.iv_banner_filter_center_default).performClick();
        Activity film = host.settle();
        assertTrue(film instanceof FilterThemeDetailActivity);
        assertEquals(5001, film.getIntent().getIntExtra("EXTRA_GROUP_NUMBER", 0));
        assertEquals(668, film.getIntent().getIntExtra("EXTRA_ITEM", 0));
        // the linked center opens the group page twice (header and data both read the link)
        while (film != center) {
            film.finish();
            film = host.settle(Duration.ofMillis(600));
        }

        // on the next visit the banners of the config show and lead where they link
        center.findViewById(R.id.ibtn_back).performClick();
        host.settle(Duration.ofMillis(600));
        FilterCenterActivity again = openFromHomeBanner();
        assertEquals(View.GONE, again.findViewById(R.id.iv_banner_filter_center_default).getVisibility());
        ViewGroup pager = (ViewGroup) ((ViewGroup) again.findViewById(R.id.vp_filter_center_banner)).getChildAt(0);
        assertTrue(host.await(() -> pager.getChildCount() > 0, Duration.ofSeconds(3)));
        pager.getChildAt(0).performClick();
        assertTrue(host.settle() instanceof SubscribeActivity);
    }
}
