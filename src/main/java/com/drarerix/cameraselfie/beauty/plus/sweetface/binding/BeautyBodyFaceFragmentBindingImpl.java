/*
 * Concrete binding for the body and face beauty panel. It maps an inflated tree into thirteen
 * slots, passes twelve views to the abstract parent in that parent's parameter order, and keeps
 * the RelativeLayout root for itself. There are no variables or observable fields, so the
 * dirty-flag methods only record that a rebind was requested, and executeBindings just clears that
 * record. The public constructor is the entry point; the private one receives the mapped array.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrovio.camera.widget.CameraContractImageView;
import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class BeautyBodyFaceFragmentBindingImpl extends BeautyBodyFaceFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the entries, not the parent's parameter order. For
        // example, R.id.beauty_contract maps to 3, and bindings[3] is the first view passed to
        // super. No entry uses 0, because that slot holds the root.
        sViewsWithIds.put(R.id.rl_beauty_seekbar_container, 1);
        sViewsWithIds.put(R.id.beauty_seekBar, 2);
        sViewsWithIds.put(R.id.beauty_contract, 3);
        sViewsWithIds.put(R.id.v_bk_new, 4);
        sViewsWithIds.put(R.id.container_bg, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(R.id.beauty_left_icon, 7);
        sViewsWithIds.put(R.id.beauty_left_text, 8);
        sViewsWithIds.put(R.id.dividing_line, 9);
        sViewsWithIds.put(R.id.beauty_recycle_view, 10);
        sViewsWithIds.put(R.id.rl_dismiss_arrow, 11);
        sViewsWithIds.put(R.id.piv_dismiss, 12);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // runtime
    private long mDirtyFlags = -1L;

    public BeautyBodyFaceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids, so it has to exceed the highest slot in use,
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }private BeautyBodyFaceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (CameraContractImageView) bindings[3]
            , (IconFrontView) bindings[7]
            , (AutoFitTextView) bindings[8]
            , (RecyclerView) bindings[10]
            , (UpDownSeekBar) bindings[2]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[9]
            , (PressImageView) bindings[12]
            , (RatioRelativeLayout) bindings[1]
            , (RatioRelativeLayout) bindings[11]
            , (View) bindings[4]
            );
        // Casting slot 0 to RelativeLayout fails with ClassCastException if the layout's root
        // element changes type. Clearing its tag and calling setRootTag links the root back to
        // this binding.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags start at -1, with every bit set, and the constructor's call here narrows
            // them to the single bit this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because the class holds no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is the only work done; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
