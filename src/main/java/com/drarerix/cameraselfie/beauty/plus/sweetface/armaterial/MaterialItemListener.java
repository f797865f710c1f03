/*
 * Passes a tap on a search result to the fragment as clearSearchFocus; the tapped position is not
 * used.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import com.drarerix.cameraselfie.beauty.plus.sweetface.ArMaterialAdapter;

/**
 * A tap on a result closes the keyboard.
 */
class MaterialItemListener implements ArMaterialAdapter.ItemListener {
    final ArSearchMaterialFragment fragment;

    MaterialItemListener(ArSearchMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.clearSearchFocus();
    }
}
