/*
 * Binds the montage material layout. mapBindings fills a five-slot array with the root
 * ConstraintLayout and four id-tagged views: a RecyclerView, a ViewPager, a LinearLayout and an
 * ImageView. The root is not among the views passed to the parent constructor, so it is kept in a
 * private field of its own. With no variables, the dirty flag only records a requested rebind,
 * which executeBindings clears.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class MontageMaterialBindingImpl extends MontageMaterialFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so these four ids take slots 1 to 4 and mapBindings is asked for 5.
        sViewsWithIds.put(R.id.montage_material_group, 1);
        sViewsWithIds.put(R.id.montage_material_view_container, 2);
        sViewsWithIds.put(R.id.paid_material_sign_container, 3);
        sViewsWithIds.put(R.id.paid_icon, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MontageMaterialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MontageMaterialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ViewPager) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        // Assigned after super because the root ConstraintLayout is not one of the parent's
        // parameters.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True between invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock that invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
