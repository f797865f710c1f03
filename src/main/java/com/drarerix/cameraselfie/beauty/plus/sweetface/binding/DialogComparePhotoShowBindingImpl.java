/*
 * Builds the concrete dialog_compare_photo_show binding. Three view ids map to slots 1 to 3,
 * mapBindings fills a four-slot array from the root, and the constructor casts each slot into the
 * superclass's parameter order. The layout holds no variables or observed fields, so the dirty
 * flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class DialogComparePhotoShowBindingImpl extends DialogComparePhotoShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view, which is why the ids start at 1 and mapBindings is asked for 4
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.iv_remove, 2);
        sViewsWithIds.put(R.id.fl_edit, 3);
    }

    public DialogComparePhotoShowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogComparePhotoShowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText receives the view with id fl_edit in slot 3, and avatarImage receives iv_photo
        // in slot 1. removeImage receives iv_remove in slot 2, and rootLayout receives the root
        // view in slot 0.
        super(bindingComponent, root, 0
            , (com.drarerix.came.widget.PressTextView) bindings[3]
            , (com.drarerix.came.widget.CircleImageView) bindings[1]
            , (com.drarerix.came.widget.PressImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag so that setRootTag can store this binding on the view for later
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Accepts every variable id and ignores the value, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The swap under the lock means an invalidateAll racing with this call is either
            // consumed here or left pending. For example, a flag of 1 becomes 0, and
            // hasPendingBindings then turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
