/*
 * Pairs the about screen's presenter, which loads the app version, with the view that shows it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.about;

public class AboutContract {
    interface AboutPresenter extends common.mvp.BasePresenter {
        void loadVersion();
    }

    interface AboutView extends common.mvp.BaseView {
        void showVersion(String version);
    }

}
