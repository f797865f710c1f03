/*
 * Draws an ad view into a bitmap, saves it through SnapshotSaveTask, and keeps the saved file
 * path, which SnapshotCallback writes back. prefetch passes that path to PrefetchTask, which does
 * nothing while it is empty. reset clears the path so the next takeSnapshot captures again.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCaseScheduler;
import com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task.PrefetchTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.SnapshotSaveTask;

public class AdSnapshotManager {

    /**
     * Volatile so a path written by SnapshotCallback is visible to other threads that call
     * prefetch or takeSnapshot.
     */
    volatile String path = null;

    public void prefetch() {
        PrefetchTask.RequestValues requestValues = new PrefetchTask.RequestValues(path);
        UseCaseScheduler.getInstance().execute(new PrefetchTask(), requestValues, new PrefetchCallback(this));
    }

    public void takeSnapshot(View view) {
        // Only one snapshot is taken until reset: once a path is stored, later calls do nothing. A
        // zero-sized view would make Bitmap.createBitmap throw, hence the size check.
        if(TextUtils.isEmpty(path)
                && isViewValid(view)){
            Debug.b("zpb", "截取广告");
            // RGB_565 uses two bytes per pixel and has no alpha channel, so a 1080 by 300 view
            // takes about 648,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            SnapshotSaveTask.SnapshotParam param = new SnapshotSaveTask.SnapshotParam(bitmap);
            UseCaseScheduler.getInstance().execute(new SnapshotSaveTask(), param, new SnapshotCallback(this));
        }
    }

    private boolean isViewValid(View view) {
        return view != null
                && view.getHeight() > 0
                && view.getWidth() > 0;
    }

    public void reset(){
        path = null;
    }
}
