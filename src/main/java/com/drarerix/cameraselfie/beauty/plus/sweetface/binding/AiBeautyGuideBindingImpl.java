/*
 * Binds the AI beauty guide dialog layout to typed view references. The public constructor has
 * mapBindings walk the root once and fill a five-slot array with the root and four id-tagged
 * views. The private constructor then casts each slot into the parent's final fields. There are no
 * variables or observed fields, so the dirty flag only marks that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.BeautyBlingView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class AiBeautyGuideBindingImpl extends AiBeautyGuideDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 belongs to the root, so these ids
        // take slots 1 to 4 and mapBindings is told the size is 5.
        sViewsWithIds.put(R.id.blingView, 1);
        sViewsWithIds.put(R.id.lav_beauty_upload_guide, 2);
        sViewsWithIds.put(R.id.btn_start, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    public AiBeautyGuideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AiBeautyGuideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BeautyBlingView) bindings[1]
            , (Button) bindings[3]
            , (ImageView) bindings[2]
            , (RatioRelativeLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Clears the root's own tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
