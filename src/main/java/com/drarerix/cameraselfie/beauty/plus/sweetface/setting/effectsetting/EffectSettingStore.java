/*
 * Maps each effect setter onto the matching AppPrefs write, using the Context passed at
 * construction. A toggle is persisted in a single call, and no state is held here besides that
 * Context.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.effectsetting;

import android.content.Context;

import app.common.prefs.AppPrefs;

public class EffectSettingStore implements EffectSettingContract.EffectSettingActions {

    /**
     * Used by every setter for its AppPrefs write; ActivityEffectSetting passes itself here.
     */
    private Context context;
    public EffectSettingStore(Context context) {
        this.context = context;
    }

    @Override
    public void setDesaltDarkCircle(boolean isOpen) {
        AppPrefs.setDesaltDarkCircleOn(context,isOpen);
    }

    @Override
    public void setSpecialEffects(boolean isOpen) {
        AppPrefs.setSpecialEffectsOn(context,isOpen);
    }

    @Override
    public void setSmartBeauty(boolean isOpen) {
        AppPrefs.setSmartBeautyOn(context,isOpen);
    }

    @Override
    public void setSmartEmbellishLip(boolean isOpen) {
        AppPrefs.setSmartEmbellishLipOn(context,isOpen);
    }

    @Override
    public void setAcneSpot(boolean isOpen) {
        // Acne and spot removal is stored under the AppPrefs RemoveAcneEnabled setting, the same
        // one the activity reads for this switch.
        AppPrefs.setRemoveAcneEnabled(context,isOpen);
    }

    @Override
    public void setSkinWhitening(boolean isOpen) {
        AppPrefs.setSkinWhiteningOn(context, isOpen);
    }
}
