/*
 * Fills the fields of ViewProcessShareLinkBinding from an inflated view tree. A static table maps
 * ten view ids to slots 1 to 10, the public constructor has mapBindings collect the views into an
 * 11-slot array, and the private constructor casts each slot for the superclass. A dirty-flag word
 * records pending work, but with no variables or observed fields, executeBindings only clears it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ViewProcessShareLinkBindingImpl extends ViewProcessShareLinkBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot for that id; R.id.copy_link maps to 9, so bindings[9] becomes
        // copyLink as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_container, 1);
        sViewsWithIds.put(R.id.loadingPrompt, 2);
        sViewsWithIds.put(R.id.progress_percent, 3);
        sViewsWithIds.put(R.id.progressBar_container, 4);
        sViewsWithIds.put(R.id.process_progress, 5);
        sViewsWithIds.put(R.id.share_container, 6);
        sViewsWithIds.put(R.id.share_this, 7);
        sViewsWithIds.put(R.id.share_more, 8);
        sViewsWithIds.put(R.id.copy_link, 9);
        sViewsWithIds.put(R.id.process_prompt, 10);
    }

    /**
     * All bits are set at the start, so the binding reports pending work from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Creates an instance of {@code ViewProcessShareLinkBindingImpl}.
     *
     * @param bindingComponent The binding component.
     * @param view The root View of the inflated layout.
     */
    public ViewProcessShareLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The eleven slots cover the root at index 0 and the ten mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ViewProcessShareLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9] /* copy_link */
            , (ConstraintLayout) bindings[1] /* loading_container */
            , (TextView) bindings[2] /* loadingPrompt */
            , (ProgressBar) bindings[5] /* process_progress */
            , (AutoFitTextView) bindings[10] /* process_prompt */
            , (RelativeLayout) bindings[4] /* progressBar_container */
            , (TextView) bindings[3] /* progress_percent */
            , (ConstraintLayout) bindings[6] /* share_container */
            , (TextView) bindings[8] /* share_more */
            , (TextView) bindings[7] /* share_this */
            );
        // Slot 0 is kept privately as mboundView0 rather than exposed like the others; its tag is
        // cleared before setRootTag stores this binding on the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
        // Reports any variable as handled without storing it.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting under the lock is the whole pass, which makes hasPendingBindings false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
