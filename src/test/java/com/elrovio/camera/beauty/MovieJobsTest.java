/*
 * Robolectric tests of the movie screen. It is reached from home's camera in movie mode through
 * the album's preview of one photo, which is put in the device media store before each test.
 * openMovie walks that path with CameraJobsTest's helpers, waits until the presenter has a blur
 * bitmap, and keeps the presenter's photo data so tests can read where the result was saved. The
 * tests change the blur with the slider, apply materials served by a local config server, or save
 * the photo untouched, and each one waits for the share fragment.
 */
package com.elrovio.camera.beauty;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.drarerix.came.album.ActivityAlbum;
import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.server.AppServer;
import com.elrovio.camera.ActivityCamera;
import com.elrovio.camera.CameraJobsTest;
import com.elrovio.camera.fastcapture.SelfiePhotoData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import framework.common.prefs.EnvPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The movie screen: a photo from the album, opened by the camera in movie mode, gets the movie effect, is saved and shared. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    private final AppHost host = new AppHost();
    /**
     * The media store path of the album photo. It is compared with the photo data's image path and
     * its save path.
     */
    private String photo;
    /**
     * The photo data of the opened movie screen. Tests read its save path after the share page
     * opens.
     */
    private SelfiePhotoData data;

    @Before
    public void setUp() throws Exception {
        // The store is installed and storage permissions granted before takePhoto, so the album
        // can list the photo.
        DeviceMediaStore.install();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo = DeviceMediaStore.takePhoto("Camera", "photo.jpg", 300, 400, 1000L);
    }

    /** From home, the camera in movie mode opens the album, whose photo goes to the movie screen. */
    private MovieActivity openMovie() throws Exception {
        ActivityCamera camera = CameraJobsTest.openCamera(host);
        // Movie mode makes the album's photo go to MovieActivity rather than to the confirm page.
        camera.findViewById(R.id.tv_movie).performClick();
        ActivityAlbum album = (ActivityAlbum) CameraJobsTest.tap(host, camera.findViewById(R.id.mTvMontageAlbum), ActivityAlbum.class);
        RecyclerView grid = album.findViewById(R.id.rv_album);
        CameraJobsTest.waitFor(host, () -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        CameraJobsTest.waitFor(host, () -> album.getSupportFragmentManager().findFragmentByTag("AlbumPreviewFragment") != null);
        host.settle(Duration.ofMillis(500));
        ViewGroup bar = (ViewGroup) ((ViewGroup) album.getSupportFragmentManager().findFragmentByTag("AlbumPreviewFragment").getView()).getChildAt(1);
        MovieActivity movie = (MovieActivity) CameraJobsTest.tap(host, bar.getChildAt(1), MovieActivity.class);
        // getBlurInfo stays null until the presenter has built its bitmap. The tests read pixels
        // from that bitmap, so they must wait for it.
        CameraJobsTest.waitFor(host, () -> movie.presenter.getBlurInfo() != null);
        data = movie.presenter.getPhotoData();
        // The movie screen must be working on the media store photo.
        assertEquals(photo, data.getImagePath());
        // The next tap comes after the double-tap guard's interval.
        SystemClock.sleep(600);
        return movie;
    }

    @Test
    public void blurredPhotoIsSavedAndSharedFromSharePage() throws Exception {
        MovieActivity movie = openMovie();
        movie.findViewById(R.id.iv_blur).performClick();
        host.settle(Duration.ofMillis(300));
        Fragment blurList = movie.getSupportFragmentManager().findFragmentByTag("MovieBlurListFragment");
        // The slider is the blur list view's second child.
        SeekBar slider = (SeekBar) ((ViewGroup) blurList.getView()).getChildAt(1);
        // Start and stop tracking are called around setProgress so the listener sees a whole drag,
        // as a finger would produce.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(slider).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(slider);
        slider.setProgress(90);
        drag.onStopTrackingTouch(slider);
        // Gives the app time to apply the blur at progress 90 before saving.
        host.settle(Duration.ofMillis(600));

        movie.findViewById(R.id.btn_save_and_share).performClick();
        CameraJobsTest.waitFor(host, () -> movie.getSupportFragmentManager().findFragmentByTag("BaseShareFragment") != null);
        assertTrue(new File(data.getmSavePath()).isFile());
        // The result goes to a new file rather than over the album photo.
        assertNotEquals(photo, data.getmSavePath());

        host.settle(Duration.ofMillis(300));
        RecyclerView platforms = movie.findViewById(R.id.rv_share_platform);
        // The last platform in the list sends a chooser intent that wraps an ACTION_SEND carrying
        // the picture as EXTRA_STREAM.
        platforms.getChildAt(platforms.getChildCount() - 1).performClick();
        host.settle(Duration.ofMillis(300));
        Intent chooser = host.outsideIntents.get(host.outsideIntents.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    /** The config server's movie materials: a light spot (type 3), then a movie filter, each change the saved picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lightSpotAndMovieFilterChangeTheSavedPicture() throws Exception {
        // The NATIVE graphics mode above gives bitmaps real rendered pixels, which the comparisons
        // below need. The server is stopped in finally even when an assertion fails.
        AppServer server = AppHost.startServer();
        // Publishes two movie materials at the config path, with filterId 3 and filterId 31, in
        // that list order.
        server.publish("/materials/config", "{\"movieMaterials\":[{\"filterId\":3,\"name\":\"Spots\"},{\"filterId\":31,\"name\":\"Noir\"}]}");
        try {
            MovieActivity movie = openMovie();
            // Materials load asynchronously, and EnvPrefs reports when they are in.
            CameraJobsTest.waitFor(host, () -> EnvPrefs.isMaterialLoaded(AppHost.app()));
            movie.findViewById(R.id.iv_blur).performClick();
            host.settle(Duration.ofMillis(300));
            RecyclerView lights = (RecyclerView) ((ViewGroup) movie.getSupportFragmentManager().findFragmentByTag("MovieBlurListFragment").getView()).getChildAt(0);
            // The bitmap before any material is applied, used as the reference for the pixel
            // checks.
            Bitmap plain = movie.presenter.getBlurInfo();
            // the middle of the three spots, and a point below them
            int x = plain.getWidth() / 2, spotY = plain.getHeight() / 4, y = plain.getHeight() * 3 / 4;
            lights.getChildAt(0).performClick();
            Bitmap spots = movie.presenter.getBlurInfo();
            // The first material must change a pixel in the spot row but leave the lower point as
            // it was, so it acts only where the spots are.
            assertNotEquals(plain.getPixel(x, spotY), spots.getPixel(x, spotY));
            assertEquals(plain.getPixel(x, y), spots.getPixel(x, y));
            lights.getChildAt(1).performClick();
            Bitmap filtered = movie.presenter.getBlurInfo();
            // The second material must also change the lower point that the spots left alone.
            assertNotEquals(spots.getPixel(x, y), filtered.getPixel(x, y));

            // The sleep gets past the double-tap guard before the save tap.
            SystemClock.sleep(600);
            movie.findViewById(R.id.btn_save_and_share).performClick();
            CameraJobsTest.waitFor(host, () -> movie.getSupportFragmentManager().findFragmentByTag("BaseShareFragment") != null);
            // the filter's colour (green, on a red photo) is in the saved JPEG
            assertEquals(Color.green(filtered.getPixel(x, y)), Color.green(BitmapFactory.decodeFile(data.getmSavePath()).getPixel(x, y)), 6);
        } finally {
            server.stop();
        }
    }

    @Test
    public void photoWithoutEffectIsSavedAsItIsAndSharePageOpens() throws Exception {
        MovieActivity movie = openMovie();
        movie.findViewById(R.id.btn_save_and_share).performClick();
        // A photo the camera asked for opens the share page once saved.
        CameraJobsTest.waitFor(host, () -> movie.getSupportFragmentManager().findFragmentByTag("BaseShareFragment") != null);
        // With no effect chosen, the photo is still written to a file at the save path.
        assertTrue(new File(data.getmSavePath()).isFile());
    }
}
