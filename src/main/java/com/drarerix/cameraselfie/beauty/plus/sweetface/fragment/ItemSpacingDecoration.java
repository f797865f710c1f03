/*
 * Item decoration that gives every RecyclerView item a 15 dp gap on its left and right, converted
 * to pixels for the current display; top and bottom offsets stay unchanged.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meitu.library.util.display.DisplayUtil;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final BeautyFilterEffectNewFragment fragment;
    ItemSpacingDecoration(BeautyFilterEffectNewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.left = DisplayUtil.dpToPx(15.0F);
        rect.right = DisplayUtil.dpToPx(15.0F);
    }
}
