package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVm;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

/**
 * Home screen state that does not depend on the views: where the screen was opened from, the A/B
 * codes in force and the promotions allowed for this user. homeData posts true once that data is
 * ready.
 */
public class HomeLogicViewModel extends BaseVm {
    private final MutableLiveData<Boolean> homeData = new MutableLiveData<>();
    private boolean openedFromPush;

    public HomeLogicViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getHomeDataLiveData() {
        return homeData;
    }

    public void parseIntent(Intent intent) {
        openedFromPush = intent != null && intent.hasExtra(ActivityHome.EXTRA_SCHEME);
    }

    /**
     * Reads the A/B codes in force again, so the home screen follows the latest assignment.
     */
    public void loadConfig() {
        AbTestHelper.applyAbCodes(getApplication());
    }

    /**
     * Activates the promotions this user may see, then reports the home data as ready.
     */
    public void loadData() {
        PromotionManager.getInstance().activateItems(getApplication());
        homeData.setValue(true);
    }

    /**
     * Each time the screen starts while no update prompt is open, the promotions are checked
     * again; a push link the screen was opened with is handled first.
     */
    public void onActivityStart(boolean updateShowing) {
        if (!updateShowing && !openedFromPush) {
            PromotionManager.getInstance().activateItems(getApplication());
        }
        openedFromPush = false;
    }
}
