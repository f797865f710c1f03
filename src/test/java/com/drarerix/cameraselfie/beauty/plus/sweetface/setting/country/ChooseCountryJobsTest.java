package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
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

    /** A finger's tap at the middle of the view, sent through the window as Android does. */
    private void touch(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        user.host.settle(java.time.Duration.ofSeconds(1));
    }
}
