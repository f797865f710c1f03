/*
 * Declares the actions the effect settings screen calls on its store, one boolean setter per
 * effect switch. EffectSettingStore implements them and ActivityEffectSetting calls them from its
 * switch listener.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.effectsetting;

import app.base.AlbumPreviewListener;

/**
 * 功能设置界面的mvp
 */
public class EffectSettingContract {

    /**
     * Package-private, so only classes in this package can implement or reference it.
     */
    interface EffectSettingActions extends AlbumPreviewListener
    {
        /**
         *  设置祛黑眼圈功能开闭
         * @param isOpen
         */
        void setDesaltDarkCircle(boolean isOpen);

        /**
         *  设置特效开闭
         */
        void setSpecialEffects(boolean isOpen);

        /**
         *  设置智能美颜开闭
         */
        void setSmartBeauty(boolean isOpen);

        /**
         * 设置智能美唇开闭
         */
        void setSmartEmbellishLip(boolean isOpen);

        /**
         * 设置祛痘祛斑开闭
         * @param isOpen
         */
        void setAcneSpot(boolean isOpen);

        /**
         * 设置美白开闭
         * @param isOpen
         */
        void setSkinWhitening(boolean isOpen);
    }


}
