package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.meitu.template.bean.Filter;

/**
 * Keeps the filter chosen on the beauty effect panel (its group and id) and tells its listener
 * about each choice, and whether the user made it.
 */
public class BeautyEffectFragment extends BaseFragment {

    interface FilterSelectListener {
        void onFilterSelected(Filter filter, boolean byUser);

        void onSelectionChanged();
    }

    int groupNumber;
    int filterId;
    FilterSelectListener listener;
    /**
     * Set while a filter is chosen from code, so the next update is not reported as the user's.
     */
    boolean selectedByCode;
    boolean selectionChanged;
}
