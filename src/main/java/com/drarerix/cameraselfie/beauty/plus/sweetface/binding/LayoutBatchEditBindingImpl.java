/*
 * Concrete binding for layout_batch_edit that locates its views once and binds no data to them.
 * The public constructor lets ViewDataBinding.mapBindings walk the inflated tree and fill a
 * 29-slot array using the id table in the static block. The private constructor then casts each
 * slot into the matching parameter of LayoutBatchEditBinding. The dirty flag set by invalidateAll
 * schedules a rebind, and executeBindings only clears it again, so hasPendingBindings turns false
 * after each rebind.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class LayoutBatchEditBindingImpl extends LayoutBatchEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. Slots run from 1 to 28
        // because slot 0 holds the root view, which mapBindings finds through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_batch_top_bar, 1);
        sViewsWithIds.put(R.id.iv_batch_cancel, 2);
        sViewsWithIds.put(R.id.tv_done, 3);
        sViewsWithIds.put(R.id.tv_clear, 4);
        sViewsWithIds.put(R.id.rl_bottom_bar, 5);
        sViewsWithIds.put(R.id.rl_effect_select, 6);
        sViewsWithIds.put(R.id.st_batch, 7);
        sViewsWithIds.put(R.id.rl_effect, 8);
        sViewsWithIds.put(R.id.rl_filter, 9);
        sViewsWithIds.put(R.id.cb_blur, 10);
        sViewsWithIds.put(R.id.cb_dark_corner, 11);
        sViewsWithIds.put(R.id.sb_filter, 12);
        sViewsWithIds.put(R.id.rv_filter, 13);
        sViewsWithIds.put(R.id.iv_left_arrow, 14);
        sViewsWithIds.put(R.id.iv_right_arrow, 15);
        sViewsWithIds.put(R.id.rl_one_key, 16);
        sViewsWithIds.put(R.id.tv_one_key_alpha, 17);
        sViewsWithIds.put(R.id.sb_one_key, 18);
        sViewsWithIds.put(R.id.ll_tips_1, 19);
        sViewsWithIds.put(R.id.tv_tips_1, 20);
        sViewsWithIds.put(R.id.ll_tips_2, 21);
        sViewsWithIds.put(R.id.tv_tips_2, 22);
        sViewsWithIds.put(R.id.ll_tips_3, 23);
        sViewsWithIds.put(R.id.tv_tips_3, 24);
        sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 25);
        sViewsWithIds.put(R.id.tv_beauty_adjust_name, 26);
        sViewsWithIds.put(R.id.tv_beauty_adjust_value, 27);
        sViewsWithIds.put(R.id.tv_beauty_filter_name, 28);
    }

    public LayoutBatchEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root at 0 plus the 28 ids listed in sViewsWithIds; sIncludes is null
        // because no included layouts are tracked.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutBatchEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (com.drarerix.came.widget.CompatShadowToolBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.drarerix.came.widget.FilterRecycleView) bindings[13]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.SeekBar) bindings[18]
            , (com.drarerix.came.mypage.batchedit.BatchEditSwitchTab) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[4]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[20]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the layout tag on the root view, which sits in slot 0 and is stored as
        // rlBatchTopBar; setRootTag then tags the root with this binding so later lookups on the
        // same view return it.
        this.rlBatchTopBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs on the next frame
        // or when executePendingBindings is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any set bit counts as pending work, including the all-ones initial value of
                // mDirtyFlags.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, since bit 0x1, invalidate all, is the only
                // flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock as hasPendingBindings; nothing is
            // applied to the views afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
