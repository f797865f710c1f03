/*
 * Concrete binding for a layout whose root is a FrameLayout holding three views with IDs: a
 * MakeupMultipleFaceSelectView, a cancel ImageButton and a tip TextView. The public constructor
 * collects those views into an array by ID and hands them to the MultiFaceBinding constructor. It
 * then tags the root and marks the binding dirty. The binding declares no variables or observed
 * fields. The dirty-flag methods only track whether a rebind is pending, and clearing the flag is
 * all that executeBindings does.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class MultipleFaceSelectBinding extends MultiFaceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mmfsv_multiple_face_view, 1);
        sViewsWithIds.put(R.id.ibtn_face_select_cancel, 2);
        sViewsWithIds.put(R.id.tv_multiple_face_tip, 3);
    }
    /**
     * Starts at -1, meaning every bit is set. The constructor then calls invalidateAll, which
     * replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public MultipleFaceSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 4 slots: the root in 0 and the three ID'd views in 1 to 3. A view missing from
        // the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MultipleFaceSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, slot 2 (ibtn_face_select_cancel) is cast to ImageButton and passed before slot
        // 1, the face select view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageButton) bindings[2]
            , (MakeupMultipleFaceSelectView) bindings[1]
            , (TextView) bindings[3]
            );
        // rootLayout is the inherited field filled from slot 0. Its tag is cleared before
        // setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
            // report true until executeBindings runs.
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
        // Reports true for every variableId but stores nothing, because this binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll uses, so a
            // concurrent invalidation is either seen here or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
