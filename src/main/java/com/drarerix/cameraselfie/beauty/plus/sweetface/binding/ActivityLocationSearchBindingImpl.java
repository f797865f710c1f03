/*
 * Concrete binding for activity_location_search. One mapBindings pass finds the tagged root and
 * five views by id, and the results go straight into the parent's final fields. A one-bit dirty
 * mask is the only state it keeps. The layout has no variables or observable fields, so
 * setVariable and onFieldChange change nothing and executeBindings only clears the mask.
 * Construction order matters: the mapped views feed super, then the root tag is reset and this
 * binding is stored on the root, then invalidateAll queues the first rebind.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ActivityLocationSearchBindingImpl extends ActivityLocationSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each id maps to a slot in the bindings array, and slot 0 is left for the root. That is
        // why mapBindings gets a length of six: five ids plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.divide_line, 3);
        sViewsWithIds.put(R.id.tv_empty_tips, 4);
        sViewsWithIds.put(R.id.rv_nearby_list, 5);
    }

    public ActivityLocationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds. For example, bindings[3] is the view with id divide_line and
        // bindings[0] is the root. A cast throws ClassCastException if the layout puts a different
        // view type at that slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            , (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so a later lookup on that view finds the same instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the instance lock, then requestRebind schedules
                // executeBindings. hasPendingBindings reports true until that run clears the mask.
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
        // Reports true for any variableId without storing the value, because the layout declares
        // no variables.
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
            // Reading and zeroing the mask under one lock means a concurrent invalidateAll either
            // lands before the clear or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
