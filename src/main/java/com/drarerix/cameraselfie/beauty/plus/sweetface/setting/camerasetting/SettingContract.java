/*
 * MVP contract between the settings screen and its presenter. The presenter stores each toggle and
 * reloads the image-quality level, and the view displays that level.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting;

import common.mvp.BasePresenter;
import common.mvp.BaseView;

public class SettingContract {

  interface SettingPresenter extends BasePresenter {

    void setArEnabled(boolean enable);

    void setFastCapture(boolean enable);

    void setFrontCameraMirror(boolean enable);

    void setShutterSound(boolean enable);

    void setSaveOriginal(boolean enable);

    void refreshImageQuality();

    void setWaterMark(boolean enable);
  }

  interface SettingView extends BaseView {

    void showImageQuality(int quality);
  }
}
