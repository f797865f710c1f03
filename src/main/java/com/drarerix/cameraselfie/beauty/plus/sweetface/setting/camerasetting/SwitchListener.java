/*
 * Single checked-change listener shared by every switch on the settings screen. It branches on the
 * button id: most cases call the activity's presenter, while AR-delete and camera startup write
 * their prefs directly. It also sets the activity's change flags and, the first time AR is turned
 * on, loads AR data and materials and reveals the AR-delete row when supported.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting;

import android.view.View;
import android.widget.CompoundButton;

import com.elrovio.camera.ardata.ArConfigLoader;
import com.elrovio.camera.ardata.ArDataLoader;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.widget.SwitchButton;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.ArSupportUtil;

import app.common.prefs.BetaTipsPrefs;
import app.common.prefs.StickerPrefs;

class SwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Works directly on the activity's package-visible fields and views.
     */
    final ActivityCameraSetting activity;

    SwitchListener(ActivityCameraSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id) {
            case R.id.switch_fast_capture:
                activity.presenter.setFastCapture(isChecked);
                break;
            case R.id.switch_front_camera_mirror:
                activity.presenter.setFrontCameraMirror(isChecked);
                break;
            case R.id.switch_takepicture_sound:
                activity.presenter.setShutterSound(isChecked);
                break;
            case R.id.switch_saveori:
                activity.presenter.setSaveOriginal(isChecked);
                break;
            case R.id.switch_water_mark:
                activity.waterMarkChanged = true;
                activity.presenter.setWaterMark(isChecked);
                break;
            case R.id.switch_ar:
                activity.arChanged = true;
                activity.presenter.setArEnabled(isChecked);
                // Guarded by arInitialized, so repeated on/off toggles trigger loading only once
                // per activity instance.
                if (isChecked && !activity.arInitialized) {
                    new ArDataLoader(activity).load();
                    new ArConfigLoader(activity).load();
                    ArMaterialManager.getInstance(activity.getApplication())
                            .loadMaterials(activity);
                    activity.arInitialized = true;
                }
                // Repeats the onCreate setup of the delete row, so the row can appear while the
                // screen is open, after AR is switched on.
                if (ArSupportUtil.isArDeleteSupported()) {
                    activity.findViewById(R.id.v_ar_delete_line).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.rl_ar_delete_switch_container).setVisibility(View.VISIBLE);
                    SwitchButton deleteSwitch = (SwitchButton) activity.findViewById(R.id.switch_ar_delete);
                    deleteSwitch.setChecked(StickerPrefs.isArDeleteOn(activity));
                    deleteSwitch.setOnCheckedChangeListener(activity.checkedListener);
                    activity.redPointArDelete = activity.findViewById(R.id.red_point_ar_delete);
                    activity.redPointArDelete.setVisibility(
                            StickerPrefs.isArDeleteRedPointVisible(activity) ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.switch_ar_delete:
                // The first toggle of the delete switch clears the red dot and saves it as hidden,
                // so it stays hidden on later visits.
                if (activity.redPointArDelete.getVisibility() == View.VISIBLE) {
                    activity.redPointArDelete.setVisibility(View.GONE);
                    StickerPrefs.setArDeleteRedPointVisible(activity, false);
                }
                StickerPrefs.setArDeleteOn(activity, isChecked);
                break;
            case R.id.switch_camera_startup:
                // Written straight to BetaTipsPrefs, without going through the presenter.
                BetaTipsPrefs.setCameraStartupOn(activity, isChecked);
        }
    }
}
