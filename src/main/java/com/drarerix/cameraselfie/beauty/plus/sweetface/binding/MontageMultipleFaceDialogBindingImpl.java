/*
 * Concrete binding for the multiple-face dialog layout with a RelativeLayout root; it locates four
 * views by id and passes them to MontageMultipleFaceDialogBinding. The constructor chain runs
 * mapBindings, casts the slots into the superclass order, clears the root tag, registers the
 * binding on the root and calls invalidateAll, so a rebind is pending from the start. The
 * remaining methods only move the dirty flag: invalidateAll sets it, executeBindings zeroes it and
 * hasPendingBindings tests it, each inside synchronized(this).
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class MontageMultipleFaceDialogBindingImpl extends MontageMultipleFaceDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.iv_image, 1);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.mmfsv_multiple_face_view, 2);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.ibtn_face_select_cancel, 3);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tv_ok, 4);
    }

    public MontageMultipleFaceDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, plus iv_image, mmfsv_multiple_face_view,
        // ibtn_face_select_cancel and tv_ok at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MontageMultipleFaceDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cancel button comes from slot 3 even though it is the first parameter. The order
        // here must match the superclass constructor, not the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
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
