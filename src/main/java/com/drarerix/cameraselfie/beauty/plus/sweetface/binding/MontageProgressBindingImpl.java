/*
 * Concrete binding for a loading dialog whose root is a RatioRelativeLayout and whose five views
 * with ids include an image, a LottieAnimationView and cancel controls. mapBindings fills six
 * slots, and the private constructor casts them into DialogMontageMaterialLoadingBinding's
 * parameter order and keeps the root in mboundView0. Nothing is bound to data, so after
 * construction the work is limited to setting and clearing the dirty flag under the object's lock.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class MontageProgressBindingImpl extends DialogMontageMaterialLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final com.meitu.ratiorelativelayout.RatioRelativeLayout mboundView0;

    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rl_content, 1);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.iv_image, 2);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.lav_montage, 3);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rl_cancel, 4);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tv_cancel, 5);
    }

    public MontageProgressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus five ids. Slot 0 is later cast to RatioRelativeLayout, so a
        // root of any other type makes that cast throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MontageProgressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument is iv_image from slot 2 and the last is tv_cancel from
        // slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.meitu.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings() returns true until executeBindings() runs.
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
