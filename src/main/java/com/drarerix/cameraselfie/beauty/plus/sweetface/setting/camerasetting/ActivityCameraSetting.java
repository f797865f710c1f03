/*
 * Camera settings screen. onCreate loads each stored preference into a SwitchButton and gives
 * every switch the same SwitchListener, which sends changes to SettingPresenterImpl to be written
 * back. The AR, AR-delete and camera-startup rows are shown only when their support checks pass.
 * The image-quality row opens ImageQualityActivitySetting, and the presenter re-reads the stored
 * level on each resume and calls back showImageQuality. When opened with FROM_CAMERA, finish
 * returns RESULT_OK with a TURN_ON_MUTE flag.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meitu.library.camera.util.MirrorPrefs;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.DeviceUtil;
import com.drarerix.came.widget.SwitchButton;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.ArSupportUtil;

import app.common.prefs.AppPrefs;
import app.common.prefs.BetaTipsPrefs;
import app.common.prefs.StickerPrefs;

public class ActivityCameraSetting extends BaseActivity
    implements View.OnClickListener, SettingContract.SettingView {

  /**
   * Result extra key for the caller; its value comes from presenter.shouldTurnOnMute().
   */
  public static final String EXTRA_TURN_ON_MUTE = "TURN_ON_MUTE";
  /**
   * Package-visible so SwitchListener can reach the presenter and the flags below.
   */
  SettingPresenterImpl presenter;
  /**
   * Set to true by SwitchListener whenever the watermark switch is toggled.
   */
  boolean waterMarkChanged;
  /**
   * Set to true by SwitchListener whenever the AR switch is toggled.
   */
  boolean arChanged;
  /**
   * Assigned only when the AR-delete row is shown, here or in SwitchListener.
   */
  View redPointArDelete;
  /**
   * Lets SwitchListener load AR data at most once per activity instance.
   */
  boolean arInitialized = false;
  private boolean fromCamera = false;
  /** 进入界面时是否已开启开机启动 */
  private boolean cameraStartupEnabled = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent() != null) {
      // Same key as SettingPresenterImpl.EXTRA_FROM_CAMERA; it decides whether finish sets a
      // result.
      fromCamera = getIntent().getBooleanExtra("FROM_CAMERA", false);
    }
    setContentView(R.layout.activity_camera_setting);
    presenter = new SettingPresenterImpl(this, this);
    findViewById(R.id.ibtn_camera_setting_go_back).setOnClickListener(this);
    SwitchButton fastSwButton = (SwitchButton) findViewById(R.id.switch_fast_capture);
    fastSwButton.setChecked(AppPrefs.isFastCaptureOn(this));
    fastSwButton.setOnCheckedChangeListener(checkedListener);
    SwitchButton mirrorSwButton = (SwitchButton) findViewById(R.id.switch_front_camera_mirror);
    mirrorSwButton.setChecked(MirrorPrefs.isMirrorEnabled(this));
    mirrorSwButton.setOnCheckedChangeListener(checkedListener);
    SwitchButton photoSwButton = (SwitchButton) findViewById(R.id.switch_takepicture_sound);
    photoSwButton.setChecked(AppPrefs.isShutterSoundEnabled(this));
    photoSwButton.setOnCheckedChangeListener(checkedListener);
    // The shutter-sound tip is shown on forced devices. The check at the end of onCreate can still
    // hide it, because it runs later.
    if (DeviceUtil.isShutterSoundForced(this) || DeviceUtil.isShutterSoundForcedModel(this)) {
      findViewById(R.id.tvv_shutter_sound_tips).setVisibility(View.VISIBLE);
    }

    SwitchButton saveoripSwButton = (SwitchButton) findViewById(R.id.switch_saveori);
    saveoripSwButton.setChecked(AppPrefs.isAutoSaveOriginalEnabled(this));
    saveoripSwButton.setOnCheckedChangeListener(checkedListener);

    SwitchButton markerSwButton = (SwitchButton) findViewById(R.id.switch_water_mark);
    markerSwButton.setChecked(AppPrefs.isWatermarkEnabled(this));
    markerSwButton.setOnCheckedChangeListener(checkedListener);

    if (ArSupportUtil.isArSupported()) {
      findViewById(R.id.v_ar_line).setVisibility(View.VISIBLE);
      findViewById(R.id.rl_ar_switch_container).setVisibility(View.VISIBLE);
      SwitchButton arSwButton = (SwitchButton) findViewById(R.id.switch_ar);
      arSwButton.setChecked(AppPrefs.isArOn(this));
      arSwButton.setOnCheckedChangeListener(checkedListener);
    }
    // Must run after the AR block, because AR-row visibility is also a reason to show the delete
    // row.
    if (ArSupportUtil.isArDeleteSupported()
        || findViewById(R.id.rl_ar_switch_container).getVisibility() == View.VISIBLE) {
      findViewById(R.id.v_ar_delete_line).setVisibility(View.VISIBLE);
      findViewById(R.id.rl_ar_delete_switch_container).setVisibility(View.VISIBLE);
      SwitchButton deleteSwitch = (SwitchButton) findViewById(R.id.switch_ar_delete);
      deleteSwitch.setChecked(StickerPrefs.isArDeleteOn(this));
      deleteSwitch.setOnCheckedChangeListener(checkedListener);
      redPointArDelete = findViewById(R.id.red_point_ar_delete);
      // The red dot stays until the first toggle of the delete switch, which SwitchListener
      // handles.
      redPointArDelete.setVisibility(
          StickerPrefs.isArDeleteRedPointVisible(this) ? View.VISIBLE : View.GONE);
    }
    if (BetaTipsPrefs.isCameraStartupAvailable(this)) {
      findViewById(R.id.v_camera_startup_line).setVisibility(View.VISIBLE);
      findViewById(R.id.rl_camera_startup).setVisibility(View.VISIBLE);
      SwitchButton cameraStartup = (SwitchButton) findViewById(R.id.switch_camera_startup);
      cameraStartup.setChecked(BetaTipsPrefs.isCameraStartupOn(this));
      cameraStartup.setOnCheckedChangeListener(checkedListener);
      if (BetaTipsPrefs.isCameraStartupOn(this)) {
        cameraStartupEnabled = true;
      }
    }
    ((RelativeLayout) findViewById(R.id.rl_camera_setting_image_quality)).setOnClickListener(this);
    if (BetaTipsPrefs.isShutterSoundTipsHidden(this)) {
      findViewById(R.id.tvv_shutter_sound_tips).setVisibility(View.GONE);
    }
    // Must be assigned before the next call, which reaches showImageQuality synchronously and
    // writes to this view.
    imageQualityText = findViewById(R.id.tv_image_quality);
    presenter.refreshImageQuality();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (arChanged && AppPrefs.isArOn(this)) {
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    Analytics.onPageEnd("selfiesettingpage");
  }

  @Override
  protected void onResume() {
    super.onResume();
    Analytics.onPageStart("selfiesettingpage");
    // Re-reading on resume makes the label show a level just picked on the image-quality page.
    presenter.refreshImageQuality();
  }

  @Override
  public void finish() {
    if (fromCamera) {
      Intent data = new Intent();
      // Example: shutter sound on at entry and off now gives true. Off at entry gives false,
      // whatever it is now.
      data.putExtra(EXTRA_TURN_ON_MUTE, presenter.shouldTurnOnMute());
      setResult(Activity.RESULT_OK, data);
    }
    super.finish();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ibtn_camera_setting_go_back:
        onBackPressed();
        break;
      case R.id.rl_camera_setting_image_quality:
        Intent page = new Intent(this, ImageQualityActivitySetting.class);
        startActivity(page);
        break;
    }
  }

  /** 画质：0 低、1 普通、2 高、3 超高 */
  @Override
  public void showImageQuality(int quality) {
    // A value other than 0, 2 or 3, including 1 or one out of range, falls through to the normal
    // label.
    if (quality == 0) {
      imageQualityText.setText(
          getString((R.string.setting_image_quality_lower)));
    } else if (quality == 3) {
      imageQualityText.setText(
          getString((R.string.setting_image_quality_ultra)));
    } else if (quality == 2) {
      imageQualityText.setText(
          getString((R.string.setting_image_quality_higher)));
    } else {
      imageQualityText.setText(
          getString((R.string.setting_image_quality_normal)));
    }
  }

  /**
   * Assigned in onCreate before the first refreshImageQuality call.
   */
  private TextView imageQualityText;

  /** 开关状态改变监听 */
  CompoundButton.OnCheckedChangeListener checkedListener = new SwitchListener(this);
}
