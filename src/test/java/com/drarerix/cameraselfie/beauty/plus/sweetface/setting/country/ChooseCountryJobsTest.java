package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarerix.came.util.DeviceInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import app.common.prefs.BetaTipsPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChooseCountryJobsTest {
    private final UserSteps user = new UserSteps();

    @Test
    public void searchedCountryIsChosenByATouch() throws Exception {
        user.launchHome();
        Activity screen = user.host.open(new Intent().setClassName(AppHost.app().getPackageName(), ChooseCountryActivity.class.getName()));
        RecyclerView list = screen.findViewById(R.id.main_recycler);
        user.until(() -> list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);

        ((EditText) screen.findViewById(R.id.main_search)).setText("Japan");
        user.until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Japan", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        touch(screen, row);
        assertEquals("JP", DeviceInfo.getLocation(screen).getCountry_code());
        assertTrue(BetaTipsPrefs.getBoolean(screen, "country_changed", false));
        user.until(() -> list.getChildAt(0).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
    }

    /** While a search is shown, a letter of the side bar brings the first shown row of that letter to the top. */
    @Test
    public void sideBarLetterScrollsTheSearchedRows() throws Exception {
        user.launchHome();
        Activity screen = user.host.open(new Intent().setClassName(AppHost.app().getPackageName(), ChooseCountryActivity.class.getName()));
        RecyclerView list = screen.findViewById(R.id.main_recycler);
        user.until(() -> list.getChildCount() > 0);

        // "n" leaves Canada, France, Germany, India, Japan and the United Kingdom and States
        ((EditText) screen.findViewById(R.id.main_search)).setText("n");
        user.until(() -> list.getAdapter().getItemCount() == 7);
        touch(screen, screen.findViewById(R.id.main_side_bar), 5.5f / 27); // "F", the sixth of A to Z and "#"
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        View top = rows.findViewByPosition(rows.findFirstCompletelyVisibleItemPosition());
        assertEquals("France", ((TextView) top.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A finger's tap at the middle of the view, sent through the window as Android does. */
    private void touch(Activity activity, View view) {
        touch(activity, view, 0.5f);
    }

    /** A finger's tap at the middle of the view's width, at the given part of its height. */
    private void touch(Activity activity, View view, float part) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() * part;
        long down = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        user.host.settle(java.time.Duration.ofSeconds(1));
    }
}
