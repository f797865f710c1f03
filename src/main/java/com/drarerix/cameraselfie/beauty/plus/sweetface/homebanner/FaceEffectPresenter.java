package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FaceEffectItem;

import java.util.List;

/**
 * The face retouch types on offer. Choosing a type hands its item to the listener.
 */
public class FaceEffectPresenter {

    public interface FaceEffectListener {
        void onItemSelected(FaceEffectItem item);

        /**
         * integralBlock: the whole tool is locked, not just this type.
         */
        void onItemBlocked(FaceEffectItem item, boolean integralBlock);
    }

    private final List<FaceEffectItem> items;
    private final FaceEffectListener listener;

    public FaceEffectPresenter(List<FaceEffectItem> items, FaceEffectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void selectType(int type) {
        for (FaceEffectItem item : items) {
            if (item.getType() == type) {
                listener.onItemSelected(item);
                return;
            }
        }
    }
}
