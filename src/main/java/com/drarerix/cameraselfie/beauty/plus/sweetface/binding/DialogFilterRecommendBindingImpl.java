/*
 * Builds the concrete dialog_filter_recommend binding. Eight view ids map to slots 1 to 8, and
 * mapBindings fills a nine-slot array that starts with the root. The constructor hands slots 1 to
 * 8 to the superclass and keeps slot 0 in a private field of its own. With no variables in the
 * layout, the dirty flag only tracks requested rebinds: invalidateAll raises it,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class DialogFilterRecommendBindingImpl extends DialogFilterRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids in slots 1 to 8, plus the root in slot 0, give the count of 9 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.vp_banner, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.tv_Message1, 4);
        sViewsWithIds.put(R.id.tv_Message3, 5);
        sViewsWithIds.put(R.id.rl_download, 6);
        sViewsWithIds.put(R.id.tv_download, 7);
        sViewsWithIds.put(R.id.download_progress, 8);
    }
    /**
     * Holds the root view from slot 0. The superclass's rootLayout field is a different view, the
     * one with id content_container.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogFilterRecommendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFilterRecommendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: rootLayout gets content_container, progressBar gets
        // download_progress, and imageView gets iv_cancel. relativeLayout gets rl_download,
        // downloadText gets tv_download, messageText gets tv_Message1, titleText gets tv_Message3,
        // and banner gets vp_banner.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget.Banner) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so the new binding reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // For example, right after construction the flag is 1. This step takes it to 0, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
