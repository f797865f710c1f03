/*
 * Concrete binding for the makeup group item that finds the icon and name views by id and passes
 * them to the abstract parent. Slot 0 of the mapped array is the root RelativeLayout, slot 1 the
 * icon and slot 2 the name, and the private constructor tags the root and schedules a first pass
 * that only clears the dirty flags.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ItemMakeupGroupIconBinding extends ItemMakeupGroupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout root;
    /**
     * -1 sets every bit, so a pass is pending from construction until executeBindings stores 0.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;

        // The two slot numbers must match the indexes read in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_icon, 1);
        viewsWithIds.put(R.id.tv_name, 2);
    }

    public ItemMakeupGroupIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots are the root plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen under the lock shared with invalidateAll, and no view is
            // written afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ItemMakeupGroupIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (R.id.iv_icon) becomes icon and slot 2 (R.id.tv_name) becomes name.
        super(bindingComponent, root, 0, (IconFrontView) bindings[1], (AutoFitTextView) bindings[2]);
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's plain tag so that setRootTag can record this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted without being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
