/*
 * Walks the app from launch through the home, settings, camera and album screens in a 360x740 dp
 * window. Each touch is a down and up pair sent at the middle of the target through the window
 * callback, so whichever view covers that spot takes it. Before every touch, touch settles the
 * host and runs assertShown over the decor view. That check gathers zero-size, off-screen and
 * covered controls into one failure. taker hit-tests children from last to first, and isWithin
 * lets a covering view count when it lies inside the control. back presses back until a given
 * activity is on top, after checking the current screen.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.came.mypage.MyPageActivityAlbum;
import com.drarerix.came.widget.AgreementDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.permission.PermissionDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountLoginActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting.ImageQualityActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.BetaTipsDialog;
import com.drarerix.server.AppServer;
import com.elrovio.camera.ActivityCamera;
import com.elrovio.camera.beauty.SelfieConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens within three touches of the start on a 360x740 dp phone: each is reached by touches
 * at the middle of its controls (a view lying on top takes the touch), and each control and text
 * that shows has a size and, outside lists that scroll, lies on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    /**
     * One host serves the whole walk; top() is read after each touch to learn where it landed, and
     * activities are compared by identity with instances captured earlier.
     */
    private final AppHost host = new AppHost();

    @Test
    public void everyScreenWithinThreeTouchesShowsItsControlsAndTakesTheirTouches() throws Exception {
        // A 300x400 photo is put in the camera folder before launch; the album grid is later
        // awaited until it has a child, and its first child is opened.
        DeviceMediaStore.install();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DeviceMediaStore.takePhoto("Camera", "walk.jpg", 300, 400, 1000L);
        AppServer server = AppHost.startServer();
        host.launch();
        // The home instance is kept once it is on top, because back(home) compares against this
        // exact object.
        waitFor(() -> host.top() instanceof ActivityHome);
        Activity home = host.top();

        // The first-run dialogs are cleared in order: agreement, then permission, then beta tips,
        // which is touched only when it exists and still shows.
        Dialog agreement = AgreementTest.shown(AgreementDialog.class);
        touch(agreement.getWindow(), R.id.tv_agree, () -> !agreement.isShowing());
        Dialog permission = AgreementTest.shown(PermissionDialog.class);
        // The dialog's layout root is the first child of android.R.id.content, and its last child
        // is the control touched to close the dialog.
        ViewGroup rows = (ViewGroup) ((ViewGroup) permission.findViewById(android.R.id.content)).getChildAt(0);
        touch(permission.getWindow(), rows.getChildAt(rows.getChildCount() - 1), () -> !permission.isShowing());
        Dialog beta = AgreementTest.shown(BetaTipsDialog.class);
        if (beta != null && beta.isShowing()) {
            touch(beta.getWindow(), R.id.ptv_cancel, () -> !beta.isShowing());
        }

        touch(home.getWindow(), R.id.iv_home_setting, () -> host.top() instanceof ActivitySetting);
        Activity settings = host.top();
        // The touch goes to the parent of the resolution text, so the point hit-tested is the
        // middle of that parent, not of the text itself.
        touch(settings.getWindow(), (View) settings.findViewById(R.id.tv_image_resolution).getParent(),
                () -> host.top() instanceof ImageQualityActivitySetting);
        // Going back only to settings keeps the same settings instance on top for the account row
        // touch.
        back(settings);
        touch(settings.getWindow(), R.id.rl_account_info, () -> host.top() instanceof AccountLoginActivity);
        // back(home) presses back once per screen, leaving the login screen and then settings.
        back(home);

        touch(home.getWindow(), R.id.iv_camera, () -> host.top() instanceof ActivityCamera);
        ActivityCamera camera = (ActivityCamera) host.top();
        // The AR and filter panels open no activity, so each counts as reached once its container
        // has laid out with a height above zero.
        touch(camera.getWindow(), R.id.mIvAr, () -> camera.findViewById(R.id.rl_ar_container).getHeight() > 0);
        touch(camera.getWindow(), R.id.mIvFilter, () -> camera.findViewById(R.id.bottom_fragment_container).getHeight() > 0);
        touch(camera.getWindow(), R.id.mCameraButton, () -> host.top() instanceof SelfieConfirmActivity);
        back(home);

        touch(home.getWindow(), R.id.rl_my_page, () -> host.top() instanceof MyPageActivityAlbum);
        RecyclerView grid = host.top().findViewById(R.id.rv_album);
        // The grid fills from the media store after the page opens; getChildAt(0) would return
        // null if the touch came before a child existed.
        waitFor(() -> grid.getChildCount() > 0);
        // the first visit's guide covers the page until it is tapped
        View guide = host.top().findViewById(R.id.tv_mask);
        // tap is used instead of touch because touch would run assertShown first, and that check
        // would report the grid cells as lying under the guide.
        tap(host.top().getWindow(), guide, () -> guide.getVisibility() != View.VISIBLE);
        touch(host.top().getWindow(), grid.getChildAt(0), () -> host.top() instanceof MainActivityBeauty);
        // This last screen is checked here because no later touch or back runs the check on it.
        assertShown(host.top().getWindow().getDecorView());
        server.stop();
    }

    /**
     * The id is looked up in the window's decor view, so ids inside a dialog window resolve as
     * well as those in an activity.
     */
    private void touch(Window window, int id, BooleanSupplier reached) throws InterruptedException {
        touch(window, window.getDecorView().findViewById(id), reached);
    }

    /**
     * Checks the window's views, then touches the middle of the view as a finger would: the
     * window hands the touch to whatever lies on top there. Waits until the touch's result shows.
     */
    private void touch(Window window, View view, BooleanSupplier reached) throws InterruptedException {
        // The host settles for 300 ms before both the check and the tap, so the tree that is
        // checked is the one the touch lands on.
        host.settle(Duration.ofMillis(300));
        assertShown(window.getDecorView());
        tap(window, view, reached);
    }

    private void tap(Window window, View view, BooleanSupplier reached) throws InterruptedException {
        // SystemClock.sleep moves the clock on by 600 ms before the events are stamped, so
        // consecutive taps are at least that far apart in event time.
        SystemClock.sleep(600);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is in window coordinates: a 100x40 view at (20, 300) is touched at (70.0,
        // 320.0).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The callback is the activity or dialog that owns the window, and it dispatches into the
        // decor view, so the view hit is whatever lies on top at the point, not necessarily the
        // view passed in.
        window.getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The failure names the touched view when the expected screen or state does not show
        // within ten seconds.
        assertTrue("a touch on " + name(view) + " reached nothing", host.await(reached, Duration.ofSeconds(10)));
    }

    /** Checks the screen on top, then goes back until the activity is on top again. */
    private void back(Activity to) throws InterruptedException {
        // The screen on top is checked before it is left, so each screen the walk reaches is
        // checked even when no touch follows on it.
        host.settle(Duration.ofMillis(300));
        assertShown(host.top().getWindow().getDecorView());
        // Each pass sends back down and up to the current top and waits up to ten seconds for
        // another activity to replace it, so each pass leaves one screen.
        while (host.top() != to) {
            Activity top = host.top();
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            waitFor(() -> host.top() != top);
        }
    }

    /**
     * Each shown control and text of the tree has a size and, unless a list scrolls it, lies on
     * the screen; a touch at a control's middle goes to it, not to a view lying over it.
     */
    private static void assertShown(View root) {
        // Faults are collected over the whole tree before the assertion, so a single failure lists
        // every problem, one per line.
        List<String> faults = new ArrayList<>();
        // root is passed along so that coverage is hit-tested from the top of the window; the walk
        // starts outside any scrolling container.
        check(root, root, false, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void check(View root, View view, boolean scrolled, List<String> faults) {
        // A view that is not VISIBLE returns with its whole subtree, so children of an INVISIBLE
        // or GONE container are never checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A control is a clickable view with an id. A text is any TextView with non-empty text,
        // which includes buttons and edit fields because they extend TextView.
        boolean control = view.isClickable() && view.getId() != View.NO_ID;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control || text) {
            // At most one fault is recorded per view, in this order: zero size first, then off
            // screen, then covered.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!scrolled && !view.getGlobalVisibleRect(new Rect())) {
                faults.add(name(view) + " lies off the screen");
            } else if (control) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                // Integer division sets the point: a 101 px wide view at x 10 is hit-tested at x
                // 60.
                View taker = taker(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                // A null taker means nothing clickable lies at the point. A taker inside the
                // control, such as a clickable child, still counts as the control taking the
                // touch.
                if (taker != null && !isWithin(taker, view)) {
                    faults.add(name(view) + " lies under " + name(taker));
                }
            }
        }
        if (view instanceof ViewGroup) {
            // The scrolling flag passes down: once any ancestor is a RecyclerView, list,
            // ScrollView or HorizontalScrollView, every descendant skips the on-screen test.
            boolean scrolls = scrolled || view instanceof RecyclerView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof HorizontalScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), scrolls, faults);
            }
        }
    }

    /** The view that a touch at the point of the window goes to: the topmost clickable one there. */
    private static View taker(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are in window coordinates and exclude the right and bottom edges, so a 100 px
        // wide view at x 0 holds x 99 but not x 100.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first because later children draw over earlier ones;
            // the first clickable hit is returned.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View taker = taker(((ViewGroup) view).getChildAt(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        // A group takes the point only when no child does and only if it is itself clickable; null
        // sends the caller on to the next lower sibling.
        return view.isClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        // Climbs from the view through its parents and stops at the first parent that is not a
        // View; a view counts as lying within itself.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Only ids whose top byte is 0x7f get a # entry name, and views with no id or another top
        // byte are named without one.
        String id = view.getId() == View.NO_ID || view.getId() >>> 24 != 0x7f ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // The name is the class, then the optional #id and quoted text, then " of " and the class
        // of the view's context.
        return view.getClass().getSimpleName() + id + text + " of " + view.getContext().getClass().getSimpleName();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Uses the same ten-second limit as the wait after a touch; a timeout here fails without a
        // message.
        assertTrue(host.await(condition, Duration.ofSeconds(10)));
    }
}
