/*
 * Declares both sides of the settings screen. SettingPresenter starts the location, restore and
 * consume actions. SettingView receives their outcomes as separate callbacks plus a numbered
 * notice.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import com.drarerix.came.push.bean.UpdateBean;
import com.meitu.countrylocation.LocationBean;

/**
 * The settings screen and its presenter: purchases, location and update results.
 */
public interface SettingContract {

    interface SettingView {
        void onConsumeSuccess();

        void onConsumeFailed();

        void onNothingToConsume();

        void onNoNewVersion();

        void onPurchasesRestored();

        void onRestoreEmpty();

        void onRestoreFailed();

        void showLocation(LocationBean locationBean);

        void showUpdate(UpdateBean updateBean);

        /**
         * The tag picks which notice to show; SettingPresenterImpl passes 0 when no location could
         * be found.
         */
        void showNotice(int tag);
    }

    interface SettingPresenter {
        void refreshLocation();

        void requestLocation();

        void restorePurchases();

        void consumePurchases();

        void detachView();

        void onDestroy();
    }
}
