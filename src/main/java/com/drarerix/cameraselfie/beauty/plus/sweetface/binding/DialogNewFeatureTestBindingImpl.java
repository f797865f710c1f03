/*
 * Concrete binding for dialog_new_feature_test. One mapBindings pass locates the root and fourteen
 * views by id, and the results pass straight into the parent's fifteen final fields. The layout
 * binds no variables or observable fields, so the only state is a dirty mask. invalidateAll sets
 * that mask, and executeBindings clears it without updating any view. The constructor runs in a
 * fixed order: map, pass to super, reset the root tag, store this binding on the root, then queue
 * the first rebind.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class DialogNewFeatureTestBindingImpl extends DialogNewFeatureTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Ids take slots 1 to 14 and slot 0 holds the root, which is why mapBindings is told to
        // allocate 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_video_view, 1);
        sViewsWithIds.put(R.id.iv_show, 2);
        sViewsWithIds.put(R.id.iv_new_feature, 3);
        sViewsWithIds.put(R.id.cdv_count, 4);
        sViewsWithIds.put(R.id.iv_feature_title, 5);
        sViewsWithIds.put(R.id.content_scroll, 6);
        sViewsWithIds.put(R.id.tv_feature_content, 7);
        sViewsWithIds.put(R.id.ll_interest, 8);
        sViewsWithIds.put(R.id.ll_view, 9);
        sViewsWithIds.put(R.id.ps_feature_former, 10);
        sViewsWithIds.put(R.id.ps_feature_latter, 11);
        sViewsWithIds.put(R.id.tv_feature_tryit, 12);
        sViewsWithIds.put(R.id.tv_feature_skip, 13);
        sViewsWithIds.put(R.id.tv_beta, 14);
    }

    public DialogNewFeatureTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once. Building every field from that single array avoids
        // repeated findViewById calls.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogNewFeatureTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order. For example, countDownView takes slot 4
        // (cdv_count), tryItButton slot 12 (tv_feature_tryit) and skipButton slot 13
        // (tv_feature_skip). Each cast throws if the layout puts a different view class at that
        // id.
        super(bindingComponent, root, 0
            , (com.drarerix.came.widget.CountDownView) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (com.drarerix.came.widget.VideoPlayView) bindings[1]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[5]
            , (com.drarerix.came.widget.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.drarerix.came.widget.PressTextView) bindings[10]
            , (com.drarerix.came.widget.PressTextView) bindings[11]
            , (com.drarerix.came.widget.RatioConnerRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (com.drarerix.came.widget.AutoFitTextView) bindings[7]
            , (com.drarerix.came.widget.PressTextView) bindings[13]
            , (com.drarerix.came.widget.PressTextView) bindings[12]
            );
        // rootLayout is already set by super here. Clearing its tag before setRootTag lets this
        // binding replace the tag on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial mask to a single bit, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings run zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observed change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll's locked write, so a bit set after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
