/*
 * Lets the user confirm a photo handed over through SelfieDataManager, showing the held bitmap or,
 * without one, loading the image file, and routing taps on four buttons. Save and share both write
 * the photo through MoviePresenter.write on a background task and finish on the UI thread. A plain
 * save ends the screen with RESULT_OK under the launcher's request code; a share opens the share
 * page and stays. The save path is kept on the photo data, so once it is set, save and share reuse
 * it instead of writing again, and back first closes a showing share page.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseShareFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.SelfieConfirmBinding;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

import java.io.Serializable;

/**
 * Shows the photo that SelfieDataManager holds, for the user to confirm: save it to the save
 * folder and go back, save and share it, edit it in the editor, or go back to take another.
 */
public class SelfieConfirmActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String EXTRA_CAPTURE = "EXTRA_CAPTURE";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    private static final String KEY_WEB_ENTITY = "KEY_WEB_ENTITY";
    /**
     * The album passes an OK result on and finishes when it comes back under this code.
     */
    private static final int REQUEST_CODE_CONFIRM = 300;

    private SelfieConfirmBinding binding;
    private SelfiePhotoData photoData;
    private Bitmap photo;
    /**
     * True while a background write runs; it keeps repeated taps from starting a second write.
     */
    private boolean saving;

    /**
     * The photo must be set in SelfieDataManager first.
     */
    public static void launch(Activity activity, boolean capture, String from, WebEntity webEntity) {
        Intent intent = new Intent(activity, SelfieConfirmActivity.class);
        intent.putExtra(EXTRA_CAPTURE, capture);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(KEY_WEB_ENTITY, (Serializable) webEntity);
        activity.startActivityForResult(intent, REQUEST_CODE_CONFIRM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfieconfirm);
        SelfieDataManager manager = SelfieDataManager.getInstance(false);
        photoData = manager.getPhotoData();
        photo = manager.getBitmap();
        if (photo != null) {
            binding.sourceImageView.setImageBitmap(photo);
        } else if (photoData != null) {
            // Without a held bitmap the view loads from the path, and write later decodes the same
            // file.
            ImageLoaderProxy.getInstance().loadImage(this, binding.sourceImageView, photoData.getImagePath());
        }
        binding.backBtn.setOnClickListener(this);
        binding.saveBtn.setOnClickListener(this);
        binding.shareBtn.setOnClickListener(this);
        binding.editBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, and with no photo data only back still works, since every
        // other action reads photoData.
        if (ClickGuard.isFastClick() || (photoData == null && v != binding.backBtn)) {
            return;
        }
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.saveBtn) {
            save(false);
        } else if (v == binding.shareBtn) {
            save(true);
        } else if (v == binding.editBtn) {
            Intent intent = new Intent(this, MainActivityBeauty.class);
            intent.putExtra(MainActivityBeauty.IMAGE_PATH_EXTRA, photoData.getImagePath());
            // The capture flag given to launch is passed on, with a marker that the editor was
            // opened from this page.
            intent.putExtra(MainActivityBeauty.FROM_CAPTURE_EXTRA, getIntent().getBooleanExtra(EXTRA_CAPTURE, false));
            intent.putExtra(MainActivityBeauty.FROM_EXTRA, MainActivityBeauty.FROM_CONFIRM_PAGE);
            startActivity(intent);
        }
    }

    /** Writes the photo into the save folder, then goes back with OK or opens the share page. */
    private void save(boolean share) {
        // Already saved: the path is reused, so saving and then sharing writes the file once.
        if (photoData.getmSavePath() != null) {
            onSaved(photoData.getmSavePath(), share);
            return;
        }
        // Checked after the saved-path shortcut, so a tap while a write runs is dropped, not
        // queued.
        if (saving) {
            return;
        }
        saving = true;
        binding.saveLoadingView.startLoading();
        TaskExecutor.execute(new NamedTask("SelfieSaveTask") {
            @Override
            public void execute() {
                String path = write();
                runOnUiThread(() -> onSaved(path, share));
            }
        });
    }

    private String write() {
        // Prefers the bitmap in memory; a file that can't be decoded becomes a null path and the
        // failure toast.
        Bitmap bitmap = photo != null ? photo : BitmapFactory.decodeFile(photoData.getImagePath());
        return bitmap == null ? null : MoviePresenter.write(this, bitmap);
    }

    private void onSaved(String path, boolean share) {
        saving = false;
        // The flag and the loading ring are reset even when the screen is finishing, before
        // anything else is checked.
        binding.saveLoadingView.stopLoading();
        if (isFinishing()) {
            return;
        }
        if (path == null) {
            ToastUtil.show(this, R.string.save_fail_on_exception);
            return;
        }
        // Stored so that a later save or share takes the shortcut in save.
        photoData.setSavePath(path);
        if (share) {
            ShareHelper.openShare(this, path);
        } else {
            // RESULT_OK reaches the caller that used launch, under REQUEST_CODE_CONFIRM.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The share page is found by this tag; while it shows, back closes it and the screen
        // stays.
        BaseShareFragment shareFragment = (BaseShareFragment) getSupportFragmentManager().findFragmentByTag("BaseShareFragment");
        if (shareFragment != null) {
            shareFragment.dismiss();
            return;
        }
        super.onBackPressed();
    }
}
