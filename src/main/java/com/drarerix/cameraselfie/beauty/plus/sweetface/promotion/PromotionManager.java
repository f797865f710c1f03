/*
 * A process-wide registry that builds the promotion items and routes show requests to them by
 * experiment code. init creates the review, Weibo and blue-id items, and adds each experiment
 * variant only when the supplied data lists its code. It then marks the manager initialized and
 * activates items. Active items are those allowed by their own flag or by AbTestHelper group
 * membership, and they sit in a map keyed by experiment code. tryShow, showItemById and
 * showItemWithCallback find nothing until init has run and that map is non-empty.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion;

import android.app.Activity;
import android.content.Context;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.widget.dialog.RatingDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.ConfigLoader;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.model.ExperimentData;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.ExperimentConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.blueid.BlueIdConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.blueid.BlueIdExperimentConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.review.ReviewConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.weibo.WeiboConfig;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.item.weibo.WeiboExperimentConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PromotionManager {
    private static final String TAG = "ABFrameWorkManager";
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PromotionManager instance;
    private CopyOnWriteArrayList<PromotionItem> items;
    /**
     * Keyed by experiment code; an item whose code matches an earlier one replaces it.
     */
    private Map<Integer, PromotionItem> activeItems;
    private AtomicBoolean initialized;
    private ConfigLoader loader;

    private PromotionManager() {
        initialized = new AtomicBoolean();
        activeItems = new HashMap<>(16);
    }

    public static PromotionManager getInstance() {
        if (instance == null) {
            synchronized (PromotionManager.class) {
                if (instance == null) {
                    instance = new PromotionManager();
                }
            }
        }

        return instance;
    }

    public void init(Context context, List<ExperimentData> dataList) {
        // The list is created on the first call; calling init again appends another set of items
        // to the same list.
        if (items == null) {
            items = new CopyOnWriteArrayList<>();
        }

        final PromotionItem reviewItem = new PromotionItem(new ReviewConfig());
        // With both flags set, isAllowedToShow returns true for the review item without any A/B
        // group check.
        reviewItem.setAllowed(true);
        reviewItem.setUseAllowedFlag(true);
        items.add(reviewItem);

        final PromotionItem weiBoItem = new PromotionItem(new WeiboConfig());
        items.add(weiBoItem);

        // forceActive false leaves the variant's activation to AbTestHelper group membership.
        addMatchedItem(dataList, new WeiboExperimentConfig(), false);

        final PromotionItem blueIdItem = new PromotionItem(new BlueIdConfig());
        items.add(blueIdItem);

        addMatchedItem(dataList, new BlueIdExperimentConfig(), false);

        // Set before activateItems, because that method does nothing until initialized is true.
        initialized.set(true);
        activateItems(context);
    }

    // Adds the item only when some experiment data lists its code.
    private void addMatchedItem(List<ExperimentData> dataList, ExperimentConfig confirmConfig, boolean forceActive) {
        // bindMatchingItem binds the matched data into the config before the item wraps it.
        if (bindMatchingItem(confirmConfig, dataList)) {
            final PromotionItem item = new PromotionItem(confirmConfig);
            if (forceActive) {
                item.setUseAllowedFlag(true);
                item.setAllowed(true);
            }
            // Variants require the network, so PromotionItem's tryShow and canShow refuse them
            // while offline.
            item.setRequiresNetwork(true);
            items.add(item);
        }
    }

    /**
     * Scans dataList in order and binds the first entry whose code list contains the config's
     * code; a null list, a null config, null entries or null code lists give no match.
     */
    private boolean bindMatchingItem(ExperimentConfig item, List<ExperimentData> dataList) {
        if (dataList != null && !dataList.isEmpty() && item != null) {
            for (int i = 0; i < dataList.size(); i++) {
                ExperimentData data = dataList.get(i);
                if (data != null && data.getCodes() != null) {
                    if (data.getCodes().contains(item.getExperimentCode())) {
                        item.bindData(data);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Each call replaces the stored loader and starts a new load with the application context.
     */
    public void startLoading(ConfigLoader.Callback callback) {
        loader = new ConfigLoader(BaseApplication.getApplication(), callback);
        loader.load();
    }

    /**
     * Only adds to the map and never clears it, so items activated on an earlier call stay active.
     */
    public void activateItems(Context context) {
        if (items != null && !items.isEmpty() && initialized.get()) {
            for (PromotionItem item : items) {
                if (item.isAllowedToShow(context)){
                    activeItems.put(item.getId(), item);
                }
            }
        }
    }

    public boolean isItemActive(int id) {
        return activeItems.containsKey(id);
    }

    public boolean tryShow(Activity activity, boolean selection) {
        if (!activeItems.isEmpty() && initialized.get()) {
            // Tries items in the map's iteration order and stops at the first whose tryShow
            // returns true.
            for (int key : activeItems.keySet()) {
                if (activeItems.get(key).tryShow(activity, selection)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only this entry point is synchronized; showItemById itself takes no lock.
     */
    public synchronized int showItem(Context context, int experimentCode) {
        return showItemById(context, experimentCode, false);
    }

    /**
     * Returns experimentCode when that item is active and canShow passes, otherwise 0; for
     * example, active and showable code 7 returns 7.
     */
    public int showItemById(Context context, int experimentCode, boolean selection) {
        if (!activeItems.isEmpty() && initialized.get()) {
            for (int key : activeItems.keySet()) {
                if (key == experimentCode) {
                    if (activeItems.get(key).canShow(context, selection)) {
                        return key;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Posts the rating dialog for the active item with this code; an inactive or unknown code does
     * nothing, and no result is returned.
     */
    public void showItemWithCallback(Context context, int experimentCode, RatingDialog.OnRateListener callback, boolean selection) {
        if (!activeItems.isEmpty() && initialized.get()) {
            for (int key : activeItems.keySet()) {
                if (key == experimentCode) {
                    activeItems.get(experimentCode).showDialog(context, callback, selection);
                }
            }
        }
    }
}
