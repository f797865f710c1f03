/*
 * Locates the views of a material list item and passes them to ItemMakeupItemBinding. mapBindings
 * walks the tree into a 7-slot array, with the root in slot 0 and six views found by id in slots 1
 * to 6. A dirty flag guarded by this object's lock is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.ForeverRotateView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ItemMaterialBinding extends ItemMakeupItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_circle, 2);
        sViewsWithIds.put(R.id.iv_select_mask, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
        sViewsWithIds.put(R.id.iv_loading, 6);
    }

    /**
     * Starts with every bit set, so the new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ItemMaterialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock. No view changes because there are no binding
            // expressions.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which resets the flag set just above.
        requestRebind();
    }

    private ItemMaterialBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, is passed in like the other views, so this class keeps
        // no separate root field. Slot 6 (iv_loading) must be a ForeverRotateView or the cast
        // throws.
        super(_bindingComponent, _root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (CircleImageView) bindings[1], (ForeverRotateView) bindings[6], (ImageView) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[4]);
        // Clears the tag on the inherited container view before setRootTag records this binding on
        // the root.
        container.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, but nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
