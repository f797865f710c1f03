/*
 * Binds a text-editing layout with a RelativeLayout root to five child views found by resource id,
 * with no variables or expressions. The public constructor has the data binding library walk the
 * inflated tree into a six-slot array. The private constructor casts each slot to its view type
 * and hands the views to the superclass. Rebinding only sets and clears a dirty flag, because
 * executeBindings has nothing to apply.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.ArEditTextView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ArTextEditBindingImpl extends FragmentArTextEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills, with slot 0 kept for the
        // root; for example, R.id.et_ar_text at 5 becomes the first view argument to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.pv_cancle, 2);
        sViewsWithIds.put(R.id.tv_edit_text, 3);
        sViewsWithIds.put(R.id.pv_complete, 4);
        sViewsWithIds.put(R.id.et_ar_text, 5);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // runtime
    private long mDirtyFlags = -1L;

    public ArTextEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five ids above, so it has to cover the highest
        // slot number in use.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }private ArTextEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ArEditTextView) bindings[5]
            , (PressImageView) bindings[2]
            , (PressImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // Clearing the root's tag after mapping and then calling setRootTag lets the library find
        // this binding from the root view later.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag bit marks a rebind as pending; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and stores nothing, since this class has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock makes hasPendingBindings return false
            // afterwards; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
