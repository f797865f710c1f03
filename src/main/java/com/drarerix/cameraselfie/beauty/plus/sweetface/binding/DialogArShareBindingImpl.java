/*
 * Builds the concrete dialog_ar_share binding. A static table maps five view ids to array slots,
 * and the constructor asks mapBindings to fill a six-slot array from the root view. It then casts
 * the slots and hands them to the superclass in its parameter order. The layout declares no
 * variables, so rebinding is only a dirty-flag exchange: invalidateAll sets the flag and requests
 * a rebind, hasPendingBindings reports a nonzero flag, and executeBindings clears it without
 * touching any view.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class DialogArShareBindingImpl extends DialogArShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids take slots 1 to 5 and mapBindings is
        // asked for 6 entries. Adding an id here means raising that count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_root, 1);
        sViewsWithIds.put(R.id.iv_cancel, 2);
        sViewsWithIds.put(R.id.iv_bg_share, 3);
        sViewsWithIds.put(R.id.tv_tips_share, 4);
        sViewsWithIds.put(R.id.rv_share, 5);
    }

    public DialogArShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogArShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlRoot receives slot 0, which is the root view itself, while rlRoot2 receives slot 1,
        // the view with id rl_root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on that view, so a later
        // lookup from the view finds this object.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flags to all ones. This call lowers them to 1,
        // which is still nonzero, so a new binding reports pending work until executeBindings
        // runs.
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
            // Returns true for any id and stores nothing, because the layout has no variables to
            // receive a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock makes a concurrent invalidateAll either
            // land before the clear, where it is consumed here, or after it, where it stays
            // pending. For example, a flag of 1 becomes 0, and hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
