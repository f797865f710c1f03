package com.elrovio.camera;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.elrovio.camera.beauty.SelfieDataManager;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseShareFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import app.common.prefs.AppPrefs;

/**
 * Base of the pages that confirm a shot before it is saved: a full screen window, a waiting
 * dialog, the share page shown over the page after a save, and the count of saves.
 */
public abstract class BaseCameraConfirmActivity extends AppCompatActivity
        implements BaseShareFragment.AlbumPreviewListener {

    private static final String SHARE_FRAGMENT_TAG = "BaseShareFragment";

    protected CameraConfirmHelper confirmHelper;
    protected CommonProgressDialog waitingDialog;
    /** Set while the share page covers this page. */
    protected boolean isSharePageShown;
    /** Set once the work is saved; the caller then gets RESULT_OK. */
    protected boolean saveCompleted;
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmHelper = new CameraConfirmHelper(this);
    }

    /** Full screen without a title. */
    protected void initWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Lets the page draw beside the notch of a notched screen. */
    protected void adaptNotchScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
    }

    /** A waiting dialog that cannot be cancelled, made once. */
    protected void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new CommonProgressDialog.ProgressDialogBuilder(this)
                    .setTheme(R.style.waitingDialog).setCancelable(false)
                    .setCanceledOnTouchOutside(false).build();
        }
        if (!isFinishing()) {
            waitingDialog.show();
        }
    }

    protected void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /** The preview is ready, so nothing is waited for any more. */
    public void onPlayerReady() {
        dismissWaitingDialog();
    }

    /** Counts the save; the referral dialog looks at the count. */
    public void onSaveComplete() {
        AppPrefs.setSaveCount(AppPrefs.getSaveCount() + 1);
    }

    /** Keeps the shared photo data up to date, e.g. with the path it was saved to. */
    protected void updatePhotoData(SelfiePhotoData data) {
        SelfieDataManager manager = SelfieDataManager.getInstance(false);
        manager.setPhotoData(data, manager.getBitmap());
    }

    protected boolean isResumed2() {
        return resumed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    public boolean isShareShown() {
        return isSharePageShown;
    }

    /** What follows the closing of the share page; nothing by default. */
    public void onShareComplete() {
    }

    /** The share page asks to be closed: it is removed and the page goes on. */
    @Override
    public void onShareDismiss() {
        Fragment shareFragment = getSupportFragmentManager().findFragmentByTag(SHARE_FRAGMENT_TAG);
        if (shareFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
        }
        isSharePageShown = false;
        onShareComplete();
    }

    /** True when the page handles back itself; it does not by default. */
    public boolean interceptBackPress() {
        return false;
    }

    /** Back first closes the share page when it shows. */
    @Override
    public void onBackPressed() {
        if (interceptBackPress()) {
            return;
        }
        Fragment shareFragment = getSupportFragmentManager().findFragmentByTag(SHARE_FRAGMENT_TAG);
        if (isShareShown() && shareFragment instanceof BaseShareFragment) {
            ((BaseShareFragment) shareFragment).dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        if (saveCompleted) {
            setResult(RESULT_OK);
        }
        dismissWaitingDialog();
        super.finish();
    }
}
