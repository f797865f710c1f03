/*
 * Binds the score dialog by mapping 7 slots from its inflated hierarchy and passing them to
 * ScoreDialogBinding's constructor. Slot 0 is the root, and slots 1 to 6 come from the id table.
 * The root RatioRelativeLayout stays private in mRootView. There are no variables or observed
 * fields, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.meitu.ratiorelativelayout.RatioRelativeLayout;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.PressAutoFitTextView;
import com.drarerix.came.widget.dialog.NumberSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ScoreDialogBindingImpl extends ScoreDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RatioRelativeLayout mRootView;
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.iv_score, 1);
        sViewsWithIds.put(R.id.tv_title_score, 2);
        sViewsWithIds.put(R.id.tv_score_content, 3);
        sViewsWithIds.put(R.id.sb_score, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
        sViewsWithIds.put(R.id.tv_cancle, 6);
    }

    public ScoreDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScoreDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not index order. The two PressAutoFitTextView slots
        // go in as 6 (tv_cancle) then 5 (tv_submit), and the two AutoFitTextView slots as 2 then
        // 3, so a swap compiles yet wires the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (NumberSeekBar) bindings[4]
            , (PressAutoFitTextView) bindings[6]
            , (AutoFitTextView) bindings[2]
            , (PressAutoFitTextView) bindings[5]
            , (AutoFitTextView) bindings[3]
            );
        this.mRootView = (RatioRelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and requests a pass, so hasPendingBindings is true until
        // executeBindings clears it.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields are registered.
        return false;
    }
}
