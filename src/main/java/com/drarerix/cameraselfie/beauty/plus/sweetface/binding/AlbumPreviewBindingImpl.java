/*
 * Concrete binding for activity_album_preview that locates its nine views with ids and hands them
 * to ActivityAlbumPreviewBinding. Construction runs in one pass: mapBindings fills an array using
 * the id-to-slot table, and the private constructor casts each slot into a field, clears the
 * root's tag, registers the binding on the root and requests a first rebind. No variables are
 * bound, so the only state is the dirty flag, which invalidateAll, executeBindings and
 * hasPendingBindings share under a lock.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class AlbumPreviewBindingImpl extends ActivityAlbumPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    // Nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slot numbers follow the order of these entries; pv_shara in slot 7 is the view later
        // passed as pvShare.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.vp_photo, 1);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rl_top_bar, 2);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.pv_back, 3);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tv_num, 4);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.pv_camera, 5);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rl_bottom_bar, 6);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.pv_shara, 7);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.pv_delete, 8);
        sViewsWithIds.put(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.pv_edit, 9);
    }

    public AlbumPreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlbumPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order; for example pvBack takes slot 3
        // and vpPhoto takes slot 1.
        super(bindingComponent, root, 0
            , (com.drarerix.came.widget.IconFrontView) bindings[3]
            , (com.drarerix.came.widget.PressImageView) bindings[5]
            , (com.drarerix.came.widget.PressImageView) bindings[8]
            , (com.drarerix.came.widget.PressImageView) bindings[9]
            , (com.drarerix.came.widget.PressImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.drarerix.came.album.AlbumViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the view is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, and nothing else follows, so a rebind only
        // resets the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
