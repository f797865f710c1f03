/*
 * Concrete binding for the album item layout, whose root view doubles as the squareView field
 * instead of being kept in a separate mboundView0. mapBindings fills eight slots from the id
 * table, and the private constructor casts them into MyPageAlbumItemBinding's order. The
 * constructor ends by clearing the root tag, registering the binding and requesting a rebind. With
 * no variables or observable fields, the dirty flag alone links invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class MyPageAlbumItemBindingImpl extends MyPageAlbumItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slot 2 holds the view with id iv_mask_bg, which the constructor casts to LoadingView for
        // the loadingView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.iv_thumb, 1);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.iv_mask_bg, 2);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.cb_select, 3);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.iv_imported, 4);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tv_effect, 5);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.iv_preview, 6);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.iv_gif, 7);
    }

    public MyPageAlbumItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and seven ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyPageAlbumItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as squareView, so the cast succeeds only if the layout's
        // root is a SquareView.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.drarerix.came.widget.LoadingView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.drarerix.came.widget.SquareView) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag through squareView, since the root has no field of its own.
        this.squareView.setTag(null);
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
            // The read value is unused. Clearing the flags ends the pending state that hasPendingBindings()
            // reports.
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
        // Called after the synchronized block ends, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
