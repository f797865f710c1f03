package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import android.app.Dialog;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

import host.AppHost;

import static com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.SnapshotSaveTaskTest.longPressBanner;
import static com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.SnapshotSaveTaskTest.snapshotDir;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefetchTaskTest {

    @Test
    public void reportingABannerSendsItsSnapshotAsFeedback() throws Exception {
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();
        longPressBanner(host);
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(host.await(() -> snapshotDir().listFiles() != null && snapshotDir().listFiles().length == 1, Duration.ofSeconds(30)));
        String snapshot = snapshotDir().listFiles()[0].getPath();
        host.await(() -> false, Duration.ofSeconds(1)); // the saved path reaches the banners on the main thread

        feedback.findViewById(R.id.tv_report).performClick();

        assertTrue(host.await(() -> ShadowLog.getLogsForTag("FeedbackUtil").stream()
                .anyMatch(log -> log.msg.endsWith(": " + snapshot)), Duration.ofSeconds(30)));
        server.stop();
    }
}
