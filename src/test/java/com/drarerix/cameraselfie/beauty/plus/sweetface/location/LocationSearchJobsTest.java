package com.drarerix.cameraselfie.beauty.plus.sweetface.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;
import com.drarerix.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location search: places near the photo's spot come from the server, filtered by typing. */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchJobsTest {

    private final UserSteps user = new UserSteps();
    private final AppHost host = user.host;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The double-tap guard keeps its last click in a static field, left by an earlier test
        // whose clock ran further; a click let through with no minimum gap sets it to now.
        ClickGuard.isFastClick(Long.MIN_VALUE);
        server = AppServer.start();
        AppHost.app().getSharedPreferences("server_config", Context.MODE_PRIVATE).edit()
                .putString("server_host", server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    private Activity openSearch(double longitude, double latitude) {
        host.launch();
        waitFor(() -> host.top() instanceof ActivityHome);
        return user.startEntry(".location.LocationSearchActivity", new Intent()
                .putExtra(LocationSearchActivity.EXTRA_LONGITUDE, longitude)
                .putExtra(LocationSearchActivity.EXTRA_LATITUDE, latitude));
    }

    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void nearbyPlacesAreListedFilteredAndPicked() {
        server.publish("/nearest/v1/driving", "{\"waypoints\":["
                + "{\"name\":\"Far Mountain\",\"location\":[120.0,26.0]},"
                + "{\"name\":\"City Library\",\"location\":[118.11,24.41]},"
                + "{\"name\":\"Harbour Cafe\",\"location\":[118.10,24.40]}]}");
        Activity search = openSearch(118.1, 24.4);
        RecyclerView list = search.findViewById(R.id.rv_nearby_list);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Harbour Cafe", row(list, 0));
        assertEquals("Far Mountain", row(list, 2));
        assertEquals("/nearest/v1/driving/118.1,24.4", server.received().get(server.received().size() - 1).path);

        ((EditText) search.findViewById(R.id.et_input)).setText("Lib");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("City Library", row(list, 0));
        list.getChildAt(0).performClick();

        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("City Library", shadowOf(search).getResultIntent().getStringExtra(LocationSearchActivity.EXTRA_SELECT_WAYPOINT_NAME));
    }

    @Test
    public void noPlacesFromServerShowsEmptyHint() {
        Activity search = openSearch(118.1, 24.4);
        waitFor(() -> search.findViewById(R.id.tv_empty_tips).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.rv_nearby_list).getVisibility());

        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }
}
