/*
 * Builds the filter categories shown to the user and caches them in one static list. Each category
 * holds FilterGroup entries identified by fixed numbers, and the methods map between category ids,
 * names, list indexes and group numbers. getCategories fills the list with ids 0 to 4 on its first
 * call. addCollect and removeCollect insert or remove the collection category (id 5) at index 1 of
 * that same list, which shifts the indexes findCategoryIndex returns. Category names come from the
 * Context passed on the first call and are not rebuilt later.
 */
package com.elrovio.camera.filter;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import com.meitu.template.bean.FilterGroup;
import com.meitu.template.bean.SortFilterGroup;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterCategory;

import framework.common.prefs.EnvPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterGroups {

    /**
     * Null until getCategories runs, then shared and changed in place by addCollect and
     * removeCollect.
     */
    private static List<FilterCategory> groups;
    /**
     * Created once and reused, so removing and re-adding the collection inserts the same instance.
     */
    private static FilterCategory collectGroup;


    /**
     * The food category's single group uses 5017 as both id and number, which getCategoryForGroup
     * maps back to category 2.
     */
    private static List<FilterGroup> createFoodGroups() {

        List<FilterGroup> groups = new ArrayList<>();

        FilterGroup magicFilters52 = new FilterGroup(5017L);
        magicFilters52.setNumber(5017);
        groups.add(magicFilters52);

        return groups;

    }

    /**
     * Only the first call builds the list, and later calls return the same cached list whatever
     * context they pass.
     */
    public static List<FilterCategory> getCategories(Context context) {
        if (groups == null) {
            groups = new ArrayList<>();
            //原图
            FilterCategory originalCategory = new FilterCategory();
            // The original category gets no filter groups.
            originalCategory.setId(0);
            originalCategory.setName(context.getString(R.string.filter_original));

            //人像
            FilterCategory portraitGroupCategory = new FilterCategory();
            portraitGroupCategory.setId(1);
            portraitGroupCategory.setName(context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.portrait));
            portraitGroupCategory.setFilterGroups(createPortraitGroups());


            //美食
            FilterCategory foodGroupCategory = new FilterCategory();
            foodGroupCategory.setId(2);
            foodGroupCategory.setName(context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.food));
            foodGroupCategory.setFilterGroups(createFoodGroups());

            //风景
            FilterCategory landscapeGroupCategory = new FilterCategory();
            landscapeGroupCategory.setId(3);
            landscapeGroupCategory.setName(context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.landscape));
            landscapeGroupCategory.setFilterGroups(createLandscapeGroups());

            //其他
            FilterCategory otherGroupCategory = new FilterCategory();
            otherGroupCategory.setId(4);
            otherGroupCategory.setFilterGroups(createOthersGroups());
            otherGroupCategory.setName(context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.others));

            groups.add(originalCategory);
            groups.add(portraitGroupCategory);
            groups.add(foodGroupCategory);
            groups.add(landscapeGroupCategory);
            groups.add(otherGroupCategory);
        }


        return groups;
    }

    /**
     * The portrait groups 5016, 5002 and 6008 are added in this order, and getCategoryForGroup
     * maps all three to category 1.
     */
    private static List<FilterGroup> createPortraitGroups() {

        List<FilterGroup> groups = new ArrayList<>();

        FilterGroup magicFilters52 = new FilterGroup(5016L);
        magicFilters52.setNumber(5016);

        FilterGroup magicFilters2 = new FilterGroup(5002L);
        magicFilters2.setNumber(5002);

        FilterGroup magicFilters22 = new FilterGroup(6008L);
        magicFilters22.setNumber(6008);

        groups.add(magicFilters52);
        groups.add(magicFilters2);
        groups.add(magicFilters22);

        return groups;
    }


    /**
     * The single landscape group 5023 maps back to category 3.
     */
    private static List<FilterGroup> createLandscapeGroups() {

        List<FilterGroup> groups = new ArrayList<>();

        FilterGroup magicFilters52 = new FilterGroup(5023L);
        magicFilters52.setNumber(5023);


        groups.add(magicFilters52);


        return groups;

    }

    /**
     * With isZh, a fixed Chinese literal is returned instead of a resource string. Any id outside
     * 0, 1, 2, 3 and 5, including 4, falls through to "others". A null context gives "".
     */
    public static String getCategoryName(Context context, int category, boolean isZh) {
        if (context == null) {
            return "";
        }
        switch (category) {
            case 0:
                return isZh ? "原图" : context.getString(R.string.filter_original);
            case 1:
                return isZh ? "人像" : context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.portrait);
            case 2:
                return isZh ? "食物" : context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.food);
            case 3:
                return isZh ? "风景" : context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.landscape);
            case 5:
                return isZh ? "收藏" : context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.collect);


            default:
                return isZh ? "其他" : context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.others);
        }
    }


    /**
     * Returns true only when the collection category was in the list and was removed. It calls
     * getCategories, so it may build the list first.
     */
    public static boolean removeCollect(Context context) {
        List<FilterCategory> list = getCategories(context);

        if (collectGroup == null || !list.contains(collectGroup)) {
            return false;
        }

        list.remove(collectGroup);


        return true;
    }

    /**
     * The first call builds the collection category with one group numbered -3. Example: ids
     * [0,1,2,3,4] become [0,5,1,2,3,4]. Later calls re-insert it only if it was removed, and
     * return false when it is already present.
     */
    public static boolean addCollect(Context context) {
        List<FilterCategory> list = getCategories(context);

        if (collectGroup == null) {
            collectGroup = new FilterCategory();
            collectGroup.setId(5);
            collectGroup.setName(context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.collect));
            FilterGroup magicFilters52 = new SortFilterGroup();

            magicFilters52.setNumber(-3);
            magicFilters52.setId(-3L);
            // Collections.singletonList is immutable, so the collection's group list cannot be
            // added to or removed from.
            collectGroup.setFilterGroups(Collections.singletonList(magicFilters52));

            list.add(1, collectGroup);
            return true;

        } else if (!list.contains(collectGroup)) {
            list.add(1, collectGroup);
            return true;

        }

        return false;


    }


    /**
     * Reads the persisted category id. Unlike getCategoryName, ids 0, 4 and unknown ids give "".
     */
    public static String getSavedCategoryName(Context context) {
        if (context == null) {
            return "";
        }
        int categoryId = EnvPrefs.getFilterCategory(context);
        switch (categoryId) {
            case 1:
                return context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.portrait);
            case 2:
                return context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.food);
            case 3:
                return context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.landscape);
            case 5:
                return context.getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.collect);
            default:
                return "";
        }
    }

    /**
     * Group 5024 reaches category 4 through the default branch of getCategoryForGroup.
     */
    private static List<FilterGroup> createOthersGroups() {

        List<FilterGroup> groups = new ArrayList<>();
        FilterGroup magicFilters52 = new FilterGroup(5024L);
        magicFilters52.setNumber(5024);
        groups.add(magicFilters52);

        return groups;

    }

    /**
     * Searches the cached list as it is now. Id 1 sits at index 2 while the collection is inserted
     * and at index 1 otherwise. A missing list and an unknown id both return 0, the same as the
     * first category.
     */
    public static int findCategoryIndex(int saveCateogryId) {
        if (groups == null || groups.isEmpty()) {
            return 0;
        }

        // 查找指定分类是否能找到，找到则返回所在的下标
        for (int index = 0; index < groups.size(); index++) {
            if (groups.get(index).getId() == saveCateogryId) {
                return index;
            }
        }

        return 0;
    }

    /**
     * 根据分类ID获取分类
     */
    public static int getCategoryForGroup(int categoryId) {
        // The argument is matched against the group numbers built above, such as -3 giving 5 and
        // 5016 giving 1. Any unknown number goes to category 4.
        switch (categoryId) {
            case -3:
                return 5;
            case 5002:
            case 6008:
            case 5016:
                return 1;
            case 5017:
                return 2;
            case 5023:
                return 3;
            case 0:
                return 0;
            default:
                return 4;
        }
    }

}
