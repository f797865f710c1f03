/*
 * execute writes the current image to activity.savePicPath. Only after a successful write does it
 * mark the registry saved and ask the media scanner to index the file. It then reports analytics
 * on the UI thread and passes both needSave and the write result to saveAndShare.
 */
package com.drarerix.came.beautymain.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.util.task.NamedTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the edited photo as a JPEG to the save path off the main thread, lets the gallery know,
 * then goes on to sharing.
 */
class SavePicTask extends NamedTask {
    /**
     * Quality on Bitmap.compress's scale of 0 to 100.
     */
    private static final int JPEG_QUALITY = 95;

    final MainActivityBeauty activity;
    final boolean needSave;

    SavePicTask(MainActivityBeauty activity, String name, boolean needSave) {
        super(name);
        this.activity = activity;
        this.needSave = needSave;
    }

    @Override
    public void execute() {
        ControllerRegistry registry = ControllerRegistry.getInstance();
        NativeBitmap image = registry.getCurrentImage();
        String path = activity.savePicPath;
        // Short-circuits: a null image or a null path skips the write and leaves saved false.
        boolean saved = image != null && path != null && write(image.getImage(), new File(path));
        if (saved) {
            registry.setSaved(true);
            MediaScannerConnection.scanFile(activity, new String[]{path}, new String[]{"image/jpeg"}, null);
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            activity.reportEditAnalytics();
            // Called even when the write failed, with saved false, so saveAndShare decides what
            // follows a failure.
            activity.saveAndShare(needSave, saved);
        });
    }

    private static boolean write(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // stream throws FileNotFoundException, an IOException, and write returns false.
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when it cannot encode; try-with-resources closes the stream
            // on every path.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            return false;
        }
    }
}
