package com.elrovio.camera.beauty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.elrovio.camera.fastcapture.SelfiePhotoData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The movie screen: a photo from the album gets the movie effect, is saved and shared. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    private final AppHost host = new AppHost();
    private String photo;
    private SelfiePhotoData data;

    @Before
    public void setUp() throws Exception {
        DeviceMediaStore.install();
        // The double-tap guard keeps its last click in a static field, left by an earlier test
        // whose clock ran further; a click let through with no minimum gap sets it to now.
        ClickGuard.isFastClick(Long.MIN_VALUE);
        photo = DeviceMediaStore.takePhoto("Camera", "photo.jpg", 300, 400, 1000L);
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** From home, the album hands the photo over as it does for the camera's movie mode. */
    private MovieActivity openMovie() {
        host.launch();
        waitFor(() -> host.top() instanceof ActivityHome);
        data = SelfiePhotoData.createSelfieData(photo, null, null, true);
        SelfieDataManager.getInstance(true).setPhotoData(data, BitmapFactory.decodeFile(photo));
        MovieActivity.start(host.top(), data);
        MovieActivity movie = (MovieActivity) host.settle(Duration.ofMillis(500));
        waitFor(() -> movie.presenter.getBlurInfo() != null);
        return movie;
    }

    @Test
    public void blurredPhotoIsSavedAndSharedFromSharePage() {
        MovieActivity movie = openMovie();
        movie.findViewById(R.id.iv_blur).performClick();
        host.settle(Duration.ofMillis(300));
        Fragment blurList = movie.getSupportFragmentManager().findFragmentByTag("MovieBlurListFragment");
        SeekBar slider = (SeekBar) ((ViewGroup) blurList.getView()).getChildAt(1);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(slider).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(slider);
        slider.setProgress(90);
        drag.onStopTrackingTouch(slider);
        host.settle(Duration.ofMillis(600));

        movie.findViewById(R.id.btn_save_and_share).performClick();
        waitFor(() -> movie.getSupportFragmentManager().findFragmentByTag("BaseShareFragment") != null);
        assertTrue(new File(data.getmSavePath()).isFile());
        assertNotEquals(photo, data.getmSavePath());

        host.settle(Duration.ofMillis(300));
        RecyclerView platforms = movie.findViewById(R.id.rv_share_platform);
        platforms.getChildAt(platforms.getChildCount() - 1).performClick();
        host.settle(Duration.ofMillis(300));
        Intent chooser = host.outsideIntents.get(host.outsideIntents.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void photoWithoutEffectIsSavedAsItIsAndScreenCloses() {
        MovieActivity movie = openMovie();
        movie.findViewById(R.id.btn_save_and_share).performClick();
        waitFor(() -> data.getmSavePath() != null && host.top() instanceof ActivityHome);
        assertTrue(movie.isFinishing());
        assertTrue(new File(data.getmSavePath()).isFile());
    }
}
