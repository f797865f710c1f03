/*
 * Concrete binding for dialog_skin_tone. The public constructor has ViewDataBinding.mapBindings
 * collect the root plus 26 id-tagged views into a 27-slot array, and the private constructor casts
 * each slot and hands it to DialogSkinToneBinding in parameter order. There are no bound variables
 * or observable fields, so the rebind cycle only moves mDirtyFlags. invalidateAll sets a bit and
 * requests a rebind, hasPendingBindings tests for any set bit, and executeBindings clears the bits
 * under the same lock.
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
import android.widget.RelativeLayout;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.CircleImageView;
import com.drarerix.came.widget.PressTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class DialogSkinToneBindingImpl extends DialogSkinToneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, and
        // every value must stay below the 27 passed to mapBindings. Option n uses four consecutive
        // slots: fl_skin_n at 4n-3, bg_select_n at 4n-2, tv_skin_n at 4n-1 and iv_select_n at 4n.
        // For example, option 3 uses slots 9 to 12, and the two buttons follow at 25 and 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_skin_1, 1);
        sViewsWithIds.put(R.id.bg_select_1, 2);
        sViewsWithIds.put(R.id.tv_skin_1, 3);
        sViewsWithIds.put(R.id.iv_select_1, 4);
        sViewsWithIds.put(R.id.fl_skin_2, 5);
        sViewsWithIds.put(R.id.bg_select_2, 6);
        sViewsWithIds.put(R.id.tv_skin_2, 7);
        sViewsWithIds.put(R.id.iv_select_2, 8);
        sViewsWithIds.put(R.id.fl_skin_3, 9);
        sViewsWithIds.put(R.id.bg_select_3, 10);
        sViewsWithIds.put(R.id.tv_skin_3, 11);
        sViewsWithIds.put(R.id.iv_select_3, 12);
        sViewsWithIds.put(R.id.fl_skin_4, 13);
        sViewsWithIds.put(R.id.bg_select_4, 14);
        sViewsWithIds.put(R.id.tv_skin_4, 15);
        sViewsWithIds.put(R.id.iv_select_4, 16);
        sViewsWithIds.put(R.id.fl_skin_5, 17);
        sViewsWithIds.put(R.id.bg_select_5, 18);
        sViewsWithIds.put(R.id.tv_skin_5, 19);
        sViewsWithIds.put(R.id.iv_select_5, 20);
        sViewsWithIds.put(R.id.fl_skin_6, 21);
        sViewsWithIds.put(R.id.bg_select_6, 22);
        sViewsWithIds.put(R.id.tv_skin_6, 23);
        sViewsWithIds.put(R.id.iv_select_6, 24);
        sViewsWithIds.put(R.id.tv_dialog_accept, 25);
        sViewsWithIds.put(R.id.tv_dialog_refuse, 26);
    }
    /**
     * Starts with every bit set; the invalidateAll call in the constructor then narrows it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSkinToneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 is the root slot plus the 26 ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogSkinToneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. As a worked cast,
        // bg_select_3 maps to slot 10, so bindings[10] is cast to CircleImageView and becomes
        // skinCircle3.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (CircleImageView) bindings[6]
            , (CircleImageView) bindings[10]
            , (CircleImageView) bindings[14]
            , (CircleImageView) bindings[18]
            , (CircleImageView) bindings[22]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[21]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[20]
            , (ImageView) bindings[24]
            , (RelativeLayout) bindings[0]
            , (PressTextView) bindings[25]
            , (PressTextView) bindings[26]
            , (AutoFitTextView) bindings[3]
            , (AutoFitTextView) bindings[7]
            , (AutoFitTextView) bindings[11]
            , (AutoFitTextView) bindings[15]
            , (AutoFitTextView) bindings[19]
            , (AutoFitTextView) bindings[23]
            );
        // Clears the layout tag that mapBindings reads on the root; setRootTag then links the root
        // view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Flags are read and written only inside synchronized(this), so this write is seen by
        // hasPendingBindings and executeBindings on any thread.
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
        // Accepts any variableId and any value, including null, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change notice is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so a later invalidateAll sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
