/*
 * Concrete binding for a tab bar layout. mapBindings gathers the root and four id-tagged views
 * into a 5-slot array, which the private constructor casts and passes to its superclass in
 * constructor order. With no variables or observable fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under a lock on this object.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarerix.came.comic.widget.StrokeTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class FilterTabBarBindingImpl extends BatchEditSwitchTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the tab row, the two text tabs and the select-point image view. Slot 0
        // is the root, which is why mapBindings is called with 5.
        sViewsWithIds.put(R.id.ll_tab_bar, 1);
        sViewsWithIds.put(R.id.tv_filter, 2);
        sViewsWithIds.put(R.id.tv_one_key, 3);
        sViewsWithIds.put(R.id.iv_select_point, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FilterTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 4, 1, 0, 2, 3: the image, the row, the root,
        // then the tv_filter and tv_one_key StrokeTextViews. Those two share a type, so only this
        // order keeps them apart.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (StrokeTextView) bindings[2]
            , (StrokeTextView) bindings[3]
            );
        // Clears the root's layout tag, then setRootTag links the root to this binding, and
        // invalidateAll schedules the first pass.
        this.tabRoot.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, matching the lock used by invalidateAll
        // and hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
