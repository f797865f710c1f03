/*
 * Drives the movie screen's work. onCreate takes the photo and its bitmap from SelfieDataManager.
 * start renders the first result on a background task and hands it to the view on the UI thread.
 * The setters change the shared config, light spot mode and movie filter, and re-render at once on
 * the calling thread. save and saveOriginal write a bitmap as a JPEG on a background task and
 * report back through onWritten. The volatile flags carry state between those tasks and the UI
 * thread: processing blocks slider re-renders during the first render, saving drops a second save,
 * and cancelled and released cut the report short.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.SparseIntArray;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.meitu.template.bean.Filter;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.MediaStoreUtil;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Works the movie effect on the photo that SelfieDataManager holds: the photo is softened by the
 * blur strength and lit by the light strength (both 0-100, 50 by default), gets the light spots of
 * its type and the colour of its movie filter, in the background, and the result is saved as a JPEG.
 */
class MoviePresenter implements MovieContract.Presenter {

    /** The save that shows its outcome on the share page (MovieActivity.PendingAction.SAVE_SHARE). */
    private static final int ACTION_SAVE_SHARE = 2;
    /**
     * Keys into config, matching the modes the blur list passes.
     */
    private static final int MODE_BLUR = 1;
    private static final int MODE_LIGHT = 2;

    private final Activity activity;
    private final MovieContract.MovieView view;
    private SelfiePhotoData photoData;
    private Bitmap original;
    private volatile Bitmap result;
    private SparseIntArray config = new SparseIntArray();
    /**
     * The light spot type; the default 2 is itself a spot type, so a fresh render draws two spots.
     */
    private int mode = 2;
    private boolean effectApplied;
    private volatile boolean processing;
    private volatile boolean saving;
    private volatile boolean cancelled;
    private volatile boolean released;

    MoviePresenter(Activity activity, MovieContract.MovieView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onCreate() {
        SelfieDataManager manager = SelfieDataManager.getInstance(false);
        photoData = manager.getPhotoData();
        original = manager.getBitmap();
        return photoData != null;
    }

    @Override
    public void start() {
        processing = true;
        view.setControlsEnabled(true);
        view.showLoading();
        TaskExecutor.execute(new NamedTask("MovieRenderTask") {
            @Override
            public void execute() {
                // Decoded only when the manager held no bitmap; onCreate must have returned true,
                // since photoData is read here.
                if (original == null) {
                    original = BitmapFactory.decodeFile(photoData.getImagePath());
                }
                Bitmap rendered = original == null ? null : render();
                activity.runOnUiThread(() -> {
                    // Cleared before the released check so the flag never stays set; after release
                    // the view is left alone.
                    processing = false;
                    if (released) {
                        return;
                    }
                    // A file that could not be decoded gives no render, and the screen exits.
                    if (rendered == null) {
                        view.onExit();
                        return;
                    }
                    result = rendered;
                    view.setResultBitmap(rendered);
                    view.onPreparing();
                    // false ends the busy state that start set with true.
                    view.setControlsEnabled(false);
                });
            }
        });
    }

    /**
     * Blur: the photo is shrunk by 1 + blur / 10 and drawn back at full size, so 50 gives a sixth
     * of the detail. Light: colours are scaled by 1 + (light - 50) / 200, so 100 is a quarter
     * brighter. Light spot type 2, 3, 4 or 7: that many round lights across the upper part, as
     * strong as the light. Any other movie filter but 0 (none) washes the photo with a colour of
     * its own.
     */
    private Bitmap render() {
        int blur = config.get(MODE_BLUR, 50);
        int light = config.get(MODE_LIGHT, 50);
        // Example with blur 50: shrink is 6, so a 1080x1440 photo becomes 180x240 and is stretched
        // back with bilinear filtering, which gives the soft look; blur 0 keeps the size. Math.max
        // keeps each side at least one pixel.
        float shrink = 1f + blur / 10f;
        Bitmap small = Bitmap.createScaledBitmap(original, Math.max(1, Math.round(original.getWidth() / shrink)),
                Math.max(1, Math.round(original.getHeight() / shrink)), true);
        Bitmap out = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Light 50 gives 1, light 0 gives 0.75 and light 100 gives 1.25 on red, green and blue,
        // with alpha unchanged.
        float scale = 1f + (light - 50) / 200f;
        matrix.setScale(scale, scale, scale, 1f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(Bitmap.createScaledBitmap(small, out.getWidth(), out.getHeight(), true), 0, 0, paint);
        if (isLightSpot(mode)) {
            Paint spot = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Alpha runs from 55 at light 0 to 255 at light 100.
            spot.setColor(Color.argb(55 + light * 2, 255, 255, 255));
            for (int i = 0; i < mode; i++) {
                // Spots sit at the centres of equal slices of the width, a quarter of the way
                // down, each with a radius of a sixteenth of the width; for mode 3 on a 1080-wide
                // image the centres are at 180, 540 and 900.
                canvas.drawCircle(out.getWidth() * (i + 0.5f) / mode, out.getHeight() / 4f, out.getWidth() / 16f, spot);
            }
        }
        Filter filter = photoData.getMovieFilter();
        Integer id = filter == null ? null : filter.getFilterId();
        // Filter ids share their space with the spot types, so those ids and 0 add no wash.
        // Example: id 5 gives hue 235 at alpha 64 of 255.
        if (id != null && id != 0 && !isLightSpot(id)) {
            canvas.drawColor(Color.HSVToColor(64, new float[]{id * 47 % 360, 0.8f, 1f}));
        }
        return out;
    }

    private static boolean isLightSpot(int type) {
        return type == 2 || type == 3 || type == 4 || type == 7;
    }

    @Override
    public boolean isProcessing() {
        return processing;
    }

    @Override
    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    @Override
    public void setMovieConfig(SparseIntArray config) {
        this.config = config;
    }

    @Override
    public void setProgress(int mode, int progress) {
        config.put(mode, progress);
        effectApplied = true;
        // Renders on the calling thread. While the first render runs, this is skipped and the
        // value only waits in config for a later render.
        if (original != null && !processing) {
            result = render();
            view.setFilterPreview(result);
        }
    }

    /**
     * With render, the effect is worked again at once and shown as the filter preview.
     */
    @Override
    public void applyMovieFilter(Filter filter, boolean render) {
        photoData.setMovieFilter(filter);
        effectApplied = true;
        // Unlike setProgress, this does not wait for the first render to finish.
        if (render && original != null) {
            result = render();
            view.setFilterPreview(result);
        }
    }

    @Override
    public void setFaculaType(int type) {
        // Only stored; the new spots appear at the next render, such as the applyMovieFilter call
        // the blur list makes right after.
        mode = type;
        effectApplied = true;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public boolean hasEffect() {
        return effectApplied;
    }

    @Override
    public Bitmap getBlurInfo() {
        return result;
    }

    @Override
    public void save(int action) {
        // A save already running wins, and this request is dropped, not queued.
        if (result == null || saving) {
            return;
        }
        writeAsync(result, action);
    }

    @Override
    public void saveOriginal() {
        if (original == null || saving) {
            return;
        }
        // -1 matches no action, so this save takes the plain loading path and the plain completion
        // path.
        writeAsync(original, -1);
    }

    private void writeAsync(Bitmap bitmap, int action) {
        // Cleared here so that a cancel left over from an earlier save cannot swallow this one.
        saving = true;
        cancelled = false;
        if (action == ACTION_SAVE_SHARE) {
            view.showLoading();
        } else {
            view.setLoading(true);
        }
        TaskExecutor.execute(new NamedTask("MovieSaveTask") {
            @Override
            public void execute() {
                String path = write(activity, bitmap);
                activity.runOnUiThread(() -> onWritten(path, action));
            }
        });
    }

    /** Writes the photo into the save folder and the media store; null when it can't be written. */
    static String write(Context context, Bitmap bitmap) {
        String path = StoragePaths.getSaveImagePath();
        File file = new File(path);
        // Creates the save folder if it is missing; if the file still can't be opened, the
        // IOException below gives null.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 95 of 100; try-with-resources closes the stream before the media scan runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return null;
        }
        // The scan enters the new file into the media store so that galleries list it.
        MediaStoreUtil.scanFile(path, context.getApplicationContext());
        return path;
    }

    private void onWritten(String path, int action) {
        // Cleared first, so every path below, early returns included, allows the next save.
        saving = false;
        if (released) {
            return;
        }
        // A cancelled save's file is still written; only the report is replaced by resetPending.
        if (cancelled) {
            view.resetPending();
            return;
        }
        if (path == null) {
            view.onSaveFailed();
            return;
        }
        // Elapsed milliseconds since EventTracker was last reset, logged under a fixed key.
        Analytics.logEvent("movie_save", "耗时", String.valueOf(EventTracker.getInstance().getElapsedTime()));
        // Kept on the shared photo data, where SelfieConfirmActivity reuses a saved path instead
        // of writing again.
        photoData.setSavePath(path);
        if (action == ACTION_SAVE_SHARE) {
            view.onPreparing();
            // The SaveResult counts as a success because the path is not null here.
            view.onSaveResult(photoData, true, false, new SaveResult(path));
            view.onSaveComplete();
        } else {
            view.onSaveComplete();
            view.setLoading(false);
        }
    }

    @Override
    public boolean isSaving() {
        return saving;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public void release() {
        // Only sets the flag; running tasks still finish, but their UI-thread callbacks then
        // return without touching the view.
        released = true;
    }
}
