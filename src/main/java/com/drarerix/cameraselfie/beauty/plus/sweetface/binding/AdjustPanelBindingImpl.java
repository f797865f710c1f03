/*
 * Concrete binding for a panel layout with three seek-bar rows, each made of a container, a title,
 * a progress text and a seek bar, plus a dismiss button and a click barrier. The static block
 * numbers every view that has an id. The public constructor has mapBindings fill an array in that
 * numbering, and the private constructor casts each slot into the superclass constructor's order.
 * No variables or observable fields exist, so the dirty flag is the only mutable state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all under the
 * object's monitor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class AdjustPanelBindingImpl extends ItemMontageAdjustPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so the ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.clickBarrier, 1);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.btn_dismiss, 2);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.adjust_seek_bar_1_container, 3);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.seek_bar_1_title, 4);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.seek_bar_1_progress, 5);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.adjust_seek_bar_1, 6);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.adjust_seek_bar_2_container, 7);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.seek_bar_2_title, 8);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.seek_bar_2_progress, 9);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.adjust_seek_bar_2, 10);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.adjust_seek_bar_3_container, 11);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.seek_bar_3_title, 12);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.seek_bar_3_progress, 13);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.adjust_seek_bar_3, 14);
    }

    public AdjustPanelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus the 14 mapped ids. mapBindings walks the view tree and
        // returns an array of that length, with slot 0 holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdjustPanelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameter order: the first argument is slot
        // 6 (adjust_seek_bar_1) and the dismiss button is slot 2. Editing sViewsWithIds means
        // updating these indices too. The 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.elrovio.camera.montage.CustomSeekbar) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (com.elrovio.camera.montage.CustomSeekbar) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (com.elrovio.camera.montage.CustomSeekbar) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as it is built.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The copied flags are never read. The swap under the lock only clears the pending state
        // that hasPendingBindings() reports.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
