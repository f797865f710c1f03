package com.drarerix.came.beautymain.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;

import java.util.List;
import java.util.Map;

/**
 * What the beauty editor is asked to do from outside its own screen: open a beauty or AR
 * material, open the AR tab, show a promotion or the share page.
 */
public class BeautyMainViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * A promotion to show: item is its experiment code.
     */
    public static class PromotionEvent {
        private final int item;

        public PromotionEvent(int item) {
            this.item = item;
        }

        public int getItem() {
            return item;
        }
    }

    /**
     * The share page to show, after a save that was needed or not and that worked or not.
     */
    public static class ShareEvent {
        private final boolean needSave;
        private final boolean saveSuccessful;

        public ShareEvent(boolean needSave, boolean saveSuccessful) {
            this.needSave = needSave;
            this.saveSuccessful = saveSuccessful;
        }

        public boolean isNeedSave() {
            return needSave;
        }

        public boolean isSaveSuccessful() {
            return saveSuccessful;
        }
    }

    private final MutableLiveData<ArMaterial> beautyMaterial = new MutableLiveData<>();
    private final MutableLiveData<Integer> arTab = new MutableLiveData<>();
    private final MutableLiveData<PromotionEvent> promotionEvent = new MutableLiveData<>();
    private final MutableLiveData<ShareEvent> shareEvent = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> arMaterial = new MutableLiveData<>();

    public BeautyMainViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ArMaterial> getBeautyMaterial() {
        return beautyMaterial;
    }

    public MutableLiveData<Integer> getArTab() {
        return arTab;
    }

    public MutableLiveData<PromotionEvent> getPromotionEvent() {
        return promotionEvent;
    }

    public MutableLiveData<ShareEvent> getShareEvent() {
        return shareEvent;
    }

    public MutableLiveData<ArMaterial> getArMaterial() {
        return arMaterial;
    }

    /**
     * Adds the number of steps applied to the save-time analytics.
     */
    public void appendAnalytics(Map<String, String> params, List<ImageStackModel> steps) {
        params.put("\u7f16\u8f91\u6b65\u6570", String.valueOf(steps == null ? 0 : steps.size()));
    }
}
