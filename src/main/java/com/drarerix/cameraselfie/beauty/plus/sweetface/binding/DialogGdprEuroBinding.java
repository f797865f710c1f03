/*
 * Finds the 24 views of the GDPR dialog that DialogGdprBinding exposes and hands them to its
 * constructor. ViewDataBinding.mapBindings walks the inflated tree and places each view whose id
 * appears in sViewsWithIds into a 25-slot array, with the root in slot 0. No variables or
 * observable fields exist, so the only state is a dirty flag guarded by this object's lock.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class DialogGdprEuroBinding extends DialogGdprBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.fl_disagree, 4);
        sViewsWithIds.put(R.id.tv_disagree, 5);
        sViewsWithIds.put(R.id.fl_agree, 6);
        sViewsWithIds.put(R.id.tv_agree, 7);
        sViewsWithIds.put(R.id.rl_eu, 8);
        sViewsWithIds.put(R.id.tv_select_title, 9);
        sViewsWithIds.put(R.id.rl_in_euro, 10);
        sViewsWithIds.put(R.id.iv_in_euro, 11);
        sViewsWithIds.put(R.id.tv_in_euro, 12);
        sViewsWithIds.put(R.id.rl_not_euro, 13);
        sViewsWithIds.put(R.id.iv_not_euro, 14);
        sViewsWithIds.put(R.id.tv_not_euro, 15);
        sViewsWithIds.put(R.id.tv_content1, 16);
        sViewsWithIds.put(R.id.tv_content2, 17);
        sViewsWithIds.put(R.id.tv_content3, 18);
        sViewsWithIds.put(R.id.tv_content4, 19);
        sViewsWithIds.put(R.id.tv_content5, 20);
        sViewsWithIds.put(R.id.tv_content6, 21);
        sViewsWithIds.put(R.id.tv_content7, 22);
        sViewsWithIds.put(R.id.tv_content8, 23);
        sViewsWithIds.put(R.id.tv_content9, 24);
    }

    @NonNull
    private final RatioRelativeLayout rootLayout;
    /**
     * -1 sets every bit, so a freshly built binding reports pending work until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public DialogGdprEuroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Swaps the flag to 0 under the lock. Nothing is written to views because the layout has
        // no binding expressions.
        synchronized (this) {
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
            // Only bit 0 is set, which is enough for hasPendingBindings to return true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private DialogGdprEuroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order. Slot 6 (fl_agree) comes
        // first, slot 4 (fl_disagree) second, and slot 7 (tv_agree) becomes tvAgree as a
        // PressTextView. Reordering them breaks the casts or swaps views.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (FrameLayout) bindings[4], (ImageView) bindings[11], (ImageView) bindings[1], (ImageView) bindings[14], (LinearLayout) bindings[3], (RatioRelativeLayout) bindings[8], (RatioRelativeLayout) bindings[10], (RatioRelativeLayout) bindings[13], (PressTextView) bindings[7], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (PressTextView) bindings[5], (TextView) bindings[12], (TextView) bindings[15], (AutoFitTextView) bindings[9], (AutoFitTextView) bindings[2]);
        rootLayout = (RatioRelativeLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set, though none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }
}
