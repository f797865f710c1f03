/*
 * Shows a screen of on/off switches for beauty effects and writes each change to AppPrefs through
 * an EffectSettingStore. onCreate inflates the layout, creates the store and wires the back
 * button, then initSwitches loads each stored value into its switch and attaches a listener. Each
 * listener picks the store setter by the switch's view id, so a preference changes as soon as its
 * switch is toggled, with no separate save step.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.effectsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.drarerix.came.util.DeviceUtil;
import com.drarerix.came.widget.SwitchButton;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import app.common.prefs.AppPrefs;

/**
 * 功能设置界面
 * 智能美颜、特效、美白、祛黑眼圈、祛痘祛斑、智能美唇的开关设置
 * 备注：设备不支持智能美颜时隐藏该项
 */
public class ActivityEffectSetting extends BaseActivity implements View.OnClickListener {


    /**
     * Created in onCreate before initSwitches runs. The switch listeners write through it, so it
     * must exist before any switch can fire.
     */
    private EffectSettingStore presenter;

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id is ignored.
        int id = v.getId();
        if(id==R.id.ibtn_setting_effect_go_back){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set first, because initSwitches and the back-button lookup find their
        // views in it.
        setContentView(R.layout.setting_effect_activity);


        presenter = new EffectSettingStore(this);

        findViewById(R.id.ibtn_setting_effect_go_back).setOnClickListener(this);

        initSwitches();

    }

    private void initSwitches(){
        // When the device lacks smart beauty support, its row and divider are removed and its
        // switch gets no listener, so that preference is neither shown nor changed on this screen.
        if (!DeviceUtil.isSmartBeautySupported(this)) {
            findViewById(R.id.rl_setting_effect_smart_beauty).setVisibility(View.GONE);
            findViewById(R.id.divide_line_setting_effect_smart_beauty).setVisibility(View.GONE);
        } else {
            SwitchButton smartBeautySwitch = (SwitchButton) findViewById(R.id.switch_setting_effect_smart_beauty);
            // The stored value is applied before the listener is attached, so restoring the state
            // does not call back into the store.
            smartBeautySwitch.setChecked(AppPrefs.isSmartBeautyOn(this));
            smartBeautySwitch.setOnCheckedChangeListener(new EffectSwitchListener());
        }


        SwitchButton  specialEffectsSwitch = (SwitchButton) findViewById(R.id.switch_setting_effect_special_effects);
        specialEffectsSwitch.setChecked(AppPrefs.isSpecialEffectsOn(this));
        specialEffectsSwitch.setOnCheckedChangeListener(new EffectSwitchListener());

        SwitchButton  skinWhiteningSwitch = (SwitchButton) findViewById(R.id.switch_setting_effect_skin_whitening);
        skinWhiteningSwitch.setChecked(AppPrefs.isSkinWhiteningOn(this));
        skinWhiteningSwitch.setOnCheckedChangeListener(new EffectSwitchListener());

        SwitchButton  desaltDarkCircleSwitch = (SwitchButton) findViewById(R.id.switch_setting_effect_desalt_dark_circle);
        desaltDarkCircleSwitch.setChecked(AppPrefs.isDesaltDarkCircleOn(this));
        desaltDarkCircleSwitch.setOnCheckedChangeListener(new EffectSwitchListener());

        SwitchButton  acneSpotSwitch = (SwitchButton) findViewById(R.id.switch_setting_effect_acne_spot);
        acneSpotSwitch.setChecked(AppPrefs.isRemoveAcneEnabled(this));
        acneSpotSwitch.setOnCheckedChangeListener(new EffectSwitchListener());

        SwitchButton  smartEmbellishLipSwitch = (SwitchButton) findViewById(R.id.switch_setting_effect_smart_embellish_lip);
        smartEmbellishLipSwitch.setChecked(AppPrefs.isSmartEmbellishLipOn(this));
        smartEmbellishLipSwitch.setOnCheckedChangeListener(new EffectSwitchListener());
    }


    /**
     * 列表项目开关
     */
    private class EffectSwitchListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * A separate instance is attached to each switch. It holds no state and picks the store
         * setter by the toggled view's id, so the switch ids in the layout and the cases here must
         * match. An unknown id reaches default and changes nothing.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {

                case R.id.switch_setting_effect_smart_beauty:
                    presenter.setSmartBeauty(isChecked);
                    break;
                case R.id.switch_setting_effect_desalt_dark_circle:
                    presenter.setDesaltDarkCircle(isChecked);
                    break;
                case R.id.switch_setting_effect_smart_embellish_lip:
                    presenter.setSmartEmbellishLip(isChecked);
                    break;
                case R.id.switch_setting_effect_special_effects:
                    presenter.setSpecialEffects(isChecked);
                    break;
                case R.id.switch_setting_effect_skin_whitening:
                    presenter.setSkinWhitening(isChecked);
                    break;
                case R.id.switch_setting_effect_acne_spot:
                    presenter.setAcneSpot(isChecked);
                    break;
                default:
                    break;
            }
        }
    }
}
