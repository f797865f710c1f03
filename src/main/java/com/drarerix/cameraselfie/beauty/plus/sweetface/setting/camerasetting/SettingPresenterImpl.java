/*
 * Presenter that writes each settings toggle straight to its preference store. It records the
 * shutter-sound state when constructed, so shouldTurnOnMute can compare the state at entry with
 * the current one.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting;

import android.content.Context;

import com.meitu.library.camera.util.MirrorPrefs;

import app.common.prefs.DevicePrefs;
import app.common.prefs.AppPrefs;

public class SettingPresenterImpl implements SettingContract.SettingPresenter {

  private Context context;
  private SettingContract.SettingView view;
  private boolean initialShutterSound;
  /**
   * Matches the literal key ActivityCameraSetting reads from its intent.
   */
  public static final String EXTRA_FROM_CAMERA = "FROM_CAMERA";

  public SettingPresenterImpl(Context context, SettingContract.SettingView view) {
    this.context = context;
    this.view = view;
    // Snapshot taken when the activity's onCreate builds the presenter, so it reflects the state
    // on entering settings.
    initialShutterSound = AppPrefs.isShutterSoundEnabled(context);
  }

  @Override
  public void setFrontCameraMirror(boolean isChecked) {
    MirrorPrefs.setMirrorEnabled(context, isChecked);
  }

  @Override
  public void setArEnabled(boolean enable) {
    AppPrefs.setArOn(context, enable);
  }

  @Override
  public void setSaveOriginal(boolean enable) {
    AppPrefs.setAutoSaveOriginalEnabled(context, enable);
  }

  @Override
  public void setWaterMark(boolean enable) {
    AppPrefs.setWatermarkEnabled(context, enable);
  }

  @Override
  public void setShutterSound(boolean enable) {
    AppPrefs.setShutterSoundEnabled(context, enable);
  }

  @Override
  public void setFastCapture(boolean enable) {
    // Marks fast capture as user-changed before storing the value, whether it is turned on or off.
    AppPrefs.setFastCaptureChangedByUser(context, true);
    AppPrefs.setFastCaptureOn(context, enable);
  }

  @Override
  public void refreshImageQuality() {
    int quality = DevicePrefs.getImageQuality(context);
    // With no view there is no display step, so the read value is dropped.
    if (view != null) {
      view.showImageQuality(quality);
    }
  }

  /** 进入设置时快门声开启、现在已关闭 */
  public boolean shouldTurnOnMute() {
    // True only for the on-to-off change. For example, initial true and current false gives true.
    return !AppPrefs.isShutterSoundEnabled(context) && initialShutterSound;
  }
}
