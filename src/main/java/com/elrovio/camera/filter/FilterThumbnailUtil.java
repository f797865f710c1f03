package com.elrovio.camera.filter;

import android.content.Context;
import android.text.TextUtils;

import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.materialmanager.MaterialDownloadManager;

import common.data.prefs.BillingPrefs;

/**
 * Checks on filters and filter groups: thumbnails, strength, download and paid state.
 */
public class FilterThumbnailUtil {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Thumbnails that ship with the app are asset paths; urls and file paths are loaded as they
     * are. For example "filter/5016.jpg" gives "file:///android_asset/filter/5016.jpg".
     */
    public static String getThumbnailUrl(String thumbnail) {
        if (TextUtils.isEmpty(thumbnail) || thumbnail.contains("://") || thumbnail.startsWith("/")) {
            return thumbnail;
        }
        return ASSET_PREFIX + thumbnail;
    }

    /**
     * Entries with a negative id, such as the collect entry (-3), are no real filters and have no
     * strength to set.
     */
    public static boolean isAlphaFixed(int filterId) {
        return filterId < 0;
    }

    public static boolean isAlphaFixedFilter(Filter filter) {
        return filter == null || filter.getFilterId() == null || isAlphaFixed(filter.getFilterId());
    }

    /**
     * A group can be used once its materials are downloaded.
     */
    public static boolean isFilterGroupReady(Context context, FilterGroup filterGroup) {
        return filterGroup != null && MaterialDownloadManager.getInstance().isDownloaded(filterGroup.getNumber());
    }

    /**
     * Groups with a positive number are the downloadable ones; 0 is the original and negative
     * numbers are list entries such as the collect group.
     */
    public static boolean isValidGroup(Context context, int groupNumber) {
        return groupNumber > 0 && MaterialManager.getInstance(context).getFilterGroup(groupNumber) != null;
    }

    /**
     * A paid group is sold through a product id.
     */
    public static boolean isPaidFilterGroup(Context context, int groupNumber) {
        FilterGroup group = MaterialManager.getInstance(context).getFilterGroup(groupNumber);
        return group != null && !TextUtils.isEmpty(group.getPaidInfo());
    }

    /**
     * A paid group stays locked until it is bought (paid state 2) or the user subscribes.
     */
    public static boolean isGroupLocked(Context context, int groupNumber) {
        if (!isPaidFilterGroup(context, groupNumber) || BillingPrefs.isSubscribed()) {
            return false;
        }
        return MaterialManager.getInstance(context).getFilterGroup(groupNumber).getIsPaid() != 2;
    }

    public static boolean isTrialAvailable(FilterGroup group) {
        return group != null && BillingPrefs.isUnlockEnabled();
    }
}
