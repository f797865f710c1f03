/*
 * Runs on a worker thread: it decodes the file at the activity's imagePath and pushes it onto the
 * ControllerRegistry image stack as an AddPic step. It then returns to the UI thread to close the
 * progress dialog and reload the shown bitmap.
 */
package com.drarerix.came.beautymain.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.came.widget.CommonProgressDialog;

/**
 * Takes back the photo another editor changed (request 46) as a new step of the session, off the
 * main thread, then shows it.
 */
class AddPicTask extends NamedTask {
    final MainActivityBeauty activity;
    final CommonProgressDialog progress;

    AddPicTask(MainActivityBeauty activity, String name, CommonProgressDialog progress) {
        super(name);
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void execute() {
        // A missing path or a file that fails to decode pushes nothing, yet the dialog still
        // closes.
        Bitmap bitmap = activity.imagePath == null ? null : BitmapFactory.decodeFile(activity.imagePath);
        if (bitmap != null) {
            ControllerRegistry.getInstance().pushImage(NativeBitmap.createBitmap(bitmap), true,
                    new ImageStackModel("AddPic"));
        }
        activity.runOnUiThread(() -> {
            progress.dismiss();
            // The dialog closes even while the activity is finishing; only the reload is skipped.
            if (!activity.isFinishing()) {
                activity.reloadBitmap();
            }
        });
    }
}
