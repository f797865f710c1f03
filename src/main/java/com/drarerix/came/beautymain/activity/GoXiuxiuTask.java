/*
 * execute reads the session's current image from the shared ControllerRegistry and inserts it into
 * MediaStore before doing any UI work. It then moves to the UI thread, dismisses the progress
 * dialog and sends an ACTION_EDIT intent limited to the partner package. If no activity of that
 * package takes the intent, the partner's store page opens instead.
 */
package com.drarerix.came.beautymain.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.push.GoXiuxiuPopup;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.came.widget.CommonProgressDialog;

/**
 * Hands the edited photo to the partner photo editor for its text, sticker or frame tool
 * (xiuxiuIndex): the photo goes into the gallery and the editor opens on it.
 */
class GoXiuxiuTask extends NamedTask {
    final MainActivityBeauty activity;
    final CommonProgressDialog progress;
    final int xiuxiuIndex;

    GoXiuxiuTask(MainActivityBeauty activity, String name, CommonProgressDialog progress, int xiuxiuIndex) {
        super(name);
        this.activity = activity;
        this.progress = progress;
        this.xiuxiuIndex = xiuxiuIndex;
    }

    @Override
    public void execute() {
        NativeBitmap image = ControllerRegistry.getInstance().getCurrentImage();
        // insertImage returns null when the insert fails, and a missing image also gives null;
        // either way only the dialog is dismissed.
        String uri = image == null ? null : MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                image.getImage(), "edit", null);
        activity.runOnUiThread(() -> {
            // Dismissed first so the dialog closes on every path, including a failed insert and a
            // finishing activity.
            progress.dismiss();
            if (uri == null || activity.isFinishing()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setPackage(GoXiuxiuPopup.PARTNER_PACKAGE);
            intent.setDataAndType(Uri.parse(uri), "image/*");
            // The tool index is passed on as given; the partner app decides what it means.
            intent.putExtra("EXTRA_FUNCTION_ID", xiuxiuIndex);
            // The read grant lets the partner app open the content URI returned by the insert.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                GoXiuxiuPopup.openStorePage(activity);
            }
        });
    }
}
