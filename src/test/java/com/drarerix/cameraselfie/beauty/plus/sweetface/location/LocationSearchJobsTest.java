/*
 * Opens the location search directly with a longitude and latitude once the home screen is up, and
 * checks it against the server's nearest-places response. The first test publishes three waypoints
 * and expects them nearest first, a request path ending in longitude,latitude, filtering by typed
 * text, and the picked row returned as the result. The second test publishes nothing and expects
 * the empty hint, with cancel finishing the screen. Each test starts its own server and stops it
 * afterwards.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    /**
     * The host comes from UserSteps, so launchHome and open act on the same activity stack.
     */
    private final UserSteps user = new UserSteps();
    private final AppHost host = user.host;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(host.await(condition, Duration.ofSeconds(5)));
    }

    private Activity openSearch(double longitude, double latitude) throws Exception {
        user.launchHome();
        // The search opens on top of the home screen, with the coordinates passed as extras.
        return host.open(new Intent().setClassName(AppHost.app().getPackageName(), LocationSearchActivity.class.getName())
                .putExtra(LocationSearchActivity.EXTRA_LONGITUDE, longitude)
                .putExtra(LocationSearchActivity.EXTRA_LATITUDE, latitude));
    }

    private static String row(RecyclerView list, int i) {
        // Reads the name of the i-th laid-out row, not of the i-th adapter item.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void nearbyPlacesAreListedFilteredAndPicked() throws Exception {
        server.publish("/nearest/v1/driving", "{\"waypoints\":["
                + "{\"name\":\"Far Mountain\",\"location\":[120.0,26.0]},"
                + "{\"name\":\"City Library\",\"location\":[118.11,24.41]},"
                + "{\"name\":\"Harbour Cafe\",\"location\":[118.10,24.40]}]}");
        Activity search = openSearch(118.1, 24.4);
        RecyclerView list = search.findViewById(R.id.rv_nearby_list);
        // The asserted order follows distance from (118.1, 24.4): Harbour Cafe is off by 0 in both
        // coordinates, City Library by 0.01 in each, and Far Mountain by 1.9 and 1.6.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Harbour Cafe", row(list, 0));
        assertEquals("Far Mountain", row(list, 2));
        // The last request must be the nearest-places call, with longitude then latitude joined by
        // a comma and appended as a path segment.
        assertEquals("/nearest/v1/driving/118.1,24.4", server.received().get(server.received().size() - 1).path);

        ((EditText) search.findViewById(R.id.et_input)).setText("Lib");
        // Typing Lib leaves only City Library out of the three names the server returned.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("City Library", row(list, 0));
        list.getChildAt(0).performClick();

        // Picking a row finishes the search with RESULT_OK and puts the place name in the result
        // extra.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("City Library", shadowOf(search).getResultIntent().getStringExtra(LocationSearchActivity.EXTRA_SELECT_WAYPOINT_NAME));
    }

    @Test
    public void noPlacesFromServerShowsEmptyHint() throws Exception {
        // No nearest-places response is published here, so the server returns no places.
        Activity search = openSearch(118.1, 24.4);
        waitFor(() -> search.findViewById(R.id.tv_empty_tips).getVisibility() == View.VISIBLE);
        // The list is GONE while the empty hint shows.
        assertEquals(View.GONE, search.findViewById(R.id.rv_nearby_list).getVisibility());

        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }
}
