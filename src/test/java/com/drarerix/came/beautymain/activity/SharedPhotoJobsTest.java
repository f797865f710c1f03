/*
 * Checks that photos handed over by other apps reach the editor: a gallery's ACTION_VIEW on a
 * media store row, and ACTION_SEND with a file stream or a content stream. Before each test,
 * DeviceMediaStore is installed, read permission is granted and one 120×160 photo is taken, whose
 * path is the shared file. openedPhoto opens the intent through AppHost, waits for the editor's
 * controller and returns the loaded image, so sizes can be compared. When a stream breaks off, the
 * app must show the open-failed toast and not start the editor. leave backs out of the editor
 * after each test, ending its session.
 */
package com.drarerix.came.beautymain.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo that another app hands over (a gallery's view or edit, a share) opens in the editor. */
@RunWith(RobolectricTestRunner.class)
public class SharedPhotoJobsTest {
    private final AppHost host = new AppHost();
    private MainActivityBeauty editor;
    private String photo;

    @Before
    public void takePhoto() throws Exception {
        DeviceMediaStore.install();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // 120 and 160 are the photo's width and height in pixels, which the view and send tests
        // expect back from the editor.
        photo = DeviceMediaStore.takePhoto("Camera", "shared.jpg", 120, 160, 1000L);
    }

    /** The user leaves the editor, which ends its editing session. */
    @After
    public void leave() {
        // editor stays null when no editor was opened, as in the broken-stream test, and a
        // finishing editor needs no second back press.
        if (editor != null && !editor.isFinishing()) {
            editor.onBackPressed();
            host.settle(Duration.ofMillis(200));
        }
    }

    /** Hands the intent to the host, which opens what the manifest takes it with; gives the photo loaded. */
    private Bitmap openedPhoto(Intent intent) throws InterruptedException {
        Activity top = host.open(intent);
        assertTrue(top instanceof MainActivityBeauty);
        editor = (MainActivityBeauty) top;
        // await polls the condition until it holds or five seconds pass, and assertTrue fails the
        // test on a time-out; the image is read only after the controller is set.
        assertTrue(host.await(() -> editor.editController != null, Duration.ofSeconds(5)));
        return editor.editController.getCurrentImage().getImage();
    }

    @Test
    public void aGalleryViewsItsPhotoInTheEditor() throws Exception {
        // Row id 1 addresses the photo taken in takePhoto, so the expected size is the one it was
        // taken at.
        Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        Bitmap opened = openedPhoto(new Intent(Intent.ACTION_VIEW).setDataAndType(item, "image/jpeg"));
        assertEquals(120, opened.getWidth());
        assertEquals(160, opened.getHeight());
    }

    @Test
    public void aSharedPhotoOpensInTheEditor() throws Exception {
        Bitmap opened = openedPhoto(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(photo))));
        assertEquals(120, opened.getWidth());
        assertEquals(160, opened.getHeight());
    }

    @Test
    public void aSharedPhotoWhoseReadingBreaksOffIsNotOpened() throws Exception {
        // The real JPEG bytes, so the first half of the stream is a valid start of the image.
        byte[] jpeg = Files.readAllBytes(new File(photo).toPath());
        Uri item = Uri.parse("content://com.example.files/shared.jpg");
        // another app's photo, whose stream breaks off halfway
        shadowOf(AppHost.app().getContentResolver()).registerInputStream(item, new InputStream() {
            private int read;

            @Override
            public int read() throws IOException {
                // For a 10,000-byte file, bytes 0 to 4,999 are served, and the next read throws.
                if (read == jpeg.length / 2) {
                    throw new IOException("connection lost");
                }
                return jpeg[read++] & 0xff;
            }
        });
        Activity top = host.open(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, item));
        // A failed read must leave the host off the editor; the toast is the only sign the user
        // gets.
        assertFalse(top instanceof MainActivityBeauty);
        assertEquals(AppHost.app().getString(R.string.beauty_open_image_failed), ShadowToast.getTextOfLatestToast());
    }
}
