/*
 * Binds the camera mode tab layout to typed view references. mapBindings walks the root once and
 * fills a seven-slot array with the root RelativeLayout and six id-tagged views: a LinearLayout
 * tab bar, four StrokeTextView labels and an ImageView. The private constructor casts these into
 * the parent's fields. With no variables or observable fields, the dirty flag only marks a
 * requested rebind and executeBindings just clears it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarerix.came.comic.widget.StrokeTextView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class CameraModeTabBindingImpl extends CameraSwitchTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 holds the root, so the six ids use slots 1 to 6 and the array size is 7.
        sViewsWithIds.put(R.id.ll_tab_bar, 1);
        sViewsWithIds.put(R.id.tv_video, 2);
        sViewsWithIds.put(R.id.tv_capture, 3);
        sViewsWithIds.put(R.id.tv_movie, 4);
        sViewsWithIds.put(R.id.tv_comic, 5);
        sViewsWithIds.put(R.id.iv_select_point, 6);
    }

    public CameraModeTabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CameraModeTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 6 goes
        // first and slot 2 last, so changing either list misaligns the casts.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (StrokeTextView) bindings[3]
            , (StrokeTextView) bindings[5]
            , (StrokeTextView) bindings[4]
            , (StrokeTextView) bindings[2]
            );
        // Clears the root's own tag, then setRootTag attaches this binding to the root view.
        this.tabRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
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
            // Any nonzero value works as the pending marker; 1 replaces the all-ones initial
            // value.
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
