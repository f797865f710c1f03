/*
 * Maps a five-slot view array for a layout holding a gradient view, a relative layout and two text
 * views, then passes the typed views to CameraMovieGuideBinding. No variables are bound. Slot 0 is
 * the root and slots 1 to 4 come from the static id table. The dirty mask only records whether a
 * binding pass is pending.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ExperienceTipBindingImpl extends CameraMovieGuideBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slot numbers are the array indexes read in the constructor. Changing one means
        // changing the matching cast too.
        sViewsWithIds.put(R.id.iv_common, 1);
        sViewsWithIds.put(R.id.rl_tv_layout, 2);
        sViewsWithIds.put(R.id.tv_experience, 3);
        sViewsWithIds.put(R.id.tv_movie_tip, 4);
    }

    public ExperienceTipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExperienceTipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the gradient view from
        // slot 1 comes first, then the root relative layout from slot 0, then slots 2, 3 and 4.
        super(bindingComponent, root, 0
                , (com.drarerix.came.widget.GradientView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // topGuideLayout is a field set by the parent constructor. Its mapping tag is cleared
        // before setRootTag tags the root with this binding.
        this.topGuideLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the all-ones start value to a single bit, which is still enough for
            // hasPendingBindings to return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist here, yet every call reports success and stores nothing.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the whole pass, because no view content depends on bound
            // values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
