/*
 * Finds the 31 views of beauty_effect_new_fragment and hands them to
 * BeautyEffectNewFragmentBinding. The static id table feeds mapBindings. The private constructor
 * casts each slot to the type the superclass expects, clears the two tags used for mapping and
 * calls invalidateAll. With no included layouts and no observed fields, a rebind only sets and
 * clears mDirtyFlags under the object's lock.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class BeautyEffectNewFragmentBindingImpl extends BeautyEffectNewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings locates views only by id and by tag.
        sIncludes = null;
        // 29 ids map to slots 2 through 30, and slots 0 (the root) and 1 are found through the
        // tags cleared in the constructor. For example, rl_filter_seekbar_container lands in slot
        // 5, which the constructor passes as rlFilterSeekbarContainerTest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_recommend, 2);
        sViewsWithIds.put(R.id.rl_seekbar_container, 3);
        sViewsWithIds.put(R.id.v_bk_seekbar, 4);
        sViewsWithIds.put(R.id.rl_filter_seekbar_container, 5);
        sViewsWithIds.put(R.id.ll_blur_dark_container, 6);
        sViewsWithIds.put(R.id.cb_dark_corner, 7);
        sViewsWithIds.put(R.id.cb_blur, 8);
        sViewsWithIds.put(R.id.v_blur_line, 9);
        sViewsWithIds.put(R.id.mSbEffectFilter, 10);
        sViewsWithIds.put(R.id.v_bk_new, 11);
        sViewsWithIds.put(R.id.v_bk, 12);
        sViewsWithIds.put(R.id.rl_beauty_filter_container, 13);
        sViewsWithIds.put(R.id.container_list_iv, 14);
        sViewsWithIds.put(R.id.rcv_sort, 15);
        sViewsWithIds.put(R.id.tv_collect_tips, 16);
        sViewsWithIds.put(R.id.rl_filter, 17);
        sViewsWithIds.put(R.id.rv_filter_new, 18);
        sViewsWithIds.put(R.id.rl_collect, 19);
        sViewsWithIds.put(R.id.biv_collect, 20);
        sViewsWithIds.put(R.id.rl_left_arrow, 21);
        sViewsWithIds.put(R.id.iv_left_arrow, 22);
        sViewsWithIds.put(R.id.rl_right_arrow, 23);
        sViewsWithIds.put(R.id.iv_right_arrow, 24);
        sViewsWithIds.put(R.id.hsb_filter, 25);
        sViewsWithIds.put(R.id.rl_dismiss_arrow, 26);
        sViewsWithIds.put(R.id.piv_dismiss, 27);
        sViewsWithIds.put(R.id.collect_container, 28);
        sViewsWithIds.put(R.id.pv_collect, 29);
        sViewsWithIds.put(R.id.tv_collect, 30);
    }

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs. After that, 0x1 is the only bit ever set.
     */
    private long mDirtyFlags = -1L;

    public BeautyEffectNewFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count: the highest slot, 30, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private BeautyEffectNewFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no cases. Arguments follow the
        // superclass's parameter order, not slot order: biv is slot 20 and cb is slot 8.
        super(bindingComponent, root, 0
            , (com.elrovio.camera.widget.BreathImageView) bindings[20]
            , (com.elrovio.camera.widget.CheckImageView) bindings[8]
            , (com.elrovio.camera.widget.CheckImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[14]
            , (com.drarerix.came.widget.HorizonScrollBar) bindings[25]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (com.drarerix.came.widget.UpDownSeekBar) bindings[10]
            , (com.drarerix.came.widget.PressImageView) bindings[27]
            , (com.drarerix.came.widget.PressImageView) bindings[29]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[13]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[19]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[26]
            , (com.elrovio.camera.widget.ClipRelativeLayout) bindings[17]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[1]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[5]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[21]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[23]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[3]
            , (com.drarerix.came.widget.FilterIndexRecyclerView) bindings[18]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[30]
            , (com.elrovio.camera.widget.BreathTextView) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Slots 1 and 0 were found by tag, and the tags are cleared only after mapBindings has
        // read them.
        this.rlFilterSeekbarContainer.setTag(null);
        this.rlFilterTest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, since 0x1 is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification returns false and requests no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under one lock. Clearing is the whole pass, after which
            // hasPendingBindings reports false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
