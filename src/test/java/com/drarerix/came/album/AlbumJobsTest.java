/*
 * Drives the album through the app's real link intent, using a test media store filled with JPEGs.
 * setUp registers the store, grants storage permissions and adds photos in two folders. Each test
 * opens the album through AppHost, waits for the RecyclerView grid to fill, and clicks through to
 * the editor, checking the image path it receives. Everything waits with a five-second limit,
 * because the album loads on real background threads.
 */
package com.drarerix.came.album;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The album, opened by the app's link: photos of the device's media store by folder; a picked photo goes to the editor. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets a new AppHost, which
     * resets the app's static state.
     */
    private final AppHost host = new AppHost();
    private String newer;

    /**
     * There are three photos: Camera holds older (1000) and newer (2000), and Sweet holds other
     * (3000), the latest.
     */
    @Before
    public void setUp() throws Exception {
        DeviceMediaStore.install();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceMediaStore.takePhoto("Camera", "older.jpg", 1200, 1600, 1000L);
        // The path of newer is kept because the first test expects the editor to receive exactly
        // this file.
        newer = DeviceMediaStore.takePhoto("Camera", "newer.jpg", 300, 400, 2000L);
        DeviceMediaStore.takePhoto("Sweet", "other.jpg", 300, 400, 3000L);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wait that runs out fails the test here rather than letting a later assertion fail with
        // a less clear message.
        assertTrue(host.await(condition, Duration.ofSeconds(5)));
    }

    /** Opens the album as the host does for the app's link (a browser, a push); waits for its grid. */
    private ActivityAlbum openAlbumByLink() throws InterruptedException {
        // open resolves the intent through the manifest, as the system does for a link opened from
        // a browser.
        Activity album = host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://meiyan"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(album instanceof ActivityAlbum);
        // The grid fills only after the background query answers, so the test waits for at least
        // one child.
        waitFor(() -> grid(album).getChildCount() > 0);
        return (ActivityAlbum) album;
    }

    private static RecyclerView grid(Activity album) {
        return album.findViewById(R.id.rv_album);
    }

    private static String title(Activity album) {
        return ((TextView) album.findViewById(R.id.cb_album_title)).getText().toString();
    }

    private void pickCameraFolder(ActivityAlbum album) throws InterruptedException {
        album.findViewById(R.id.cb_album_title).performClick();
        // The bucket list is expected to show two rows, Camera and Sweet; the lookup is repeated
        // because the fragment appears only after the title click is handled.
        waitFor(() -> album.getSupportFragmentManager().findFragmentByTag("BucketFragment") != null
                && ((RecyclerView) album.getSupportFragmentManager().findFragmentByTag("BucketFragment").getView()).getChildCount() == 2);
        RecyclerView buckets = (RecyclerView) album.getSupportFragmentManager().findFragmentByTag("BucketFragment").getView();
        // Row 1 is Camera, since row 0 is Sweet, the folder the album opened on.
        buckets.getChildAt(1).performClick();
        // Camera holds two photos, so two grid children show that the switch is done.
        waitFor(() -> grid(album).getChildCount() == 2);
    }

    @Test
    public void theLinkOpensTheAlbumWhosePickedPhotoGoesToTheEditor() throws Exception {
        ActivityAlbum album = openAlbumByLink();
        // The album is expected to open on Sweet, the folder that holds the latest photo.
        assertEquals("Sweet", title(album));

        pickCameraFolder(album);
        assertEquals("Camera", title(album));
        // Child 0 must be newer (2000) rather than older (1000), so the grid is expected to list
        // the newest photo first.
        grid(album).getChildAt(0).performClick();
        waitFor(() -> host.top() instanceof MainActivityBeauty);

        assertEquals(newer, host.top().getIntent().getStringExtra("EXTRA_IMAGE_PATH"));
    }

    @Test
    public void overlongPhotoIsQuestionedBeforeEditing() throws Exception {
        // A 2000 by 400 photo, 5:1, taken at 4000, is the latest, so it becomes grid child 0 of
        // the folder the album opens on.
        String panorama = DeviceMediaStore.takePhoto("Panorama", "panorama.jpg", 2000, 400, 4000L);
        ActivityAlbum album = openAlbumByLink();
        grid(album).getChildAt(0).performClick();
        // The wait ends only when the latest dialog shows the aspect-ratio message, not just any
        // dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && album.getString(R.string.toast_image_aspect_ratio_too_big)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertFalse(host.top() instanceof MainActivityBeauty);

        // The positive button accepts the overlong photo, which then goes on to the editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> host.top() instanceof MainActivityBeauty);
        assertEquals(panorama, host.top().getIntent().getStringExtra("EXTRA_IMAGE_PATH"));
    }

    @Test
    public void photosShowWhenStorageIsAllowedAfterThePhoneWasTurned() throws Exception {
        // With write permission denied, the album has to ask for it.
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity album = host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://meiyan"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        // recreate stands in for turning the phone; the wait then looks for a top activity other
        // than the one first opened.
        album.recreate();
        waitFor(() -> host.top() != album);

        Activity turned = host.top();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(turned).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by calling the callback directly, with the album's own request
        // code.
        turned.onRequestPermissionsResult(ActivityAlbum.COMMON_PERMISSION,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grid can be null before the new activity lays out, so the condition checks for that
        // before counting children.
        waitFor(() -> grid(turned) != null && grid(turned).getChildCount() > 0);
    }
}
