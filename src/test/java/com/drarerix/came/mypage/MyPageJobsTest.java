/*
 * Exercises the app's album page over a fake device media store. setUp fills the store with three
 * photos: two in a Camera folder, taken at 1000 and 2000 ms, and one in a Sweet folder at 3000 ms.
 * Each test opens the page from home and waits for the grid to fill. It then works the folder
 * list, the options menu and its popup items, and the selection bars, through helpers that find
 * rows by their text. The photos' paths let the tests check which file reached the editor, which
 * one was deleted and which share intent left the app.
 */
package com.drarerix.came.mypage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My works: the grid of the album's photos, its folders, the big photo, delete, HD share, puzzle. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    private final AppHost host = new AppHost();
    private String older;
    private String newer;
    private String other;

    @Before
    public void setUp() throws Exception {
        // The fake store is installed before any photo is added or the page queries it. The image
        // permission is granted so the page lists the photos without a prompt.
        DeviceMediaStore.install();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The arguments are folder, file name, width, height and time taken in ms; the times
        // decide which photo counts as newer.
        older = DeviceMediaStore.takePhoto("Camera", "older.jpg", 1200, 1600, 1000L);
        newer = DeviceMediaStore.takePhoto("Camera", "newer.jpg", 300, 400, 2000L);
        other = DeviceMediaStore.takePhoto("Sweet", "other.jpg", 300, 400, 3000L);
    }

    private MyPageActivityAlbum openMyWorks() throws InterruptedException {
        host.launch();
        // The page is expected to open on Sweet, the folder of the newest photo at 3000 ms, so the
        // first grid has one cell.
        waitFor(() -> host.top() instanceof ActivityHome);
        host.top().findViewById(R.id.rl_my_page).performClick();
        MyPageActivityAlbum page = (MyPageActivityAlbum) host.settle();
        waitFor(() -> grid(page).getChildCount() > 0);
        return page;
    }

    private static RecyclerView grid(Activity page) {
        return page.findViewById(R.id.rv_album);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(host.await(condition, Duration.ofSeconds(5)));
    }

    /** Drops the folder list down and gives the row of the named folder: its name and its count. */
    private ViewGroup bucketRow(MyPageActivityAlbum page, String name) {
        page.findViewById(R.id.cb_album_title).performClick();
        host.settle(Duration.ofMillis(200));
        // The folder list is a fragment tagged BucketFragment whose root view is the RecyclerView.
        // Each row holds the folder name at child 0 and its count at child 1.
        RecyclerView buckets = (RecyclerView) page.getSupportFragmentManager().findFragmentByTag("BucketFragment").getView();
        for (int i = 0; i < buckets.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) buckets.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(name)) {
                return row;
            }
        }
        // Only rows the RecyclerView has laid out are searched, so a folder outside the view also
        // ends here.
        throw new AssertionError("no folder " + name);
    }

    private void pickBucket(MyPageActivityAlbum page, String name) throws InterruptedException {
        bucketRow(page, name).performClick();
        // Camera holds two photos, so the wait ends once both cells are laid out.
        waitFor(() -> grid(page).getChildCount() == 2);
    }

    private void chooseMenuItem(MyPageActivityAlbum page, int text) {
        // The item text comes from the string resource, so it matches the label the popup shows.
        page.findViewById(R.id.iv_menu).performClick();
        chooseShownItem(page.getString(text));
    }

    /** Taps the item of the menu shown last that reads the given text. */
    private void chooseShownItem(String text) {
        // Robolectric's application shadow keeps the latest popup window, whose content must be a
        // ViewGroup of TextViews. Every item with the matching text is clicked, not only the
        // first.
        PopupWindow menu = shadowOf(AppHost.app()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(text)) {
                items.getChildAt(i).performClick();
            }
        }
        host.settle(Duration.ofMillis(300));
    }

    @Test
    public void foldersShowTheirCountsAndAPickedPhotoOpensTheEditor() throws Exception {
        MyPageActivityAlbum page = openMyWorks();
        assertEquals("Sweet", ((TextView) page.findViewById(R.id.cb_album_title)).getText().toString());
        assertEquals(1, grid(page).getChildCount());

        ViewGroup camera = bucketRow(page, "Camera");
        assertEquals("2", ((TextView) camera.getChildAt(1)).getText().toString());
        camera.performClick();
        waitFor(() -> grid(page).getChildCount() == 2);
        assertEquals("Camera", ((TextView) page.findViewById(R.id.cb_album_title)).getText().toString());
        // Cell 0 of Camera is newer, at 2000 ms, which is the path the editor is expected to
        // receive.
        grid(page).getChildAt(0).performClick();
        // the photo is loaded on a background thread before the editor opens
        waitFor(() -> host.top() instanceof MainActivityBeauty);
        Activity editor = host.top();
        assertEquals(newer, editor.getIntent().getStringExtra("EXTRA_IMAGE_PATH"));
    }

    @Test
    public void longPressShowsBigPhotoWhoseTapOpensEditor() throws Exception {
        MyPageActivityAlbum page = openMyWorks();
        // In the Sweet folder, cell 0 is other, the path checked once the big photo is tapped.
        grid(page).getChildAt(0).performLongClick();
        host.settle(Duration.ofMillis(300));
        Fragment big = page.getSupportFragmentManager().findFragmentByTag("MyWorkBigPhotoFragment");
        assertTrue(big.isVisible());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_container).getVisibility());

        // The big photo's root view takes the tap; the settle allows up to one second for the
        // editor to open.
        big.getView().performClick();
        Activity editor = host.settle(Duration.ofSeconds(1));
        assertEquals(other, editor.getIntent().getStringExtra("EXTRA_IMAGE_PATH"));
    }

    @Test
    public void layoutMenuGroupsByDateAndSetsTheColumns() throws Exception {
        MyPageActivityAlbum page = openMyWorks();
        chooseMenuItem(page, R.string.layout_grid);
        // Grouping by year adds a header, so Sweet's single photo gives two cells. The header is
        // compared with the year in the default time zone, because 3000 ms after the epoch still
        // falls in 1969 in zones behind UTC.
        chooseShownItem("By year");
        waitFor(() -> grid(page).getChildCount() == 2);
        assertEquals(new SimpleDateFormat("yyyy").format(new Date(3000L)),
                ((TextView) grid(page).getChildAt(0)).getText().toString());

        chooseMenuItem(page, R.string.layout_by_date);
        // The "2" item of the by-date menu sets a two-column grid.
        chooseShownItem("2");
        assertEquals(2, ((GridLayoutManager) grid(page).getLayoutManager()).getSpanCount());
    }

    @Test
    public void deleteRemovesSelectedPhoto() throws Exception {
        MyPageActivityAlbum page = openMyWorks();
        pickBucket(page, "Camera");
        chooseMenuItem(page, R.string.cloud_album_delete);
        // Cell 1 of Camera is older, at 1000 ms, the file expected gone below. A tap in delete
        // mode selects the photo, and the remove button then reads "(1)".
        grid(page).getChildAt(1).performClick();
        host.settle(Duration.ofMillis(200));
        TextView remove = page.findViewById(R.id.tv_remove);
        assertEquals(page.getString(R.string.cloud_album_delete) + " (1)", remove.getText().toString());

        remove.performClick();
        host.settle(Duration.ofMillis(200));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.mypage_delete_confirm_tips), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes the file, and the Camera grid drops back to one cell.
        waitFor(() -> grid(page).getChildCount() == 1);

        assertFalse(new File(older).exists());
        assertEquals(page.getString(R.string.x_photo_remove, "1"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hdShareSendsSelectedHdPhotos() throws Exception {
        MyPageActivityAlbum page = openMyWorks();
        pickBucket(page, "Camera");
        chooseMenuItem(page, R.string.hd_share);
        // Entering HD share shrinks the Camera grid from two cells to one.
        waitFor(() -> grid(page).getChildCount() == 1);
        grid(page).getChildAt(0).performClick();
        host.settle(Duration.ofMillis(200));
        assertEquals(page.getString(R.string.hd_share) + " (1)",
                ((TextView) page.findViewById(R.id.hd_selected_count)).getText().toString());

        page.findViewById(R.id.hd_selected_view).performClick();
        host.settle(Duration.ofMillis(200));
        // Two dialogs come in turn, and each is accepted with its positive button before the share
        // leaves the app.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(Duration.ofMillis(200));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(Duration.ofMillis(200));

        // outsideIntents records intents that leave the app. The last one is a chooser that
        // carries the real send intent in EXTRA_INTENT.
        Intent chooser = host.outsideIntents.get(host.outsideIntents.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // the media store's uri, which the app chosen may read; a file address stops the app on Android 7 and later
        assertEquals("content", streams.get(0).getScheme());
        assertEquals(MediaStore.AUTHORITY, streams.get(0).getAuthority());
    }

    @Test
    public void puzzleEntryCollectsPickedPhotos() throws Exception {
        MyPageActivityAlbum page = openMyWorks();
        page.findViewById(R.id.ll_puzzle).performClick();
        host.settle(Duration.ofMillis(200));
        grid(page).getChildAt(0).performClick();
        // The && keeps stripOf from being read before puzzleView is set.
        waitFor(() -> page.puzzleView != null && stripOf(page).getAdapter().getItemCount() == 1);
    }

    private static RecyclerView stripOf(MyPageActivityAlbum page) {
        // The strip is the first child of the puzzle stub's inflated root.
        return (RecyclerView) ((ViewGroup) page.binding.vbPuzzle.getRoot()).getChildAt(0);
    }
}
