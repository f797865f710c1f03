/*
 * Creates one ArMaterialFragment per ArMaterialGroup for a view pager. The group number is used as
 * the item id. FragmentPagerAdapter therefore tags each fragment
 * "android:switcher:<containerId>:<number>", and the adapter finds a live fragment by rebuilding
 * that tag and asking the FragmentManager. selectable holds the chosen group number;
 * getCurrentFragment, refreshGroupFlag and updateSelectedFragment all resolve that group's
 * fragment this way. containerId is only recorded in instantiateItem, so these lookups need at
 * least one instantiated page. The listener, callback, flags and selected item number are copied
 * into a fragment only when getItem creates it, so set them before pages are built.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meitu.template.bean.ArMaterial;
import com.meitu.template.bean.ArMaterialGroup;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ArMaterialEvents;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ArMaterialFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial.ArMaterialListener;

import java.util.ArrayList;
import java.util.List;

/**
 * AR素材Adapter
 */
public class ArMaterialGroupPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "ArMaterialViewPagerAdapter";

    /**
     * Starts empty. setGroups replaces it with the caller's list, and the lookup methods return
     * early when it is null.
     */
    private List<ArMaterialGroup> groups = new ArrayList<>();
    /**
     * Pager view id recorded by instantiateItem; before the first page is instantiated, lookups
     * build tags with 0.
     */
    private int containerId;

    /**
     * showFlag and firstFlag are handed to each fragment in getItem; changing them later does not
     * reach fragments that already exist.
     */
    private boolean showFlag = false;
    private boolean firstFlag = true;
    /**
     * 当前选中的组
     */
    private int selectable;
    /**
     * 选中的素材
     */
    private int selectedItemNumber;

    private ArMaterialListener materialListener;

    private FragmentManager fragmentManager;

    private ArMaterialEvents.ArMaterialCallback callback;

    /**
     * 获得Adapter中fragment的绑定名称
     */
    private static String makeFragmentName(int viewId, long index) {
        // Same tag format FragmentPagerAdapter uses when adding its fragments, so
        // findFragmentByTag can find them; e.g. container id 7 and group number 3 give
        // "android:switcher:7:3".
        return "android:switcher:" + viewId + ":" + index;
    }

    public ArMaterialGroupPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    /**
     * Sets showFlag for fragments created afterwards, not the selected group; that is
     * setSelectedGroupNumber.
     */
    public void setSelectable(boolean selectable) {
        this.showFlag = selectable;
    }

    /**
     * 设置当前选择的组
     */
    public void setSelectedGroupNumber(int number) {
        // Takes a group number as returned by getNumber, not a pager position; findGroupPosition
        // converts a number to a position.
        this.selectable = number;
    }

    /**
     * 通知当前选中素材组的fragment
     */
    public void refreshGroupFlag(boolean visible) {
        if (groups == null) {
            return;
        }
        // Only the first group whose number equals selectable is used; if its fragment has not
        // been created, nothing is notified.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getNumber() == selectable) {
                long itemId = getItemId(i);
                String name = makeFragmentName(containerId, itemId);
                ArMaterialFragment fragment = (ArMaterialFragment) fragmentManager.findFragmentByTag(name);
                if (fragment != null) {
                    fragment.updateGroupFlag(visible);
                }
                break;
            }
        }
    }

    public void resumeCurrentFragment() {
        ArMaterialFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.resumeState();
        }
    }

    /**
     * 更新Adapter fragment刷新数据
     */
    public void updateSelectedFragment() {
        if (groups == null) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getNumber() == selectable) {
                long itemId = getItemId(i);
                String name = makeFragmentName(containerId, itemId);
                ArMaterialFragment fragment = (ArMaterialFragment) fragmentManager.findFragmentByTag(name);
                if (fragment != null) {
                    // The selection is pushed before refreshData so the refresh sees the new item
                    // number.
                    fragment.setSelectedItemNumber(selectedItemNumber);
                    fragment.refreshData();
                }
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * 为指定位置的组创建fragment
     */
    @Override
    public Fragment getItem(int position) {
        // A null list or a null entry yields no fragment.
        if (groups == null || groups.get(position) == null) {
            return null;
        }
        ArMaterialFragment fragment = new ArMaterialFragment();
        fragment.setMaterialListener(materialListener);
        fragment.setCallback(callback);
        fragment.setShowFlag(showFlag);
        fragment.setFirstFlag(firstFlag);
        Bundle args = new Bundle();
        // The fragment gets its group number and the current selected item number through its
        // arguments bundle.
        args.putInt("ar_material_group_num", groups.get(position).getNumber());
        args.putInt("ar_material_group_select_num", selectedItemNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are group numbers, so fragments are cached per group, not per position; two
        // groups with one number would map to the same fragment.
        return groups.get(position).getNumber();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Captured here because the tag lookups need the container id, and this is the first point
        // where the adapter sees the container.
        containerId = container.getId();
        return super.instantiateItem(container, position);
    }

    public void restoreCurrentFragment() {
        ArMaterialFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.restoreState();
        }
    }

    public int getSelectedItemNumber() {
        return selectedItemNumber;
    }

    public void setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
    }

    public void applyMaterial(ArMaterial material) {
        ArMaterialFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.applyMaterial(material);
        }
    }

    public void applyMaterialAt(ArMaterial material, int index) {
        ArMaterialFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.applyMaterialAt(material, index);
        }
    }

    public void setMaterialListener(ArMaterialListener materialListener) {
        this.materialListener = materialListener;
    }

    /**
     * 获取当前选中fragment, 根据用户选中group的number
     */
    public ArMaterialFragment getCurrentFragment() {
        if (groups == null) {
            return null;
        }
        // Returns the fragment of the first group matching selectable, or null when no group
        // matches or its fragment is not in the FragmentManager.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getNumber() == selectable) {
                long itemId = getItemId(i);
                String name = makeFragmentName(containerId, itemId);
                ArMaterialFragment fragment = (ArMaterialFragment)fragmentManager.findFragmentByTag(name);
                return fragment;
            }
        }
        return null;
    }

    public void setGroups(List<ArMaterialGroup> groupItemList) {
        // The caller's list itself is kept, so later edits to it reach the pager only after
        // another notifyDataSetChanged.
        this.groups = groupItemList;
        notifyDataSetChanged();
    }

    public int findGroupPosition(int groupId) {
        // Returns -1 for a null or empty list or no match; e.g. numbers [4, 7, 9] with groupId 7
        // give 1.
        if (groups == null || groups.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getNumber() == groupId) {
                return i;
            }
        }
        return -1;
    }

    public void setCallback(ArMaterialEvents.ArMaterialCallback callback) {
        this.callback = callback;
    }

    public void setSelectedItemNumber(int selectedItemNumber) {
        this.selectedItemNumber = selectedItemNumber;
    }
}
