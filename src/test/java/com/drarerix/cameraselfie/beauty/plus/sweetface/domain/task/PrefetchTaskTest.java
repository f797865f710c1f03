/*
 * Long-presses the first home banner and expects one non-empty snapshot file in BPSnapshot on
 * external storage. That file's path must reach the HomeBannerViewModel's pageId field, and
 * tapping the dialog's report control must log the path under FeedbackUtil. Each step is a wait of
 * up to 30 seconds, because the file, the field and the log line show up after the actions that
 * cause them.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.HomeBannerViewModel;
import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefetchTaskTest {

    /** Long-presses the first home banner (the sponsored slot), which opens its feedback dialog. */
    private static void longPressBanner(AppHost host) throws InterruptedException {
        // Both the list and its first holder must exist; RecyclerView returns a holder for
        // position 0 only once that item has been laid out.
        assertTrue(host.await(() -> {
            RecyclerView list = host.top().findViewById(R.id.rv_home_banner);
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        }, Duration.ofSeconds(30)));
        RecyclerView list = host.top().findViewById(R.id.rv_home_banner);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
    }

    private static File snapshotDir() {
        return new File(Environment.getExternalStorageDirectory(), "BPSnapshot");
    }

    @Test
    public void reportingABannerSendsItsSnapshotAsFeedback() throws Exception {
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();
        longPressBanner(host);
        // The dialog is taken straight after the long press, as the latest dialog Robolectric has
        // recorded.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(host.await(() -> {
            File[] files = snapshotDir().listFiles();
            // Exactly one non-empty file must exist, so an empty file or a second one keeps the
            // wait from passing.
            return files != null && files.length == 1 && files[0].length() > 0;
        }, Duration.ofSeconds(30)));
        String snapshot = snapshotDir().listFiles()[0].getPath();
        // the saved path reaches the banners on the main thread
        HomeBannerViewModel banners = ViewModelProviders.of((FragmentActivity) host.top()).get(HomeBannerViewModel.class);
        // pageId is read by reflection on each poll and compared with the full file path.
        assertTrue(host.await(() -> snapshot.equals(ReflectionHelpers.getField(banners, "pageId")), Duration.ofSeconds(30)));

        feedback.findViewById(R.id.tv_report).performClick();

        assertTrue(host.await(() -> ShadowLog.getLogsForTag("FeedbackUtil").stream()
                .anyMatch(log -> log.msg.endsWith(": " + snapshot)), Duration.ofSeconds(30)));
        server.stop();
    }
}
